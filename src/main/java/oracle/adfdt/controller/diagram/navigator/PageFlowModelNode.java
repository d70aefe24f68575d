package oracle.adfdt.controller.diagram.navigator;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bm.diagrammer.Diagram;
import oracle.ide.model.Project;

public class PageFlowModelNode extends oracle.ide.model.Node {
    public PageFlowModelNode(String a0, int a1) { }
    public XMLSourceNode getSourceNode() { return null; }
    public void setSourceNode(XMLSourceNode a0) {  }
    protected Model createModel(Project a0) { return null; }
    public void createAndSetModelIfNeeded(Project a0) {  }
    public Model getModel() { return null; }
    public Diagram getDiagram() { return null; }
    public boolean isDirty() { return false; }
    public void markDirty(boolean a0) {  }
}
