package oracle.bm.diagrammer.resolve;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;

public class BaseModelBridge {
    public BaseModelBridge() { }
    public Object resolve(AppContext a0, ElementReference a1) throws Exception { return null; }
}
