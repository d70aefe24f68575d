package oracle.bm.diagrammer;

import oracle.ide.Context;
import oracle.ide.model.Project;

public interface AppContext {
    Context getContext();
    Project getProject();
    Diagram getCurrentDiagram();
}
