package oracle.bm.diagrammer;


public interface DiagramElementContainer {
    Diagram getDiagram();
}
