package oracle.adfdt.controller.diagram.shape;


public interface Customizer {
    void customize();
}
