/* Stand-in for the host IDE's diagram engine: an ordered set of diagram shapes. */
package oracle.bm.diagrammer.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramShape;

public class BaseShapeSet implements ShapeSet
{
  private final List<DiagramElement> mElements = new ArrayList<>();

  public void addShape(DiagramShape shape)
  {
    if (!mElements.contains(shape))
      mElements.add(shape);
  }

  public int size()
  {
    return mElements.size();
  }

  public boolean isEmpty()
  {
    return mElements.isEmpty();
  }

  public DiagramElement getElement(int i)
  {
    return i >= 0 && i < mElements.size() ? mElements.get(i) : null;
  }

  public boolean contains(DiagramElement element)
  {
    return mElements.contains(element);
  }

  public Iterator elements()
  {
    return new ArrayList<>(mElements).iterator();
  }

  public Iterator shapes(Class shapeClass)
  {
    List<DiagramElement> result = new ArrayList<>();
    for (DiagramElement e : mElements)
    {
      if (shapeClass.isInstance(e))
        result.add(e);
    }
    return result.iterator();
  }

  public ShapeSet copy()
  {
    BaseShapeSet copy = new BaseShapeSet();
    copy.mElements.addAll(mElements);
    return copy;
  }

  public void removeShapeNoNotify(DiagramShape shape)
  {
    mElements.remove(shape);
  }
}
