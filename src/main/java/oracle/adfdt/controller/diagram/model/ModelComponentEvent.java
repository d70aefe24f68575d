package oracle.adfdt.controller.diagram.model;

/**
 * Tells model listeners which component of which model was added, removed or changed.
 */
public class ModelComponentEvent
{
  private final Model mModel;
  private final ModelComponent mModelComponent;

  public ModelComponentEvent(Model model, ModelComponent modelComponent)
  {
    mModel = model;
    mModelComponent = modelComponent;
  }

  public Model getModel()
  {
    return mModel;
  }

  public ModelComponent getModelComponent()
  {
    return mModelComponent;
  }
}
