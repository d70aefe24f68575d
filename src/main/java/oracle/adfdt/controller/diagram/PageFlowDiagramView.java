package oracle.adfdt.controller.diagram;

import oracle.adfdt.controller.diagram.shape.PageLink;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.event.ShapeChangeEvent;

/**
 * View of a page-flow diagram: a page link added while included links are hidden is hidden too.
 */
public class PageFlowDiagramView extends DiagramView
{
  public PageFlowDiagramView(Diagram doc)
  {
    super(doc);
  }

  public boolean shapeAdded(ShapeChangeEvent event)
  {
    if (event.getShape() instanceof PageLink && getDoc() instanceof PageFlowDiagram)
      event.getShape().setVisible(((PageFlowDiagram) getDoc()).showIncluded());
    return super.shapeAdded(event);
  }
}
