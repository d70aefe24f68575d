/* Stand-in for the host IDE's diagram engine: lays an edge's text tiers out along the edge (no drawing here). */
package oracle.bm.diagrammer.shape.layout;

import oracle.bm.diagrammer.shape.DiagramEdge;

public class BaseEdgeLayoutManager
{
  private final DiagramEdge mEdge;

  public BaseEdgeLayoutManager(DiagramEdge edge)
  {
    mEdge = edge;
  }
}
