package oracle.adfdt.controller.diagram.model;

/**
 * A model component that is a vertex of the flow; one vertex may be its start.
 */
public class VertexAdapter extends ModelComponent implements Vertex
{
  public Boolean getStart()
  {
    return getModelComponentImpl() instanceof VertexImplAdapter
      ? ((VertexImplAdapter) getModelComponentImpl()).getStart() : null;
  }

  /** Changes the start flag and tells the model's listeners. */
  public void setStart(Boolean start)
  {
    if (!(getModelComponentImpl() instanceof VertexImplAdapter))
      return;
    Boolean old = getStart();
    ((VertexImplAdapter) getModelComponentImpl()).setStart(start);
    Model model = getModel();
    if (model != null && !Boolean.valueOf(Boolean.TRUE.equals(start)).equals(Boolean.TRUE.equals(old)))
      model.fireStartChanged(this);
  }
}
