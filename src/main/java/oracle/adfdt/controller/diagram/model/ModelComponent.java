package oracle.adfdt.controller.diagram.model;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.ide.controller.IdeAction;

/**
 * A component of a page-flow model (a page, a transition...). Its data lives in its
 * implementation, which the model makes from getImplClass when the component is added without
 * one. The component is registered in the model under its id.
 */
public abstract class ModelComponent implements IModelComponent
{
  private ModelComponentImpl mModelComponentImpl;

  /** The name of the component's kind; also the type its shapes are registered under. */
  public String getShortLabel()
  {
    return getClass().getSimpleName();
  }

  protected Class getImplClass()
  {
    return ModelComponentImpl.class;
  }

  /** The actions the component offers in its context menu. */
  public IdeAction[] getAllowedActions()
  {
    return new IdeAction[0];
  }

  public String getToolTip()
  {
    return mModelComponentImpl != null ? mModelComponentImpl.getToolTip() : "";
  }

  public boolean isReady()
  {
    return mModelComponentImpl != null && mModelComponentImpl.isReady();
  }

  /** The registration of the component's shapes on the diagram. */
  public Object getRegisteredShape(PageFlowDiagram diagram)
  {
    return diagram.getRegisteredShape(getShortLabel());
  }

  public ModelComponentImpl getModelComponentImpl()
  {
    return mModelComponentImpl;
  }

  public void setModelComponentImpl(ModelComponentImpl impl)
  {
    mModelComponentImpl = impl;
  }

  /** Makes the implementation of a component added to model without one. */
  void createModelComponentImpl(Model model)
  {
    try
    {
      ModelComponentImpl impl = (ModelComponentImpl) getImplClass().getDeclaredConstructor().newInstance();
      impl.setModel(model.getModelImpl());
      initImpl(impl);
      setModelComponentImpl(impl);
      impl.initialize();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("cannot make the implementation of " + getClass().getName(), e);
    }
  }

  /** Hands the component's state to its new implementation before it initializes. */
  void initImpl(ModelComponentImpl impl)
  {
  }

  public String getId()
  {
    return mModelComponentImpl != null ? mModelComponentImpl.getId() : null;
  }

  public void setId(String id)
  {
    if (mModelComponentImpl != null)
      mModelComponentImpl.setId(id);
  }

  public String getLabel()
  {
    return mModelComponentImpl != null ? mModelComponentImpl.getLabel() : null;
  }

  public void setLabel(String label)
  {
    if (mModelComponentImpl != null)
      mModelComponentImpl.setLabel(label);
  }

  public boolean isVisible()
  {
    return mModelComponentImpl == null || mModelComponentImpl.isVisible();
  }

  public void setVisible(boolean visible)
  {
    if (mModelComponentImpl != null)
      mModelComponentImpl.setVisible(visible);
  }

  /** A component of the same class sharing this one's implementation. */
  public ModelComponent copy()
  {
    if (mModelComponentImpl != null && mModelComponentImpl.getComponentClass() != null)
      return mModelComponentImpl.createComponent();
    try
    {
      ModelComponent copy = getClass().getDeclaredConstructor().newInstance();
      copy.setModelComponentImpl(mModelComponentImpl);
      return copy;
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The model the component belongs to, through its implementation. */
  public Model getModel()
  {
    return mModelComponentImpl != null && mModelComponentImpl.getModel() != null
      ? mModelComponentImpl.getModel().getModel() : null;
  }

  /** A property changed; nothing in the page flow listens to single properties. */
  protected void notifyPropertyChange(String property, String newValue, String oldValue)
  {
  }
}
