package oracle.bm.diagrammer.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.DiagramElement;

public interface DiagramShape extends DiagramElement {
    ElementReference getPrimaryElement();
    void adjustOffset(float a0, float a1);
    void setVisible(boolean a0);
    void setDisplayProperty(String a0, InfoTuple a1);
    void notifyChange() throws Exception;
}
