package oracle.adfdt.controller;

/**
 * Constants of the page-flow diagrams. The interface also anchors the diagram images, which are
 * looked up as class-path resources through it.
 */
public interface PageFlowConstants
{
  /** Class-path directory of the page-flow diagram images. */
  public static final String DIAGRAM_IMAGES = "/oracle/adfdt/controller/diagram/images/";
}
