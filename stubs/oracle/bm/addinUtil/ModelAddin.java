package oracle.bm.addinUtil;

import oracle.bm.diagrammer.registry.RegisteredDiagramAddin;

public class ModelAddin {
    public ModelAddin(RegisteredDiagramAddin a0) { }
    public void initialize() {  }
    public Class getEditorClass() { return null; }
}
