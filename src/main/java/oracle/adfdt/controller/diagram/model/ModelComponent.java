package oracle.adfdt.controller.diagram.model;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.ide.controller.IdeAction;

public class ModelComponent implements IModelComponent {
    public String getShortLabel() { return null; }
    protected Class getImplClass() { return null; }
    public IdeAction[] getAllowedActions() { return null; }
    public String getToolTip() { return null; }
    public boolean isReady() { return false; }
    public Object getRegisteredShape(PageFlowDiagram a0) { return null; }
    public ModelComponentImpl getModelComponentImpl() { return null; }
    public void setModelComponentImpl(ModelComponentImpl a0) {  }
    public String getId() { return null; }
    public void setId(String a0) {  }
    public String getLabel() { return null; }
    public void setLabel(String a0) {  }
    public void setVisible(boolean a0) {  }
    public ModelComponent copy() { return null; }
    protected void notifyPropertyChange(String a0, String a1, String a2) {  }
}
