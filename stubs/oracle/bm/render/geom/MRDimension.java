/* Stand-in for the host IDE's diagram engine: a shape's size. */
package oracle.bm.render.geom;

public class MRDimension
{
  private final float mWidth;
  private final float mHeight;

  public MRDimension(float width, float height)
  {
    mWidth = width;
    mHeight = height;
  }

  public float getWidth()
  {
    return mWidth;
  }

  public float getHeight()
  {
    return mHeight;
  }
}
