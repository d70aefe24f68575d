/* Stand-in for the host IDE's diagram engine: what an edge registration is given when an edge is made. */
package oracle.bm.diagrammer.registry;

import java.awt.Frame;

import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

public interface RegisteredEdge
{
  interface EdgeContext
  {
    DiagramElementContainer getParentContext();

    EdgeTargetElement getSourceElement();

    EdgeTargetElement getDestinationElement();

    Frame getModalContext();
  }
}
