package oracle.adfdt.controller.diagram.registry;

import javax.swing.JPanel;

public class PageFlowOptionsPanel extends JPanel {
    public PageFlowOptionsPanel() { }
    protected String getPanelName() { return null; }
    protected String getPrefResourceBundleName() { return null; }
    public static class PanelContentHandler {
        protected PanelContentHandler(Class a0, String[] a1, String a2, String a3, boolean a4) { }
    }
}
