package oracle.adfdt.controller.diagram.model;

/**
 * Implementation of a vertex; it keeps whether the vertex is the start of the flow.
 */
public class VertexImplAdapter extends ModelComponentImpl
{
  private Boolean mStart;

  public Boolean getStart()
  {
    return mStart;
  }

  public void setStart(Boolean start)
  {
    mStart = start;
  }
}
