package oracle.jdeveloper.model;

import oracle.ide.model.DeployableTextNode;

public class JspSourceNode extends DeployableTextNode {

}
