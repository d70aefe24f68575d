package oracle.bali.xml.addin;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Project;

public class XMLSourceNode extends DeployableTextNode {
    public XmlModel getModel(Project a0) { return null; }
    public void attach(Object a0) {  }
    public void detach(Object a0) {  }
}
