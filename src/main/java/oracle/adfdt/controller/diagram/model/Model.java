package oracle.adfdt.controller.diagram.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The logical model of a page-flow diagram: its components by id, read from and written to its
 * ModelImpl. Listeners hear components added and removed and the start of the flow changing.
 */
public class Model
{
  private final ModelImpl mModelImpl;
  private Map mComponents = new LinkedHashMap();
  private final List mListeners = new ArrayList();
  private boolean mTransmutable = true;

  public Model(ModelImpl modelImpl)
  {
    mModelImpl = modelImpl;
    modelImpl.setModel(this);
  }

  public ModelImpl getModelImpl()
  {
    return mModelImpl;
  }

  /** Loads the components from the model's source. */
  public void initialize()
  {
    mModelImpl.initialize();
  }

  /** Reads the components from the model's source again; the listeners hear that it did. */
  public void reloadModel() throws Exception
  {
    mModelImpl.reloadModel();
    fire(new ModelComponentEvent(this, null), 3);
  }

  /** The components that are instances of the class, in the order they were added. */
  public List getModelComponents(Class componentClass)
  {
    List result = new ArrayList();
    for (Object c : mComponents.values())
    {
      if (componentClass.isInstance(c))
        result.add(c);
    }
    return result;
  }

  public ModelComponent getComponent(String id)
  {
    return id == null ? null : (ModelComponent) mComponents.get(id);
  }

  /** Replaces the components, without telling the listeners. */
  public void setModelComponents(HashMap components)
  {
    mComponents = new LinkedHashMap(components);
  }

  /**
   * A transmutable model lets a component added under an id another component holds replace it;
   * otherwise the component already there stays and the new one is not added.
   */
  public void setTransmutable(boolean transmutable)
  {
    mTransmutable = transmutable;
  }

  /**
   * Adds the component under its id, first making its implementation when it has none. Adding a
   * component that is already in the model only files it under its current id again.
   */
  public void addComponent(ModelComponent component)
  {
    if (component == null)
      return;
    if (component.getModelComponentImpl() == null)
      component.createModelComponentImpl(this);
    boolean present = mComponents.containsValue(component);
    ModelComponent holder = getComponent(component.getId());
    if (holder != null && holder != component)
    {
      if (!mTransmutable)
        return;
      removeComponent(holder);
    }
    forget(component);
    mComponents.put(component.getId(), component);
    if (component.getId() != null)
      mModelImpl.getModelComponentImpls().put(component.getId(), component.getModelComponentImpl());
    if (!present)
      fire(new ModelComponentEvent(this, component), 0);
  }

  /** Removes the component from the model's source, then from the model, and tells the listeners. */
  public void removeComponent(ModelComponent component)
  {
    if (component == null || !mComponents.containsValue(component))
      return;
    if (component.getModelComponentImpl() != null)
      mModelImpl.removeComponent(component.getModelComponentImpl());
    forget(component);
    mModelImpl.getModelComponentImpls().values().remove(component.getModelComponentImpl());
    fire(new ModelComponentEvent(this, component), 1);
  }

  private void forget(ModelComponent component)
  {
    for (Iterator it = mComponents.values().iterator(); it.hasNext(); )
    {
      if (it.next() == component)
        it.remove();
    }
  }

  /** The component filed under oldId is filed under newId instead. */
  public void sanitizeRef(String oldId, String newId)
  {
    if (oldId == null || oldId.equals(newId) || !mComponents.containsKey(oldId))
      return;
    Object component = mComponents.remove(oldId);
    if (newId != null)
      mComponents.put(newId, component);
  }

  /** Files every component under its current id again. */
  public void sanitizeRefs()
  {
    Map components = new LinkedHashMap();
    for (Object c : mComponents.values())
      components.put(((ModelComponent) c).getId(), c);
    mComponents = components;
  }

  public void addModelComponentListener(ModelComponentListener listener)
  {
    if (!mListeners.contains(listener))
      mListeners.add(listener);
  }

  public void removeModelComponentListener(ModelComponentListener listener)
  {
    mListeners.remove(listener);
  }

  void fireStartChanged(ModelComponent component)
  {
    fire(new ModelComponentEvent(this, component), 2);
  }

  private void fire(ModelComponentEvent event, int kind)
  {
    for (Iterator it = new ArrayList(mListeners).iterator(); it.hasNext(); )
    {
      ModelComponentListener l = (ModelComponentListener) it.next();
      if (kind == 0)
        l.componentAdded(event);
      else if (kind == 1)
        l.componentRemoved(event);
      else if (kind == 2)
        l.startChanged(event);
      else
        l.modelReloaded(event);
    }
  }
}
