package oracle.adfdt.controller.diagram.shape;

import java.awt.Color;
import java.awt.Frame;
import java.awt.geom.Point2D;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

public abstract class BasePageFlowNode implements DiagramNode, EdgeTargetElement {
    public BasePageFlowNode(ElementReference a0) { }
    public BasePageFlowNode(InfoMap a0) { }
    public Object getToolTipText(Point2D.Float a0, boolean a1) { return null; }
    public void storeGraphicalData() {  }
    public void restoreGraphicalData() {  }
    protected String getNodeLabel() { return null; }
    protected void notifyChangeInternal() throws Exception {  }
    protected Color getThumbnailFillColor() { return null; }
    public void invokeAction(Frame a0) {  }
    public ModelComponent getModelComponent() { return null; }
    public void setModelComponent(ModelComponent a0) {  }
    public InfoMap getDisplayData() { return null; }
    public DiagramShape getShape(String a0) { return null; }
    public Boolean getStart() { return null; }
    public void setStart(boolean a0) {  }
    public void setDocument(PageFlowDiagram a0) {  }
    public Object getRegisteredShape() { return null; }
    protected void internalSetPrimaryElement(ElementReference a0) {  }
    public void notifyChange() throws Exception {  }
    public Diagram getDiagram() { return null; }
    public ElementReference getPrimaryElement() { return null; }
    public void adjustOffset(float a0, float a1) {  }
    public void setVisible(boolean a0) {  }
    public void setDisplayProperty(String a0, InfoTuple a1) {  }
    public DiagramEdge[] getSrcEdges() { return null; }
    public DiagramEdge[] getDstEdges() { return null; }
}
