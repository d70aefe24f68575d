package oracle.adfdt.controller.diagram.model;

/**
 * A model component that transitions start and end at, such as a page.
 */
public interface Vertex
{
}
