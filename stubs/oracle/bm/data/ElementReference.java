/*
 * Stand-in for the host IDE's diagram engine: a reference from a shape to the model object it
 * shows, by id and type; the registered model bridges resolve it.
 */
package oracle.bm.data;

import java.util.Objects;

import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.registry.RBaseDiagramComponent;
import oracle.bm.diagrammer.resolve.BaseModelBridge;

public class ElementReference
{
  private final Object mId;
  private final String mType;

  private ElementReference(Object id, String type)
  {
    mId = id;
    mType = type;
  }

  /** id is usually the model object's id; it may be the object itself (e.g. a dropped node). */
  public static ElementReference createElementReference(Object id, String type)
  {
    return new ElementReference(id, type);
  }

  public Object getReferenceID()
  {
    return mId;
  }

  public String getType()
  {
    return mType;
  }

  /** The model object, from the first model bridge of the current diagram's type that knows it. */
  public Object getElementReferenced(AppContext appContext) throws Exception
  {
    Diagram diagram = appContext.getCurrentDiagram();
    RBaseDiagramComponent component =
      diagram == null ? null : RBaseDiagramComponent.getDiagramComponent(diagram.getType());
    if (component == null)
      return null;
    for (BaseModelBridge bridge : component.getModelBridges())
    {
      Object o = bridge.resolve(appContext, this);
      if (o != null)
        return o;
    }
    return null;
  }

  public boolean equals(Object o)
  {
    return o instanceof ElementReference && Objects.equals(mId, ((ElementReference) o).mId) &&
           Objects.equals(mType, ((ElementReference) o).mType);
  }

  public int hashCode()
  {
    return Objects.hash(mId, mType);
  }

  public String toString()
  {
    return mType + ":" + mId;
  }
}
