/* Stand-in for the host IDE's diagram engine: resolves element references to model objects. */
package oracle.bm.diagrammer.resolve;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;

public class BaseModelBridge
{
  public Object resolve(AppContext appContext, ElementReference reference) throws Exception
  {
    return null;
  }
}
