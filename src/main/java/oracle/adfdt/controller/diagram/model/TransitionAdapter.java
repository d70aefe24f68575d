package oracle.adfdt.controller.diagram.model;

/**
 * A model component that is a transition from a source vertex to a destination vertex. The
 * ends are handed on to the implementation the model makes for it.
 */
public class TransitionAdapter extends ModelComponent implements Transition
{
  private Vertex mSource;
  private Vertex mDestination;

  public void initTransition(Vertex source, Vertex destination)
  {
    mSource = source;
    mDestination = destination;
  }

  void initImpl(ModelComponentImpl impl)
  {
    if (impl instanceof Transition)
      ((Transition) impl).initTransition(mSource, mDestination);
  }

  public Vertex getSourceNode()
  {
    return mSource;
  }

  public void setSourceNode(Vertex source)
  {
    mSource = source;
  }

  public Vertex getDestNode()
  {
    return mDestination;
  }
}
