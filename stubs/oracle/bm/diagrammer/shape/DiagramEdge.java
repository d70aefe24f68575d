package oracle.bm.diagrammer.shape;


public interface DiagramEdge extends DiagramShape {

}
