package oracle.jdevimpl.webapp.faces.config;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;

public class FacesConfigNode extends XMLSourceNode {
    public FacesConfig getFacesConfig(Project a0) { return null; }
    public JDevXmlContext getXmlContext(Project a0) { return null; }
}
