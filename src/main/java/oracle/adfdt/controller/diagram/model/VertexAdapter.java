package oracle.adfdt.controller.diagram.model;


public class VertexAdapter extends ModelComponent implements Vertex {
    public VertexAdapter() { }
    public Model getModel() { return null; }
}
