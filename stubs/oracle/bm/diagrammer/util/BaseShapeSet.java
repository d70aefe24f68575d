package oracle.bm.diagrammer.util;

import java.util.Iterator;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramShape;

public class BaseShapeSet implements ShapeSet {
    public BaseShapeSet() { }
    public void addShape(DiagramShape a0) {  }
    public int size() { return 0; }
    public boolean isEmpty() { return false; }
    public DiagramElement getElement(int a0) { return null; }
    public boolean contains(DiagramElement a0) { return false; }
    public Iterator elements() { return null; }
    public Iterator shapes(Class a0) { return null; }
    public ShapeSet copy() { return null; }
    public void removeShapeNoNotify(DiagramShape a0) {  }
}
