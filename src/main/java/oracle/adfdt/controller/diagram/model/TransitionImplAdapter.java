/*
 * Holds a transition's two ends; TransitionAdapter.initImpl passes them in through initTransition
 * before initialize runs, and the getters return them as given.
 */
package oracle.adfdt.controller.diagram.model;

/**
 * Implementation of a transition between two vertices.
 */
public class TransitionImplAdapter extends ModelComponentImpl implements Transition
{
  private Vertex mSource;
  private Vertex mDestination;

  public void initTransition(Vertex source, Vertex destination)
  {
    mSource = source;
    mDestination = destination;
  }

  public Vertex getSourceNode()
  {
    return mSource;
  }

  public Vertex getDestNode()
  {
    return mDestination;
  }
}
