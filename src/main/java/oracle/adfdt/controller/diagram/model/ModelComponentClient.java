package oracle.adfdt.controller.diagram.model;

/**
 * A diagram shape that shows a model component.
 */
public interface ModelComponentClient
{
  public ModelComponent getModelComponent();

  public void setModelComponent(ModelComponent modelComponent);
}
