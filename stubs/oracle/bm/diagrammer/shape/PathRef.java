/* Stand-in for the host IDE's diagram engine: the path of an edge and the glyphs at its ends. */
package oracle.bm.diagrammer.shape;

import oracle.bm.diagrammer.shape.helper.ArrowHead;

public class PathRef
{
  private ArrowHead mLastGlyph;

  public void setLastGlyph(ArrowHead glyph)
  {
    mLastGlyph = glyph;
  }

  public ArrowHead getLastGlyph()
  {
    return mLastGlyph;
  }
}
