package oracle.bm.diagrammer.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.render.geom.MRDimension;

public class RBaseNode extends RBaseShape {
    public RBaseNode(Class a0) { }
    public MRDimension getDefaultSize(Object a0) { return null; }
    public Object[] getShapeStates(Object a0) { return null; }
    public boolean isThisAValidContext(DiagramElementContainer a0) { return false; }
    public int canAcceptList(DiagramElementContainer a0, ElementReference[] a1) { return 0; }
    public boolean dropList(Frame a0, DiagramElementContainer a1, DiagramElementContainer a2, ElementReference[] a3, Point2D.Float a4, boolean a5, boolean a6) throws Exception { return false; }
    public DiagramNode createNode(ElementReference a0, DiagramElementContainer a1) throws Exception { return null; }
}
