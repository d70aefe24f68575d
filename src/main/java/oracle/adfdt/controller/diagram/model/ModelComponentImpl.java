package oracle.adfdt.controller.diagram.model;

/**
 * The implementation behind a model component: it holds or reaches the component's data in
 * the model's source. Components and implementations come in pairs (getImplClass,
 * getComponentClass).
 */
public class ModelComponentImpl
{
  private ModelImpl mModel;
  private String mId;
  private String mLabel;
  private boolean mVisible = true;

  /** Called once the implementation belongs to a model and, for a transition, knows its ends. */
  public void initialize()
  {
  }

  protected Class getComponentClass()
  {
    return null;
  }

  /** A new component of the paired class that shares this implementation. */
  public ModelComponent createComponent()
  {
    try
    {
      ModelComponent component = (ModelComponent) getComponentClass().getDeclaredConstructor().newInstance();
      component.setModelComponentImpl(this);
      return component;
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public String getImageLocation()
  {
    return null;
  }

  public String getToolTip()
  {
    return "";
  }

  public String getId()
  {
    return mId;
  }

  public void setId(String id)
  {
    mId = id;
  }

  public String getLabel()
  {
    return mLabel;
  }

  public void setLabel(String label)
  {
    mLabel = label;
  }

  /** Whether what the component stands for exists already. */
  public boolean isReady()
  {
    return true;
  }

  public boolean isVisible()
  {
    return mVisible;
  }

  public void setVisible(boolean visible)
  {
    mVisible = visible;
  }

  public ModelImpl getModel()
  {
    return mModel;
  }

  public void setModel(ModelImpl model)
  {
    mModel = model;
  }
}
