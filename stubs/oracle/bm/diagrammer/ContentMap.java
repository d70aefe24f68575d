package oracle.bm.diagrammer;

import java.util.Iterator;

public class ContentMap {
    public Iterator shapes() { return null; }
    public Iterator shapes(Class a0) { return null; }
    public void removeShape(oracle.bm.diagrammer.shape.DiagramShape a0) { }
    public void removeShapeNoNotify(oracle.bm.diagrammer.shape.DiagramShape a0) { }
}
