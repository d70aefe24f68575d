/*
 * Stand-in for the host IDE's diagram engine: a node shape. Its label is drawn in its
 * "nameOfShape" text; the edges at it are those on its diagram that start or end here.
 */
package oracle.bm.diagrammer.shape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;

public abstract class BaseDiagramNode extends BaseShape implements DiagramNode, EdgeTargetElement
{
  protected BaseDiagramNode(ElementReference primary)
  {
    super(primary);
    putShape("nameOfShape", new BaseTextShape(this));
  }

  protected BaseDiagramNode(InfoMap data)
  {
    super(data);
    putShape("nameOfShape", new BaseTextShape(this));
  }

  /** The label drawn on the node. */
  public String getLabel()
  {
    return getNodeLabel();
  }

  protected String getNodeLabel()
  {
    return getName();
  }

  public DiagramEdge[] getSrcEdges()
  {
    return edges(true);
  }

  public DiagramEdge[] getDstEdges()
  {
    return edges(false);
  }

  private DiagramEdge[] edges(boolean fromHere)
  {
    List<DiagramEdge> edges = new ArrayList<>();
    if (getDiagram() != null)
    {
      for (Iterator it = getDiagram().getContentMap().shapes(DiagramEdge.class); it.hasNext(); )
      {
        DiagramEdge edge = (DiagramEdge) it.next();
        if ((fromHere ? edge.getSrcNode() : edge.getDstNode()) == this)
          edges.add(edge);
      }
    }
    return edges.toArray(new DiagramEdge[0]);
  }
}
