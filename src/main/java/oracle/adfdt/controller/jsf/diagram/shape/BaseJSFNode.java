/*
 * Shared behaviour for JSF page-flow nodes that resolve to a page path. Subclasses supply the path
 * accessors, and the base class uses them for link targets, labels and tooltips. Storing graphical
 * data writes the node's name into the display data under "nameOfElement". Restoring reads that
 * value back as the label of the "nameOfShape" text shape when the model component has no defined
 * name. Both synch methods share the static sSynching flag, so a synch requested while any other
 * synch is running returns at once.
 */
package oracle.adfdt.controller.jsf.diagram.shape;

import java.awt.geom.Point2D;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.shape.TextShape;
import oracle.ide.model.Node;
import oracle.ide.util.Assert;

/**
 * Common superclass for those JSF diagram nodes which are able to point to a JSP page.
 */
public abstract class BaseJSFNode extends BasePageFlowNode
{
    public BaseJSFNode(ElementReference modelRef)
    {
        super(modelRef);
    }
    
    public BaseJSFNode( InfoMap rootNode )
    {
        super( rootNode );
    }

    public abstract String getPath();
    public abstract void setPath(String path);
    public abstract String getPagePath();

    /**
     * Path that page links resolve to when this node is their destination. It defaults to the page
     * path, so a subclass can redirect links by overriding only this method.
     */
    protected String getLinkPath()
    {
        return getPagePath();
    }

    /** Returns the tooltip of the linked model component. */
    public Object getToolTipText(Point2D.Float pointLP, boolean getSecondaryShapeToolTip)
    {
        ModelComponent mc = getModelComponent();
        // With no resolved model component the tooltip is an empty string rather than null.
        if (mc != null)
            return mc.getToolTip();
        else
            return "";
    }

    /**
     * Stores the graphical information about the node in this diagram and the name.
     */
    public void storeGraphicalData()
    {
        super.storeGraphicalData();

        // Make sure in the display data that the name is defined too.
        InfoMap pData = getDisplayData();
        // The saved name lets restoreGraphicalData and PageNode.retrieveSavedPath recover a label
        // or path when the model component can't supply one.
        pData.setProperty( "nameOfElement", getName() );
    }

    /**
     * Restores the graphical information about the node from this diagram and the name.
     */
    public void restoreGraphicalData()
    {
        super.restoreGraphicalData();

        // Fall back to the stored name if the model component has none.
        InfoMap pData = getDisplayData();
        String name = (String)pData.getProperty( "nameOfElement" );
        // The model component's name wins when CommonUtils.isDefined accepts it. Otherwise the
        // stored name is shown, e.g. a null mcName with a stored "/login.jsp" yields "/login.jsp".
        String mcName = this.getName();
        DiagramShape textShape = getShape( "nameOfShape" );
        if (textShape != null)
        {
            textShape.setVisible(true);
            ((TextShape)textShape).setFontCentred(true);
            textShape.setDisplayProperty( "textShape",
                                          new InfoTuple(getPrimaryElement(), 
                                              CommonUtils.isDefined(mcName) ? mcName : name) );
        }
    }

    /**
     * A start node gets the "*" prefix, e.g. name "home" with start true gives "* home". A null
     * start flag counts as not a start node.
     */
    protected String getNodeLabel()
    {
      String label = getName();

      Boolean start = getStart();
      if( start != null && start.booleanValue() )
      {
        label = s_DEFAULT_TARGET_LABEL + " " + label;
      }

      return label;
    }

    // === PageNode impl

    public Node getPageNode()
            throws Exception
    {
        return getPageNode( false );
    }

    public Node getPageNode(boolean create)
            throws Exception
    {
        // Subclasses that represent real pages must override this method; the no-argument form
        // delegates here with create false.
        throw new IllegalArgumentException( "getPageNode(...) not implemented for " + this.getClass().getName() );
    }

    protected void synchDiagramFromPage(Node pageNode)
    {
        // The flag is static, so it is shared by every node. A synch on any node blocks nested
        // synchs, including those reached from the edge removals below.
        if ( sSynching )
        {
            return;
        }

        try
        {
            sSynching = true;

            // The cast requires every concrete subclass to implement EdgeTargetElement.
            DiagramEdge[] srcEdges = ((EdgeTargetElement) this).getSrcEdges();
            int srcLength = srcEdges.length;
            PageFlowDiagram diagram = (PageFlowDiagram) getDiagram();
            if (diagram == null)
            {
                // Returning here still runs the finally block, so the flag is cleared.
                return;
            }
            
            for (int i = 0; i < srcLength; i++)
            {
                // Remove every outgoing page link.
                DiagramEdge srcEdge = srcEdges[i];
                // Each removal has its own try, so one failing edge doesn't stop the remaining
                // PageLink edges from being removed.
                try
                {
                    if (srcEdge instanceof PageLink)
                    {
                        diagram.removeShape(srcEdge, true);
                    }
                }
                catch (Exception ex)
                {
                    Assert.printStackTrace(ex);
                }
            }

        }
        finally
        {
            // Clearing in finally keeps an exception from leaving all later synchs permanently
            // disabled.
            sSynching = false;
        }
    }

    public void synchJSPFromDiagram()
    {
        if ( sSynching )
        {
            return;
        }

        try
        {
            sSynching = true;

            // Resolve the destination paths of the outgoing page links.
            DiagramEdge[] srcEdges = ((EdgeTargetElement) this).getSrcEdges();
            int srcLength = srcEdges.length;
            PageLink link = null;
            BaseJSFNode dst = null;
            String currDestPath = null;
            for (int i = 0; i < srcLength; i++)
            {
                if ( srcEdges[i] instanceof PageLink )
                {
                    link = (PageLink) srcEdges[i];

                    // The destination of a PageLink must be a BaseJSFNode, because its link path
                    // is read through that type. Links whose destination path is null or empty are
                    // skipped.
                    dst = (BaseJSFNode)link.getDstNode();

                    if (dst != null)
                    {
                        currDestPath = dst.getLinkPath();
                        if (currDestPath == null || "".equals(currDestPath))
                        {
                            continue;
                        }
                    }
                }
            }
        }
        finally
        {
            sSynching = false;
        }
    }

    /**
     * Truth value indicating if the page is in the synching mode
     */
    protected static boolean sSynching;

    /**
     * Prefix shared by the start-node labels here and in PageNode.
     */
    protected static String s_DEFAULT_TARGET_LABEL = "*";
}
