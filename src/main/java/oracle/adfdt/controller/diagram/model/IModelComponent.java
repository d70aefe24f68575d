package oracle.adfdt.controller.diagram.model;

/**
 * A component of a page-flow model, known by its id.
 */
public interface IModelComponent
{
  public String getId();
}
