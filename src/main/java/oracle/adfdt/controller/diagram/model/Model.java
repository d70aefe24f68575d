package oracle.adfdt.controller.diagram.model;

import java.util.HashMap;
import java.util.List;

public class Model {
    public Model(ModelImpl a0) { }
    public ModelImpl getModelImpl() { return null; }
    public List getModelComponents(Class a0) { return null; }
    public ModelComponent getComponent(String a0) { return null; }
    public void addComponent(ModelComponent a0) {  }
    public void removeComponent(ModelComponent a0) {  }
    public void setModelComponents(HashMap a0) {  }
    public void setTransmutable(boolean a0) {  }
    public void sanitizeRef(String a0, String a1) {  }
    public void sanitizeRefs() {  }
    public void reloadModel() {  }
}
