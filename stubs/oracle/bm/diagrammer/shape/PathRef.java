/* Stand-in for the host IDE's diagram engine: the path of an edge and the glyphs at its ends. */
package oracle.bm.diagrammer.shape;

import oracle.bm.diagrammer.shape.helper.ArrowHead;

public class PathRef
{
  /** The glyph drawn at the edge's destination end; this stand-in draws nothing. */
  public void setLastGlyph(ArrowHead glyph)
  {
  }
}
