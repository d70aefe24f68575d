package oracle.adfdt.controller.diagram;

/**
 * Hears a page-flow diagram being loaded and closing.
 */
public interface PageFlowDiagramListener
{
  public void diagramLoaded(PageFlowDiagram diagram);

  public void diagramClosing(PageFlowDiagram diagram);
}
