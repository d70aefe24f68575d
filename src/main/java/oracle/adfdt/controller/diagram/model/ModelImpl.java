package oracle.adfdt.controller.diagram.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The source a Model is read from and written to. Subclasses load the components in initialize,
 * reload them on request and carry out the removal of a component in their source.
 */
public class ModelImpl
{
  private Model mModel;
  private final Map mModelComponentImpls = new HashMap();

  /** Loads the model's components. */
  public void initialize()
  {
  }

  /** The component of impl is leaving the model: remove it from the source. */
  public void removeComponent(ModelComponentImpl impl)
  {
  }

  public void reloadModel() throws Exception
  {
  }

  /** The component selected on the diagram (null for none), to select in the source. */
  public void selectComponent(ModelComponent modelComponent)
  {
  }

  public Model getModel()
  {
    return mModel;
  }

  void setModel(Model model)
  {
    mModel = model;
  }

  /** The implementations of the components, by id. */
  public Map getModelComponentImpls()
  {
    return mModelComponentImpls;
  }
}
