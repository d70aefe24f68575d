package oracle.adfdt.controller;

/**
 * Anchors the page-flow diagram images, which are looked up as class-path resources through it.
 */
public interface PageFlowConstants
{
}
