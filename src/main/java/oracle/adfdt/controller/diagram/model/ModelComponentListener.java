package oracle.adfdt.controller.diagram.model;

/**
 * Hears the changes of a page-flow model.
 */
public interface ModelComponentListener
{
  public void componentAdded(ModelComponentEvent event);

  public void componentRemoved(ModelComponentEvent event);

  /** A vertex became, or stopped being, the start of the flow. */
  public void startChanged(ModelComponentEvent event);

  /** The model read all its components anew from its source. */
  public void modelReloaded(ModelComponentEvent event);
}
