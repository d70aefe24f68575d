package oracle.bali.xml.gui.jdev;

import oracle.ide.model.Project;

public class JDevXmlContext {
    public Project getProject() { return null; }
}
