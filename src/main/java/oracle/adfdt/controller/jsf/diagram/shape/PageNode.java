/*
 * Diagram node for a page, identified by a page path that lives on a PlainPage model component.
 * Its name is that path. setName refuses a name already used by another shape. setPagePath ignores
 * empty, root and dot-prefixed paths, normalises the rest with Utils.derivePagePath for the
 * project's technology scope, and notifies the change. When no component resolves, getPagePath
 * links one from the "nameOfElement" value saved in display data. getPageNode finds or creates the
 * page's IDE node and aligns the path with that node's URL; gotoPage uses it to open the page in
 * an editor.
 */
package oracle.adfdt.controller.jsf.diagram.shape;

import java.awt.Color;
import java.awt.Frame;

import javax.swing.JOptionPane;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFDiagramUtils;
import oracle.adfdt.controller.jsf.diagram.model.PathHolder;
import oracle.adfdt.controller.jsf.diagram.model.PlainPage;
import oracle.adfdt.controller.jsf.diagram.registry.RPageNode;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.UnresolvedElementException;
import oracle.bm.diagrammer.Diagram;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.TextNode;
import oracle.ide.util.Assert;

/**
 * A PageFlow shape which represents a Page.
 */
public class PageNode extends BaseJSFNode implements Page, ModelComponentClient
{
    private boolean mSavedPathRetrieved = false;
    /**
     * Last node returned by getPageNode, compared on the next call to detect a change.
     */
    private Node mPageNode;

    public PageNode(ElementReference modelRef)
    {
        super(modelRef);
    }

    public PageNode(InfoMap rootNode)
    {
        super(rootNode);
    }

    // === DiagramNode impl

    public String getName()
    {
        return getPath();
    }

    public void setName(String name)
    {
        PageFlowDiagram diagram = (PageFlowDiagram) getDiagram();
        if (diagram == null)
        {
            return;
        }
        // A non-empty lookup that doesn't contain this node means another shape already uses the
        // name. The user is warned and nothing changes; renaming a node to its own name passes.
        if (diagram.getShape(name).size() > 0 && !diagram.getShape(name).contains(this))
        {
            JOptionPane.showMessageDialog(
                    Ide.getMainWindow(),
                    Res.format(Res.SET_PAGE_LABEL_TEXT, name),
                    Res.getString(Res.SET_PAGE_LABEL_TITLE),
                    JOptionPane.WARNING_MESSAGE);
            return;
        }
        setPagePath(name);
    }


    public String getPath()
    {
        return getPagePath();
    }

    public void setPath(String path)
    {
        setPagePath(path);
    }

    // === getters and setters
    public String getPagePath()
    {
        String returnValue = null;
        try
        {
            // The cast requires the component to be a PathHolder; a failure is caught below and
            // yields null.
            PathHolder page = (PathHolder)getModelComponent();
            // Without a model component, restore it from the saved path.
            if (page == null)
            {
                // This call still returns null even after retrieveSavedPath links a component. The
                // path is only available on the next call.
                retrieveSavedPath();
            }
            else
            {
                returnValue = page.getPath();
            }
        }
        catch (Exception e)
        {
            returnValue = null;
        }

        return returnValue;
    }


    /**
     * Sets the page path of the linked model component.
     *
     * @param aPath the JSP path to associate with this node.
     */
    public void setPagePath(String aPath)
    {
        // Make sure checks for null pointers.
        if (!Utils.isDefined(aPath) || "/".equals(aPath) || aPath.charAt(0) == '.' ||
                aPath.startsWith("/."))
        {
            // Examples that return without change: "/", "./a.jsp" and "/.x". A value like
            // "/pages/a.jsp" goes on to be normalised. isDefined runs first, so charAt is reached
            // only for values it accepts.
            return;
        }
        
        Diagram diagram = getDiagram();
        if (diagram == null)
        {
            return;
        }       

        try
        {
            aPath = Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(diagram.getApplicationContext()
                                                                      .getProject()).getTechnologyScope(),
                                          aPath);

            // A null component throws here; the exception is caught below and the path stays
            // unchanged.
            PlainPage page = (PlainPage)getModelComponent();
            page.setPath(aPath);
            notifyChange();
        }
        // If the element can't be resolved, print the trace and don't do anything.
        catch (UnresolvedElementException ure)
        {
            Assert.printStackTrace();
        }
        catch (Exception e)
        {
            Assert.printStackTrace();
        }
    }


    protected void notifyChangeInternal()
            throws Exception
    {
        super.notifyChangeInternal();
        
        Diagram diagram = getDiagram();
        if (diagram == null)
        {
            return;
        }

        // Fix up the path to
        // correspond to what the user had originally selected.
        String path = this.getPagePath();
        // If normalisation alters the stored path, it is written back through setPagePath.
        String nicePath = 
            Utils.derivePagePath(
                    TechnologyScopeConfiguration.getInstance(
                            diagram.getApplicationContext().getProject()).getTechnologyScope(), path);
        if (path != null && nicePath != null && !path.equals(nicePath))
        {
            this.setPagePath(nicePath);
        }                

        // Refreshes "nameOfElement" in the display data, which retrieveSavedPath relies on.
        storeGraphicalData();

        // update the JSP page with diagram data
        synchJSPFromDiagram(); // progagate from here to the Jsp Page
    }

    protected String getNodeLabel()
    {
        String label = getPagePath();

        Boolean start = getStart();
        if (start != null && start.booleanValue())
        {
            label = s_DEFAULT_TARGET_LABEL + " " + label;
        }

        return label;
    }

    public void retrieveSavedPath()
    {
        InfoMap pData = getDisplayData();

        String savedPath = (String)pData.getProperty("nameOfElement");

        // Find or create the page component for the saved path and link to it.
        try
        {
            // The application context must be a PageFlowEditor. The saved path is the key used to
            // look up the component; when none exists, a PlainPage is created, added and given
            // that path before the primary element is pointed at its id.
            Model model = ((PageFlowEditor)getDiagram().getApplicationContext()).getModelNode().getModel();
            PlainPage page = (PlainPage)model.getComponent(savedPath);
            if (page == null)
            {
                page = new PlainPage();
                model.addComponent(page);
                page.setPath(savedPath);
            }
            ElementReference elemRef =
                ElementReference.createElementReference(page.getId(),
                    ((RPageNode)getRegisteredShape()).getType());
            internalSetPrimaryElement(elemRef);
        }
        catch (Exception e)
        {
            Assert.printStackTrace();
        }
    }

    public Node getPageNode(boolean create)
            throws Exception
    {
        TextNode node = null;

        String path = getPagePath();
        JSFDiagram diagram = (JSFDiagram)getDiagram();
        if (diagram == null)
        {
            return null;
        }

        // The short label chooses the page type for the lookup. A null model component throws
        // here, and the exception goes to the caller.
        if (getModelComponent().getShortLabel().equals("JSFPage"))
        {
            node = JSFDiagramUtils.getPageNode(diagram, path, create, CommonUtils.PAGE_TYPE_JSF);
        }
        else
        {
            node = JSFDiagramUtils.getPageNode(diagram, path, create);
        }

        Project project = diagram.getApplicationContext().getProject();
        // With a node found, the path becomes the node URL relative to the project's HTML root
        // directory; otherwise the current path is kept.
        path = node != null ? Utils.extractRelativeUri(Utils.getHtmlRootDirectory(project),
                                                       node.getURL()) : path;

        // nodeChanged is true when the found node differs from mPageNode, including a newly
        // missing node; it is false when both are null.
        boolean nodeChanged = ( node == null && node != mPageNode ) ||
                ( node != null && ! node.equals( mPageNode ) );
        mPageNode = node;

        // If the page node has been created or changed, reset the path of this page to the
        // JSP url if it is defined. Otherwise, use the default page path.
        if ((create || nodeChanged) )
        {
            if (!Utils.isDefined(path))
            {
                // An undefined path falls back to the diagram's default page path.
                path = DiagramUtils.getDefaultPagePath(diagram, PageNode.class);
            }
            setPagePath(path);
            notifyChange();
        }

        return node;
    }

    public void invokeAction(Frame modalContext)
    {
        gotoPage(modalContext);
    }

    public void gotoPage(Frame modalContext)
    {
        Diagram diagram = getDiagram();
        if (diagram == null)
        {
            return;
        }

        Project project = diagram.getApplicationContext().getProject();
        String path = getPagePath();

        Node node = null;
        try
        {
            // Lookup only; any failure is treated as no page node.
            node = getPageNode(false);
        }
        catch (Exception ex)
        {
            node = null;
        }
        if (node == null)
        {
            // With no page node yet, the path is normalised before it is used to create one.
            path =
                    Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(project)
                                         .getTechnologyScope(), path);
        }

        // Didn't select a destination, so just bail out
        if (path == null || path.length() == 0)
        {
            return;
        }

        setPagePath(path);
        boolean editorShown = false;

        if (node == null)
        {
            try
            {
                // A node created here comes from getPageNode(true), and editorShown being true
                // skips the showEditor call at the end.
                editorShown = true;
                node = getPageNode(editorShown);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // If creation fails, the method returns without refreshing the diagram or opening
                // an editor.
                return;
            }
        }

        String newPath = getPagePath();
        // getPageNode may reset the path from the node's URL; a changed path triggers a diagram
        // refresh.
        if (!path.equals(newPath))
        {
            // Refresh the diagram when the path was changed.
            ( (JSFDiagram) getDiagram() ).refreshDiagram();
        }

        // Now that we have the path set and the node, open the page in the editor.
        if (node != null)
        {
            if (!editorShown)
            {
                Utils.showEditor(project, node);
            }
        }
    }

    public void synchPage()
    {
        try
        {
            // Looks up the page node without creating one and passes it to synchDiagramFromPage,
            // which removes the outgoing PageLink edges. Any exception is swallowed.
            Node node = getPageNode(false);

            // synch the diagram with the JSP
            synchDiagramFromPage(node);
        }
        catch (Exception ex)
        {
            ;
        }
    }
    
    

    protected Color getThumbnailFillColor()
    {
        return sThumbnailFillColor;
    }

    /**
     * One shared colour instance is used for the thumbnail fill of every page node.
     */
    private static final Color sThumbnailFillColor = new Color(250, 247, 245);
}
