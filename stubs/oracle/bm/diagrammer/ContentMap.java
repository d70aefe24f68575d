/* Stand-in for the host IDE's diagram engine: the shapes on a diagram. */
package oracle.bm.diagrammer;

import java.util.Iterator;

import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.util.BaseShapeSet;

public class ContentMap extends BaseShapeSet
{
  private final Diagram mDiagram;

  ContentMap(Diagram diagram)
  {
    mDiagram = diagram;
  }

  public Iterator shapes()
  {
    return elements();
  }

  /** Takes the shape off the diagram, and tells the views. */
  public void removeShape(DiagramShape shape)
  {
    mDiagram.removeShape(shape, true);
  }
}
