package oracle.adfdt.controller.jsf.diagram;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.navigator.NavigatorManager;

public class FacesConfigNodeMenuListener implements ContextMenuListener {

    // Node class this listener is registered for, resolved by name on first use
    static Class facesConfigNodeClass;

    public void initialize() {
        NavigatorManager manager = NavigatorManager.getWorkspaceNavigatorManager();
        manager.
            addContextMenuListener(this,
                                   facesConfigNodeClass == null ? facesConfigNodeClass = 
                                                                  classForName("oracle.jdevimpl.webapp.faces.config.FacesConfigNode") : facesConfigNodeClass);
    }

    /**
     * Menus are left unchanged; this listener only supplies the default action.
     */
    public void menuWillShow(ContextMenu contextMenu) {
    }

    public void menuWillHide(ContextMenu contextMenu) {
    }

    public boolean handleDefaultAction(Context context) {
        // Returns whatever the diagram helper reports as handled.
        return JSFDiagramUtils.handleOpenLargeDiagram(context, null);
    }

    static Class classForName(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException classnotfoundexception) {
            // The checked lookup failure becomes an Error so classForName can be used inside an
            // expression; a missing node class fails registration with NoClassDefFoundError.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
