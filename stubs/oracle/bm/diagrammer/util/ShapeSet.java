package oracle.bm.diagrammer.util;

import java.util.Iterator;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramShape;

public interface ShapeSet {
    void addShape(DiagramShape a0);
    int size();
    boolean isEmpty();
    DiagramElement getElement(int a0);
    boolean contains(DiagramElement a0);
    Iterator elements();
    Iterator shapes(Class a0);
    ShapeSet copy();
    void removeShapeNoNotify(DiagramShape a0);
}
