package oracle.adfdt.controller.diagram.model;


public interface Transition {
    void initTransition(Vertex a0, Vertex a1);
    Vertex getSourceNode();
}
