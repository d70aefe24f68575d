/* Stand-in for the host IDE's diagram engine: a text inside a node or an edge. */
package oracle.bm.diagrammer.shape;

import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.Diagram;

public class BaseTextShape extends BaseShape implements TextShape
{
  private final DiagramShape mOwner;

  public BaseTextShape(DiagramShape owner)
  {
    super(owner.getPrimaryElement());
    mOwner = owner;
  }

  public Diagram getDiagram()
  {
    return mOwner.getDiagram();
  }

  /** How the text is laid out; this stand-in draws nothing. */
  public void setFontCentred(boolean centred)
  {
  }

  public String getText()
  {
    InfoTuple text = getDisplayProperty("textShape");
    return text == null || text.getValue() == null ? "" : text.getValue().toString();
  }
}
