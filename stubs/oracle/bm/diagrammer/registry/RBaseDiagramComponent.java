package oracle.bm.diagrammer.registry;

import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.dropHandler.BaseDropHandler;
import oracle.bm.diagrammer.resolve.BaseModelBridge;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

public class RBaseDiagramComponent {
    public RBaseDiagramComponent(String a0, boolean a1) { }
    public void addPopupItems(DiagramElement a0, ContextMenu a1, PopupMenu a2) throws Exception {  }
    public void registerElements() {  }
    protected void registerDropHandlers() {  }
    protected void registerModelBridges() {  }
    protected void registerReceivers() {  }
    public Object getPreferencesUIForDiagram() { return null; }
    protected void registerShape(String a0, Class a1, boolean a2) {  }
    protected void registerDropHandler(String a0, BaseDropHandler a1) {  }
    protected void registerModelBridge(BaseModelBridge a0) {  }
    protected void registerReceiver(IdeAction a0, Object a1) {  }
}
