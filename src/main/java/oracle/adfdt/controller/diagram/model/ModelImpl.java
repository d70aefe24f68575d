package oracle.adfdt.controller.diagram.model;

import java.util.Map;

public class ModelImpl {
    public ModelImpl() { }
    public void initialize() {  }
    public void removeComponent(ModelComponentImpl a0) {  }
    public void reloadModel() throws Exception {  }
    public void selectComponent(ModelComponent a0) {  }
    public Model getModel() { return null; }
    public Map getModelComponentImpls() { return null; }
}
