/*
 * Registers the JSF navigation diagram with the IDE and ties faces-config files to it. initialize
 * makes JSFEditor available for FacesConfigNode and routes the faces-config node menu to this
 * package's controller. It also registers a layout that shows the palette and inspector, adds the
 * palette listener and context, and registers the addin as a composite-file proxy. As that proxy,
 * getCompositeFileURLs reports the faces-config file together with its diagram model file, so that
 * a change to one file refreshes both. Menu actions for the application menu bar are kept in one
 * static instance.
 */
package oracle.adfdt.controller.jsf.diagram;

import java.net.URL;
import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.jsf.addin.AddinArb;
import oracle.adfdt.controller.jsf.addin.JSFPaletteContext;
import oracle.adfdt.controller.jsf.addin.JSFPaletteListener;
import oracle.adfdt.controller.jsf.addin.JSFProjectMigrator;
import oracle.adfdt.controller.jsf.addin.JSFProjectObserver;
import oracle.adfdt.controller.jsf.diagram.registry.RDiagram;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.adfdt.controller.util.NodeFactoryObserver;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bm.addinUtil.ModelAddin;
import oracle.bm.diagrammer.registry.RegisteredDiagramAddin;
import oracle.ide.composite.CompositeFileElementProxy;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.editor.EditorManager;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.palette.PaletteManager;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMenuListener;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class JSFModelAddin
    extends ModelAddin implements CompositeFileElementProxy
{

    /**
     * The no-argument form supplies the RDiagram registration; subclasses may pass another.
     */
    public JSFModelAddin()
    {
        this(new RDiagram());
    }

    protected JSFModelAddin(RegisteredDiagramAddin rd)
    {
        super(rd);
    }

    public void initialize()
    {
        super.initialize();
        EditorManager editorManager;
        editorManager = EditorManager.getEditorManager();
        // register the node with the editor manager
        EditorManager.getEditorManager().register(this,
            new Class[] {FacesConfigNode.class});
        // The menu listener is set up, and the faces-config menu then delegates to this addin's
        // JSFProjectMenuController.
        mFacesConfigNodeMenuListener.initialize();
        FacesConfigMenuListener.setDelegateController(mJSFProjectMenuController);

        // When a FacesConfigNode opens in JSFEditor, this named preferred layout applies
        // sDiagramLayout.
        editorManager.registerPreferredLayoutListener(FacesConfigNode.class,
            JSFEditor.class,
            AddinArb.getString(AddinArb.NAVIGATION_DIAGRAM_LAYOUT_NAME),
            sDiagramLayout);
        PaletteManager.getPaletteManager().addPaletteDisplayableListener(sJSFPaletteListener);
        PaletteManager.getPaletteManager().registerPaletteContext("JSF Navigation Diagram", new JSFPaletteContext());
        // register for composite refresh events
        CompositeFileElementRegistry.registerCompositeProxy(this);

        // Project migration is set up, then every Project node the factory handles is observed
        // through JSFProjectObserver.
        JSFProjectMigrator.initProjectMigrator();
        // observe project nodes

        NodeFactory.attach(new NodeFactoryObserver(new JSFProjectObserver()),
            Project.class);
    }

    public Class getEditorClass()
    {
        return JSFEditor.class;
    }

    public Class getCompositeElementClass()
    {
        return FacesConfigNode.class;
    }

    public URL[] getCompositeFileURLs(Element node)
    {

        // when one file changes, the others need to change as well.
        ArrayList  urls = new ArrayList();
        // The element is expected to be a FacesConfigNode, the class this proxy reports in
        // getCompositeElementClass.
        FacesConfigNode configNode = (FacesConfigNode)node;

        URL url = configNode.getURL();

        JSFModelNode modelNode = null;
        Project project = null;
        // The project comes from the config node's XML context; with no context or project only
        // the config file's URL is returned.
        JDevXmlContext xmlContext = configNode.getXmlContext((Project)null);

        // the config node's url comes first
        urls.add(url);

        if (xmlContext != null)
          project = xmlContext.getProject();

        if (project != null)
          modelNode = Utils.getModelNode(project, url, false);

        // add the model node's url if its file exists
        if (modelNode != null)
        {
            if( modelNode != null )
            {
                URL murl = modelNode.getURL();
                // The diagram file is added only when it exists on disk, so a faces-config with no
                // saved diagram yields a one-element array.
                if( URLFileSystem.exists( murl) )
                    urls.add( murl );
            }
        }

        return (URL[])urls.toArray(new URL[0]);
    }

    public static MenuActions getMenuActions()
    {
        return sMenuActions;
    }

    // menuListener for the faces-config node
    private final FacesConfigNodeMenuListener mFacesConfigNodeMenuListener = new FacesConfigNodeMenuListener();
    // functional controller for the node menu
    private final JSFProjectMenuController mJSFProjectMenuController = new JSFProjectMenuController();
    // menuActions for the application menubar
    private static final MenuActions sMenuActions = new MenuActions();
    // diagram layout listener
    private static final PreferredLayoutListener sDiagramLayout = new PreferredLayoutListener()
    {
        // Opening the diagram layout turns on the palette and the property inspector.
        public void onInitializeLayout(oracle.ide.layout.PreferredLayoutEvent preferredlayoutevent)
        {
            Layout layout = preferredlayoutevent.getLayout();
            layout.setProperty("Layout.ShowPalette", Boolean.TRUE.toString());
            layout.setProperty("Layout.ShowInspector", Boolean.TRUE.toString());
        }

        // Nothing more is done when the layout becomes active.
        public void onPreferredLayoutActivate(oracle.ide.layout.PreferredLayoutEvent preferredlayoutevent)
        {
        }
    };
    // palette displayable listener
    private static final JSFPaletteListener sJSFPaletteListener;

    /**
     * The palette listener is created when the class loads, before any initialize call registers
     * it with the palette manager.
     */
    static
    {
        sJSFPaletteListener = new JSFPaletteListener();
    }
}
