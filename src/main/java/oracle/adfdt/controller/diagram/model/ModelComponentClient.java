package oracle.adfdt.controller.diagram.model;


public interface ModelComponentClient {
    ModelComponent getModelComponent();
    void setModelComponent(ModelComponent a0);
}
