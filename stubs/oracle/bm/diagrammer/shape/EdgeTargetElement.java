/* Stand-in for the host IDE's diagram engine: a shape that edges can start or end at. */
package oracle.bm.diagrammer.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramElement;

public interface EdgeTargetElement extends DiagramElement
{
  /** The edges on the diagram that start here. */
  DiagramEdge[] getSrcEdges();

  /** The edges on the diagram that end here. */
  DiagramEdge[] getDstEdges();

  ElementReference getPrimaryElement();
}
