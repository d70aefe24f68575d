package oracle.adfdt.controller.diagram.model;


public class TransitionAdapter extends ModelComponent implements Transition {
    public TransitionAdapter() { }
    public void initTransition(Vertex a0, Vertex a1) {  }
    public Vertex getSourceNode() { return null; }
    public void setSourceNode(Vertex a0) {  }
    public Vertex getDestNode() { return null; }
}
