package oracle.bm.diagrammer.shape.layout;

import oracle.bm.diagrammer.shape.DiagramEdge;

public class BaseEdgeLayoutManager {
    public BaseEdgeLayoutManager(DiagramEdge a0) { }
}
