package oracle.bm.diagrammer.event;

import oracle.bm.diagrammer.shape.DiagramShape;

public class ShapeChangeEvent {
    public int getAction() { return 0; }
    public DiagramShape getShape() { return null; }
}
