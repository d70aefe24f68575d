package oracle.adfdt.controller.diagram;

import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.event.ShapeChangeEvent;

public class PageFlowDiagramView extends DiagramView {
    public PageFlowDiagramView(Diagram a0) { }
    public boolean shapeAdded(ShapeChangeEvent a0) { return false; }
}
