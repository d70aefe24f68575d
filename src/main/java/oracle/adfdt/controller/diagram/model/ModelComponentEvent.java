package oracle.adfdt.controller.diagram.model;


public class ModelComponentEvent {
    public Model getModel() { return null; }
    public ModelComponent getModelComponent() { return null; }
}
