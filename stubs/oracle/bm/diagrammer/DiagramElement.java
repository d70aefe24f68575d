package oracle.bm.diagrammer;


public interface DiagramElement {
    Diagram getDiagram();
}
