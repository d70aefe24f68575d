/* Stand-in for the host IDE's diagram engine: a note shape. */
package oracle.bm.diagrammer.shape.impl;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.shape.BaseDiagramNode;

public abstract class UMLNoteShape extends BaseDiagramNode
{
  protected UMLNoteShape(ElementReference primary)
  {
    super(primary);
  }

  protected UMLNoteShape(InfoMap data)
  {
    super(data);
  }
}
