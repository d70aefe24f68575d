package oracle.bm.diagrammer.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.util.ShapeSet;

public class RBaseEdge extends RBaseShape {
    public RBaseEdge(Class a0) { }
    public boolean isValidSource(EdgeTargetElement a0) { return false; }
    public boolean isValidConnection(EdgeTargetElement a0, EdgeTargetElement a1) { return false; }
    public DiagramEdge createEdge(boolean a0, RegisteredEdge.EdgeContext a1) throws Exception { return null; }
    public DiagramEdge createEdge(ElementReference a0, RegisteredEdge.EdgeContext a1) throws Exception { return null; }
    public DiagramEdge createEdge(Frame a0, boolean a1, DiagramElementContainer a2, EdgeTargetElement a3, EdgeTargetElement a4) throws Exception { return null; }
    public DiagramEdge createEdge(DiagramElementContainer a0, EdgeTargetElement a1, EdgeTargetElement a2) { return null; }
    public boolean isDuplicatableBetweenEnd() { return false; }
    public void reparentEdge(DiagramEdge a0, boolean a1, RegisteredEdge.EdgeContext a2) throws Exception {  }
    public boolean isCutableFromContext(ShapeSet a0, DiagramElement a1) { return false; }
    public boolean isCopyableFromContext(ShapeSet a0, DiagramElement a1) { return false; }
    public boolean isPasteable(DiagramElement a0) { return false; }
    public int canAcceptList(DiagramElementContainer a0, ElementReference[] a1, boolean a2) { return 0; }
    public int canAcceptList(DiagramElementContainer a0, InfoMap[] a1, boolean a2) { return 0; }
    public boolean dropList(Frame a0, DiagramElementContainer a1, DiagramElementContainer a2, ElementReference[] a3, Point2D.Float a4, boolean a5, boolean a6, boolean a7) throws Exception { return false; }
    public boolean dropList(Frame a0, DiagramElementContainer a1, DiagramElementContainer a2, InfoMap[] a3, Point2D.Float a4, boolean a5, boolean a6, boolean a7) throws Exception { return false; }
}
