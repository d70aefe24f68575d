/* Stand-in for the host IDE's diagram engine: the registration of an edge shape type. */
package oracle.bm.diagrammer.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

public class RBaseEdge extends RBaseShape
{
  public RBaseEdge(Class shapeClass)
  {
    super(shapeClass);
  }

  public boolean isValidSource(EdgeTargetElement source)
  {
    return true;
  }

  public boolean isValidConnection(EdgeTargetElement source, EdgeTargetElement destination)
  {
    return true;
  }

  /** May a second edge of this type join the same two shapes? */
  public boolean isDuplicatableBetweenEnd()
  {
    return false;
  }

  /** An edge drawn by the user between the context's source and destination. */
  public DiagramEdge createEdge(boolean suppressDialog, RegisteredEdge.EdgeContext context) throws Exception
  {
    return createEdge(context.getModalContext(), suppressDialog, context.getParentContext(),
                      context.getSourceElement(), context.getDestinationElement());
  }

  /** An edge for an element reference (pasted); null when none is made. */
  public DiagramEdge createEdge(ElementReference reference, RegisteredEdge.EdgeContext context) throws Exception
  {
    return null;
  }

  public DiagramEdge createEdge(Frame modalContext, boolean suppressDialog, DiagramElementContainer parent,
                                EdgeTargetElement source, EdgeTargetElement destination) throws Exception
  {
    return createEdge(parent, source, destination);
  }

  public DiagramEdge createEdge(DiagramElementContainer parent, EdgeTargetElement source,
                                EdgeTargetElement destination)
  {
    return null;
  }

  /** One end of the edge was moved to the context's element. */
  public void reparentEdge(DiagramEdge edge, boolean isSource, RegisteredEdge.EdgeContext context) throws Exception
  {
  }

  public int canAcceptList(DiagramElementContainer container, ElementReference[] list, boolean isPaste)
  {
    return 0;
  }

  public int canAcceptList(DiagramElementContainer container, InfoMap[] params, boolean palette)
  {
    return 0;
  }

  public boolean dropList(Frame modalContext, DiagramElementContainer container, DiagramElementContainer source,
                          ElementReference[] list, Point2D.Float point, boolean isCopy, boolean isShortcut,
                          boolean isReparent) throws Exception
  {
    return false;
  }

  public boolean dropList(Frame modalContext, DiagramElementContainer container, DiagramElementContainer source,
                          InfoMap[] params, Point2D.Float point, boolean isCopy, boolean isShortcut,
                          boolean isReparent) throws Exception
  {
    return false;
  }
}
