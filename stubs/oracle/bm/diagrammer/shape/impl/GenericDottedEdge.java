/* Stand-in for the host IDE's diagram engine: a dotted attachment edge (e.g. from a note). */
package oracle.bm.diagrammer.shape.impl;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.shape.BaseDiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

public abstract class GenericDottedEdge extends BaseDiagramEdge
{
  protected GenericDottedEdge(ElementReference primary, EdgeTargetElement src, EdgeTargetElement dst)
  {
    super(primary, src, dst);
  }

  protected GenericDottedEdge(InfoMap data)
  {
    super(data);
  }
}
