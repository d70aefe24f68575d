package oracle.adfdt.controller.diagram.model;


public interface Vertex {

}
