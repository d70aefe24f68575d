package oracle.adfdt.controller.diagram;


public interface PageFlowDiagramListener {
    void diagramLoaded(PageFlowDiagram a0);
    void diagramClosing(PageFlowDiagram a0);
}
