package oracle.adfdt.controller.diagram;

import java.awt.geom.Point2D;
import java.util.Map;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentEvent;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.ContentMap;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.bm.util.alert.CWException;

public class PageFlowDiagram extends Diagram {
    public PageFlowDiagram(AppContext a0, String a1, String a2) { }
    public void init(boolean a0) {  }
    protected void refreshDiagramInternal() throws Exception {  }
    protected void handleComponentAddededInternal(ModelComponentEvent a0) throws Exception {  }
    protected void handleComponentRemovedInternal(ModelComponentEvent a0) throws Exception {  }
    protected void handleStartChanged(ModelComponentEvent a0) {  }
    protected boolean representedInSourceNode(ModelComponent a0) { return false; }
    public void setStartNode(BasePageFlowNode a0) {  }
    public BasePageFlowNode getStartNode() { return null; }
    public void clearStartProperties(BasePageFlowNode a0) {  }
    public void updateEdgeVisibility() {  }
    public void refreshDiagram() {  }
    public boolean isActive() { return false; }
    public boolean isCreated() { return false; }
    public boolean isAdding() { return false; }
    public boolean isPasting() { return false; }
    public boolean isRemoving() { return false; }
    public boolean isRefreshing() { return false; }
    public void beginAdd() {  }
    public void endAdd() {  }
    public Model getModel() { return null; }
    public ShapeSet getShape(String a0) { return null; }
    public ShapeSet getShape(String a0, boolean a1) { return null; }
    public Object getRegisteredShape(String a0) { return null; }
    public float[] getNewShapeOffset() { return null; }
    public void addShape(DiagramShape a0, boolean a1) {  }
    public void addShapes(DiagramShape[] a0, Point2D.Float a1, boolean a2) throws CWException {  }
    public void removeShape(DiagramShape a0) throws CWException {  }
    public void removeShape(DiagramShape a0, boolean a1) {  }
    public ShapeSet getShapeSet() { return null; }
    public ContentMap getContents() { return null; }
    public void reloadShapeCache() {  }
    public void redraw() {  }
    public Map getClippedComponents() { return null; }
    public Map getPastedComponentMap() { return null; }
    public ElementReference[] getCopiedEdgeTargets(ElementReference a0) { return null; }
    public boolean showIncluded() { return false; }
    public boolean isSingleSelection() { return false; }
    public DiagramElement getSelectedElement() { return null; }
    public void addPageFlowDiagramListener(PageFlowDiagramListener a0) {  }
    public void removePageFlowDiagramListener(PageFlowDiagramListener a0) {  }
}
