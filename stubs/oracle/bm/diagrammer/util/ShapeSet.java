/* Stand-in for the host IDE's diagram engine: an ordered set of diagram shapes. */
package oracle.bm.diagrammer.util;

import java.util.Iterator;

import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramShape;

public interface ShapeSet
{
  void addShape(DiagramShape shape);

  int size();

  boolean isEmpty();

  /** The i-th element, or null past the end. */
  DiagramElement getElement(int i);

  boolean contains(DiagramElement element);

  /** Iterates over a snapshot, so the set may change meanwhile. */
  Iterator elements();

  /** The shapes that are instances of the class, as a snapshot. */
  Iterator shapes(Class shapeClass);

  ShapeSet copy();

  void removeShapeNoNotify(DiagramShape shape);
}
