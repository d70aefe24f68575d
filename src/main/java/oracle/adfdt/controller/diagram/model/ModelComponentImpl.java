package oracle.adfdt.controller.diagram.model;


public class ModelComponentImpl {
    public void initialize() {  }
    protected Class getComponentClass() { return null; }
    public String getImageLocation() { return null; }
    public String getToolTip() { return null; }
    public String getId() { return null; }
    public void setId(String a0) {  }
    public String getLabel() { return null; }
    public void setLabel(String a0) {  }
    public boolean isReady() { return false; }
    public ModelImpl getModel() { return null; }
    public void setModel(ModelImpl a0) {  }
}
