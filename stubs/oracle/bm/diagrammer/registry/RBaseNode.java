/* Stand-in for the host IDE's diagram engine: the registration of a node shape type. */
package oracle.bm.diagrammer.registry;

import java.awt.Frame;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.render.geom.MRDimension;

public class RBaseNode extends RBaseShape
{
  public RBaseNode(Class shapeClass)
  {
    super(shapeClass);
  }

  public MRDimension getDefaultSize(Object state)
  {
    return new MRDimension(100f, 50f);
  }

  public Object[] getShapeStates(Object diagramType)
  {
    return new Object[] { "symbolic" };
  }

  public boolean isThisAValidContext(DiagramElementContainer parent)
  {
    return true;
  }

  /** A node from the palette; null when none is made. */
  public DiagramNode createNode(Frame modalContext, boolean prompt, DiagramElementContainer parent)
    throws Exception
  {
    return null;
  }

  /** A node for an element reference (pasted or dropped); null when none is made. */
  public DiagramNode createNode(ElementReference reference, DiagramElementContainer parent) throws Exception
  {
    return null;
  }
}
