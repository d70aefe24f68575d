package oracle.bm.diagrammer;

import oracle.bm.data.ElementReference;

public class Diagram implements DiagramElementContainer {
    public AppContext getApplicationContext() { return null; }
    public Diagram getDiagram() { return null; }
    public boolean contains(ElementReference a0) { return false; }
    public Object getElementByDrUID(Object a0) { return null; }
    public ContentMap getContentMap() { return null; }
}
