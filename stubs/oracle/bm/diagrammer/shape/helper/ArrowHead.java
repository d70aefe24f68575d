/* Stand-in for the host IDE's diagram engine: an arrowhead glyph at the end of an edge. */
package oracle.bm.diagrammer.shape.helper;

public class ArrowHead
{
  private final int mStyle;
  private final float mWidth;
  private final float mLength;
  private final float mFill;

  public ArrowHead(int style, float width, float length, float fill)
  {
    mStyle = style;
    mWidth = width;
    mLength = length;
    mFill = fill;
  }
}
