/*
 * Supplies the JSF values for the page-flow options panel: a fixed panel name and the name of the
 * resource bundle class for its preferences. The nested PanelContentHandler channels its three
 * public constructors into one protected constructor, which hands JSFOptionsPanel.class and null
 * keys to the base handler. The main method shows the panel alone in a frame.
 */
package oracle.adfdt.controller.jsf.diagram.registry;

import java.awt.BorderLayout;

import javax.swing.JFrame;

import oracle.adfdt.controller.diagram.registry.PageFlowOptionsPanel;

/**
 * Options panel of the JSF diagram.
 */
public class JSFOptionsPanel extends PageFlowOptionsPanel
{
    /**
     * Returned unchanged by getPrefResourceBundleName.
     */
    private static final String _BUNDLE_CLASS = "oracle.adfdt.controller.jsf.diagram.res.JSFPrefResource";

    /**                                                     
     * Constructor.<p>
     */ 
    public JSFOptionsPanel()
    {
        super();
    }

    /** 
     * The name of the technology-specific OptionsPanel.
     */
    protected String getPanelName()
    { 
        return "JSFOptionsPanel";
    }

    /**
     * The resource bundle class name. 
     */
    protected String getPrefResourceBundleName()
    {
        return _BUNDLE_CLASS;
    }

    /**
     * Main method for off-line testing.
     * 
     * @param argv String arguments
     */
    public static void main(String[] argv)
    {
        JFrame frame = new JFrame("Test");

        frame.getContentPane().setLayout(new BorderLayout());
        // "Center" is the same constraint as BorderLayout.CENTER, so the panel fills the content
        // pane.
        frame.getContentPane().add("Center", new JSFOptionsPanel());
        // Sizes the frame to the panel's preferred size before it is shown.
        frame.pack();
        frame.setVisible(true);
    }


    /**
     *  PanelContentHandler for JSFOptionsPanel.<p>
     */
    public static class PanelContentHandler extends PageFlowOptionsPanel.PanelContentHandler
    {
        public PanelContentHandler(String presentationName)
        {
            // Uses the default namespace "displayPreference" and false for the initial selection.
            this("displayPreference", presentationName, false);
        }

        public PanelContentHandler(String namespace, String presentationName)
        {
            this(namespace, presentationName, false);
        }

        public PanelContentHandler(String namespace, 
                                   String presentationName, 
                                   boolean isInitialSelection)
        {
            // The keys passed to the base handler are null.
            this(JSFOptionsPanel.class, 
                 null, 
                 namespace, 
                 presentationName, 
                 isInitialSelection);
        }


        /**
         * Protected, so a subclass of this handler can pass its own panel class and keys.
         */
        protected PanelContentHandler(Class panelClass, String[] keys, String namespace, 
                                   String presentationName, boolean isInitialSelection)
        {
            super(panelClass, keys, namespace, presentationName, isInitialSelection);
        }
    }

}
