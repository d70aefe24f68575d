/*
 * Registers the JSF page flow diagram under the type "oxd_faces". It supplies the JSF view,
 * diagram, editor and model-node classes, the component that registers the shapes, and the
 * preferences handler class. Drop handling works in two steps. canBeDroppedOnDiagram decides which
 * elements are accepted. createShapeFromDroppedElement then turns a dropped file node into a new
 * JSFPage shape, named by its path relative to the project's HTML root, or returns null.
 */
package oracle.adfdt.controller.jsf.diagram.registry;

import java.net.URL;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.registry.RPageFlowDiagram;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFDiagramUtils;
import oracle.adfdt.controller.jsf.diagram.JSFDiagramView;
import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.JSFModelNode;
import oracle.adfdt.controller.jsf.diagram.shape.BaseJSFNode;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.diagrammer.registry.RBaseDiagramComponent;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * Registration of the JSF page flow diagram.
 */
public class RDiagram extends RPageFlowDiagram
{
    public RDiagram()
    {
        // This is the same type string that RJSFDiagramComponent passes to its base.
        this("oxd_faces");
    }

    /**
     * Protected, so a subclass can reuse this registration under another diagram type.
     */
    protected RDiagram(String diagramType)
    {
        super(diagramType);
    }

    /**
     * Subclasses can override this to provide an object
     * that implements the RBaseDiagramComponent interface.
     *
     * @return The base diagram component
     */
    protected RBaseDiagramComponent getBaseDiagramComponent()
    {
        // Builds a new component on each call.
        return new RJSFDiagramComponent();
    }

    protected Class getDiagramViewClass()
    {
        return JSFDiagramView.class;
    }

    protected Class getDiagramClass()
    {
        return JSFDiagram.class;
    }

    protected Class getEditorClass()
    {
        return JSFEditor.class;
    }

    protected Class getModelNodeClass()
    {
        return JSFModelNode.class;
    }

    public Object getPreferencesUIForDiagram()
    {
        // Returns the handler class itself, not an instance.
        return JSFOptionsPanel.PanelContentHandler.class;
    }

    protected boolean canBeDroppedOnDiagram(Object element)
    {
        return JSFDiagramUtils.canBeDroppedOnDiagram(element);
    }

    protected DiagramShape createShapeFromDroppedElement(Project prj, PageFlowDiagram diag, 
                                                         Object elem) throws Exception
    {
        DiagramShape cs = null;
        // The cast throws ClassCastException for any element that is not a DeployableTextNode, and
        // the exception propagates through the throws clause.
        DeployableTextNode node = (DeployableTextNode)elem;
        URL htmlRoot = J2eeSettings.getInstance(prj).getHtmlRootDirectory();
        URL url = node.getURL();
        String name = CommonUtils.extractRelativeUri(htmlRoot, url);
        // only files below the HTML root become pages
        if (url.getFile().startsWith(htmlRoot.getFile()))
        {
            // A name with no slash is left as it is. Otherwise a missing leading slash is added,
            // for example "pages/a.jspx" becomes "/pages/a.jspx".
            int pos = name.lastIndexOf("/");
            if (pos == -1)
                pos = 0;
            else
            if (!name.startsWith("/"))
            {
                name = "/" + name;
                pos++;
            }

            cs = null;
            // A shape is made only when none already has this name, so dropping the same page a
            // second time returns null.
            if (diag.getShape(name).size() == 0)
            {
                // RJSFDiagramComponent registers "JSFPage" with RJSFPageNode, a subclass of
                // RPageNode, so this cast holds.
                RPageNode rn = (RPageNode)diag.getRegisteredShape("JSFPage");
                cs = (PageNode)rn.createNode(diag);
                // The document is set only when the new node is not yet tied to a diagram.
                if (((BaseJSFNode)cs).getDiagram() == null)
                    ((BaseJSFNode)cs).setDocument(diag);
                ((BaseJSFNode)cs).setName(name);
                ((Page)cs).setPagePath(name);
            }
        }
        // The result is null when the file lies outside the HTML root or the page is already on
        // the diagram.
        return cs;
    }

}
