package oracle.bm.diagrammer.shape;

import java.awt.geom.Point2D;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.shape.layout.BaseEdgeLayoutManager;
import oracle.bm.util.alert.CWException;

public class BaseDiagramEdge implements DiagramEdge {
    public BaseDiagramEdge(ElementReference a0, EdgeTargetElement a1, EdgeTargetElement a2) { }
    public BaseDiagramEdge(InfoMap a0) { }
    public void initShape(boolean a0, boolean a1) throws CWException {  }
    public Object getToolTipText(Point2D.Float a0, boolean a1) { return null; }
    public void storeGraphicalData() {  }
    protected void fetchReferencesFromMetaData() {  }
    protected void createInternalShapes(int a0, boolean a1) {  }
    protected void createInternalShapes() {  }
    public boolean hasLabelPositionLinks() { return false; }
    public EdgeTargetElement getSrcNode() { return null; }
    public EdgeTargetElement getDstNode() { return null; }
    public InfoMap getDisplayData() { return null; }
    public PathRef getPathRef() { return null; }
    public Object getRegisteredShape() { return null; }
    protected void internalSetPrimaryElement(ElementReference a0) {  }
    public Object getSrcDrUID() { return null; }
    public Object getDstDrUID() { return null; }
    public void setSrcReference(ElementReference a0) {  }
    public void setDstReference(ElementReference a0) {  }
    public DiagramShape getShape(String a0) { return null; }
    protected void createShapes(String[] a0, String[] a1, BaseEdgeLayoutManager a2) {  }
    public void notifyChange() throws Exception {  }
    public Diagram getDiagram() { return null; }
    public ElementReference getPrimaryElement() { return null; }
    public void adjustOffset(float a0, float a1) {  }
    public void setVisible(boolean a0) {  }
    public void setDisplayProperty(String a0, InfoTuple a1) {  }
}
