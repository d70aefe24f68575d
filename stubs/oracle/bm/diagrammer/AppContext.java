/* Stand-in for the host IDE's diagram engine: the application a diagram is shown in (its editor). */
package oracle.bm.diagrammer;

import oracle.ide.Context;
import oracle.ide.model.Project;

public interface AppContext
{
  Context getContext();

  Project getProject();

  Diagram getCurrentDiagram();
}
