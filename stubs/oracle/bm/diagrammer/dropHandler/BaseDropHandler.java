/* Stand-in for the host IDE's diagram engine: turns objects dropped on a view into element references. */
package oracle.bm.diagrammer.dropHandler;

import java.util.ArrayList;
import java.util.List;

import oracle.bm.diagrammer.DiagramView;
import oracle.ide.Context;

public class BaseDropHandler
{
  /** True when the dropped objects must come from the diagram's own project. */
  public boolean requiresSameProject()
  {
    return true;
  }

  public boolean interested(DiagramView view, Object object)
  {
    return false;
  }

  public List processObjects(DiagramView view, Context context, Object[] objects) throws Exception
  {
    return new ArrayList();
  }
}
