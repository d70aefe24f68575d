package oracle.jdevimpl.webapp.faces.config.editor;

import oracle.ide.editor.Editor;

public class FacesConfigEditor extends Editor {
    public boolean isVisible() { return false; }
}
