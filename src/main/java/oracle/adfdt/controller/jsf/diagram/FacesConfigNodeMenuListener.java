/*
 * Hooks faces-config nodes in the workspace navigator so that their default action opens the large
 * JSF diagram, and leaves the context menu itself unchanged.
 */
package oracle.adfdt.controller.jsf.diagram;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.navigator.NavigatorManager;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class FacesConfigNodeMenuListener implements ContextMenuListener {

    public void initialize() {
        // Nothing is hooked until initialize runs, and the registration is keyed to
        // FacesConfigNode.
        NavigatorManager manager = NavigatorManager.getWorkspaceNavigatorManager();
        manager.
            addContextMenuListener(this,
                                   FacesConfigNode.class);
    }

    public void menuWillShow(ContextMenu contextMenu) {
    }

    public void menuWillHide(ContextMenu contextMenu) {
    }

    public boolean handleDefaultAction(Context context) {
        // Returns the utility's result and passes null for its second argument.
        return JSFDiagramUtils.handleOpenLargeDiagram(context, null);
    }
}
