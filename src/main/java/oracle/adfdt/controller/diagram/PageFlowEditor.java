package oracle.adfdt.controller.diagram;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Project;

public class PageFlowEditor extends Editor implements AppContext {
    public PageFlowEditor(String a0) { }
    protected XMLSourceNode getSourceNode(Project a0, PageFlowModelNode a1) { return null; }
    protected PageFlowModelNode getModelNode(Project a0, XMLSourceNode a1) { return null; }
    protected boolean isInSourceDocument(ModelComponent a0) { return false; }
    protected void deactivateInternal() {  }
    public HelpInfo getHelpInfo() { return null; }
    public XMLSourceNode getSourceNode() { return null; }
    public PageFlowModelNode getModelNode() { return null; }
    public JDevXmlContext getXmlContext() { return null; }
    public void releaseActiveGui(JDevXmlContext a0) {  }
    public void setReloadModelWhenActivated(boolean a0) {  }
    public void notifyWhenActivated(DiagramShape a0) {  }
    public boolean isVisible() { return false; }
    public Project getProject() { return null; }
    public Diagram getCurrentDiagram() { return null; }
}
