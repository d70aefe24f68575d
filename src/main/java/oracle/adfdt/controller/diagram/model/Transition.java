package oracle.adfdt.controller.diagram.model;

/**
 * A model component (or implementation) that leads from one vertex to another.
 */
public interface Transition
{
  public void initTransition(Vertex source, Vertex destination);

  public Vertex getSourceNode();
}
