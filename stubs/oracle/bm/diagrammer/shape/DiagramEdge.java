/* Stand-in for the host IDE's diagram engine: an edge between two shapes. */
package oracle.bm.diagrammer.shape;

public interface DiagramEdge extends DiagramShape
{
  EdgeTargetElement getSrcNode();

  EdgeTargetElement getDstNode();
}
