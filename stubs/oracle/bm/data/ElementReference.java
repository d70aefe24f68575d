package oracle.bm.data;

import oracle.bm.diagrammer.AppContext;

public class ElementReference {
    public static ElementReference createElementReference(Object a0, String a1) { return null; }
    public Object getReferenceID() { return null; }
    public String getType() { return null; }
    public Object getElementReferenced(AppContext a0) { return null; }
}
