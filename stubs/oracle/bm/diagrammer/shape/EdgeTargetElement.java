package oracle.bm.diagrammer.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramElement;

public interface EdgeTargetElement extends DiagramElement {
    DiagramEdge[] getSrcEdges();
    DiagramEdge[] getDstEdges();
    ElementReference getPrimaryElement();
}
