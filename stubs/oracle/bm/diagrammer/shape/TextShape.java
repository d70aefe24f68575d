/* Stand-in for the host IDE's diagram engine: a text inside a shape (its "textShape" display property). */
package oracle.bm.diagrammer.shape;

public interface TextShape extends DiagramShape
{
  void setFontCentred(boolean centred);

  /** The text shown; "" when none. */
  String getText();
}
