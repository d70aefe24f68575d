package oracle.adfdt.controller.diagram.model;


public class VertexImplAdapter extends ModelComponentImpl {
    public VertexImplAdapter() { }
    public Boolean getStart() { return null; }
    public void setStart(Boolean a0) {  }
}
