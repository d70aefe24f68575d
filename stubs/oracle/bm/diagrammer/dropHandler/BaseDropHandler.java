package oracle.bm.diagrammer.dropHandler;

import java.util.List;
import oracle.bm.diagrammer.DiagramView;
import oracle.ide.Context;

public class BaseDropHandler {
    public BaseDropHandler() { }
    public boolean requiresSameProject() { return false; }
    public boolean interested(DiagramView a0, Object a1) { return false; }
    public List processObjects(DiagramView a0, Context a1, Object[] a2) throws Exception { return null; }
}
