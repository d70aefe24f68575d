package oracle.adfdt.controller.diagram.shape;

import java.awt.Frame;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.shape.BaseDiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

public class PageLink extends BaseDiagramEdge {
    public PageLink(ElementReference a0, EdgeTargetElement a1, EdgeTargetElement a2) { super(a0, a1, a2); }
    public PageLink(InfoMap a0) { super(a0); }
    public boolean connect() { return false; }
    public void invokeAction(Frame a0) {  }
    public ModelComponent getModelComponent() { return null; }
    public void setModelComponent(ModelComponent a0) {  }
    public void diagramLoaded(PageFlowDiagram a0) {  }
    public void diagramClosing(PageFlowDiagram a0) {  }
}
