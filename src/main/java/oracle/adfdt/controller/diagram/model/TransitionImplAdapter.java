package oracle.adfdt.controller.diagram.model;


public class TransitionImplAdapter extends ModelComponentImpl implements Transition {
    public TransitionImplAdapter() { }
    public void initTransition(Vertex a0, Vertex a1) {  }
    public Vertex getSourceNode() { return null; }
    public Vertex getDestNode() { return null; }
}
