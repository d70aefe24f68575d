/* Stand-in for the host IDE's diagram engine: tells a view that a shape was added or removed. */
package oracle.bm.diagrammer.event;

import oracle.bm.diagrammer.shape.DiagramShape;

public class ShapeChangeEvent
{
  public static final int SHAPE_ADDED = 11;
  public static final int SHAPE_REMOVED = 12;

  private final int mAction;
  private final DiagramShape mShape;

  public ShapeChangeEvent(int action, DiagramShape shape)
  {
    mAction = action;
    mShape = shape;
  }

  public int getAction()
  {
    return mAction;
  }

  public DiagramShape getShape()
  {
    return mShape;
  }
}
