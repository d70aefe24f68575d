/*
 * Diagram edge for a JSF navigation transition, backed by a model component that is resolved
 * lazily from the primary element reference and then cached. Its label and path are read from and
 * written to that component. A rename is refused with an error dialog when another transition from
 * the same source into the same destination already has an equal label. notifyChange keeps the
 * element reference in step with the component id, re-derives the transition path from the
 * destination page while keeping the original query string, and refreshes the "srcWithershins"
 * label shape. The edge listens to its page-flow diagram from initShape until the diagram closes.
 */
package oracle.adfdt.controller.jsf.diagram.shape;

import java.awt.geom.Point2D;

import javax.swing.JOptionPane;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowDiagramListener;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.model.Transition;
import oracle.adfdt.controller.diagram.registry.RPageFlowShape;
import oracle.adfdt.controller.diagram.shape.Customizer;
import oracle.adfdt.controller.jsf.diagram.model.JSFPage;
import oracle.adfdt.controller.jsf.diagram.model.JSFPageTransition;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.shape.BaseDiagramEdge;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.shape.TextShape;
import oracle.bm.diagrammer.shape.helper.ArrowHead;
import oracle.bm.diagrammer.shape.layout.BaseEdgeLayoutManager;
import oracle.bm.util.alert.CWException;
import oracle.ide.Ide;
import oracle.ide.util.Assert;

public class JSFTransition extends BaseDiagramEdge
        implements PageFlowDiagramListener, ModelComponentClient, Customizer
{
    public JSFTransition(ElementReference modelRef, EdgeTargetElement source, EdgeTargetElement dest)
    {
        super(modelRef, source, dest);
        // Both constructors add the arrowhead, so edges created new and edges restored from a
        // saved InfoMap look the same.
        addArrowhead();
    }

    public JSFTransition( InfoMap rootNode )
    {
        super( rootNode );
        addArrowhead();
    }
    
    public void customize(){
        // Does nothing while the edge isn't on a diagram.
        if(getDiagram() != null)
            CommonUtils.customize(getDiagram().getApplicationContext().getContext());
    }
    

    public void initShape(boolean forInit, boolean storeIfRestoring)
            throws CWException
    {
        super.initShape(forInit, storeIfRestoring);
        // Registration requires the owning diagram to be a PageFlowDiagram; diagramClosing removes
        // it again.
        initListeners();
    }

    // ModelComponent client impl -------------------------------------------------------------

    public ModelComponent getModelComponent()
    {
        // Only a non-null result is cached, so a failed resolution is retried on every later call.
        // Until one succeeds, callers get null.
        if ( getCachedModelComponent() == null )
        {
            // Resolve the linked model component lazily.
            try
            {
                ElementReference ref = getPrimaryElement();
                setCachedModelComponent(
                  (ModelComponent) ref.getElementReferenced( getDiagram().getApplicationContext() ) );
            }
            catch (Exception e)
            {
                Assert.printStackTrace();
                return null;
            }
        }
        return getCachedModelComponent();
    }

    protected ModelComponent getCachedModelComponent()
    {
        return mModelComponent;
    }

    /**
     * Implements ModelComponentClient.setModelComponent().
     */
    public void setModelComponent( ModelComponent modelComponent )
    { 
        // Replaces the cached component; passing null makes the next getModelComponent resolve it
        // again from the primary element.
        setCachedModelComponent(modelComponent);
    }

    protected void setCachedModelComponent(ModelComponent modelComponent)
    {
        mModelComponent = modelComponent;
    }

    private void initListeners()
    {
        ((PageFlowDiagram) getDiagram()).addPageFlowDiagramListener(this);
    }

    private void removeListeners(PageFlowDiagram diagram)
    {
        // inactive the page listener ...
        diagram.removePageFlowDiagramListener(this);
    }

    public String getName()
    {
        String returnValue = null;
        // Any failure, including a missing model component, yields a null name instead of an
        // exception.
        try
        {
          ModelComponent mc = getModelComponent();
          returnValue = mc.getLabel();
        }
        catch (Exception e)
        {
            returnValue = null;
        }

        return returnValue;
    }

    public void setName(String name)
    {
        // Undefined names are ignored and the label is left as it is.
        if (!Utils.isDefined( name ))
        {
            return;
        }
        ModelComponent mc = getModelComponent();
        // Twins are searched among all edges arriving at the same destination. A twin is another
        // JSFTransition from the same source node whose label unbakes to equal first and second
        // components, with null matching null. The comparison indexes [0] and [1], so
        // Utils.unbakeTransitionLabel must return at least two parts.
        DiagramEdge[] edges = getDstNode().getDstEdges();
        int length = edges.length;
        JSFTransition currTransition = null;
        boolean foundTwin = false;
        String[] labelComponents = Utils.unbakeTransitionLabel( name );
        String[] currLabelComponents = null;
        for (int i = 0; i < length; i++)
        {
            if ( edges[i] instanceof JSFTransition )
            {
                currTransition = (JSFTransition) edges[i];
                currLabelComponents = Utils.unbakeTransitionLabel( currTransition.getName() );

                if ( ( this != currTransition    ) && ( labelComponents.length == currLabelComponents.length ) &&
                     (    ( labelComponents[0] == null ) && ( currLabelComponents[0] == null ) ||
                          ( labelComponents[0] != null ) && (labelComponents[0].equals( currLabelComponents[0] ) ) ) &&
                     (    ( labelComponents[1] == null ) && ( currLabelComponents[1] == null ) ||
                          ( labelComponents[1] != null ) && (labelComponents[1].equals( currLabelComponents[1] ) ) ) && 
                     ( currTransition.getSrcNode() == this.getSrcNode() ) )
                {
                    foundTwin = true;
                    break;
                }
            }
        }
        if ( foundTwin )
        {
            // The name is re-baked from its parts, so the error dialog shows the normalised label.
            name = Utils.bakeTransitionLabel( labelComponents[0], labelComponents[1] );

            JOptionPane.showMessageDialog(
                    Ide.getMainWindow(),
                    Res.format( Res.SET_TRANSITION_LABEL_TEXT, name ),
                    Res.getString( Res.SET_TRANSITION_LABEL_TITLE ),
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Without a resolved model component the label is left unchanged.
        if (mc != null)
            mc.setLabel( name );
    }

    public String getPath()
    {
        String returnValue = null;
        ModelComponent mc = getModelComponent();
        if (mc != null)
        {
            // The cast requires the model component to be a JSFPageTransition.
            returnValue = ( (JSFPageTransition) mc ).getPath();
        }
        return returnValue;
    }

    public String getAction()
    {
        String returnValue = null;
        ModelComponent mc = getModelComponent();
        if (mc != null)
        {
            // The action is the path of the transition's source page: the component is read as a
            // Transition and its source node as a JSFPage.
            returnValue = ( (JSFPage)((Transition) mc).getSourceNode() ).getPath();
        }
        return returnValue;
    }

    /** Returns the tooltip of the linked model component. */
    public Object getToolTipText(Point2D.Float pointLP, boolean getSecondaryShapeToolTip)
    {
        ModelComponent mc = getModelComponent();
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
        // Kept in the display data alongside the graphical data, as BaseJSFNode does for nodes.
        pData.setProperty( "nameOfElement", getName() );
    }

    protected void addArrowhead()
    {
        getPathRef().setLastGlyph( new ArrowHead( 805306369, 10,
                                                  8, 80 + 20 ) );
    }

    // ===== Notifiable implementation
    public void notifyChange()
        throws Exception
    {
        ModelComponent mc = getModelComponent();
        PageFlowDiagram diagram = (PageFlowDiagram) getDiagram();

        if (mc != null)
        {
            boolean reset = false;
            // When the primary element id no longer matches the component id, the element is
            // re-pointed using the registered shape type. The reset flag then skips the path
            // re-derivation for this call.
            String mcId = mc.getId();
            ElementReference elRef = getPrimaryElement();
            String elRefId = elRef.getReferenceID().toString();

            // Re-point the primary element if it no longer matches the model component.
            if (!elRefId.equals( mcId ))
            {
                reset = true;
                ElementReference newElemRef = ElementReference.createElementReference( mcId,
                  ( (RPageFlowShape) getRegisteredShape() ).getType() );
                internalSetPrimaryElement( newElemRef );
            }

            // mIsNotifying stops a nested notifyChange on this edge from re-entering the block.
            // Pasting skips the block entirely and is handled further down.
            if ( !mIsNotifying   && !mIsNotifying &&
                 diagram != null && !diagram.isPasting() )
            {
                mIsNotifying = true;
                ModelComponent aMC = getModelComponent();
                EdgeTargetElement dest = getDstNode();
                if ( !reset && dest != null && aMC != null )
                {
                    String destPath = null;
                    if (dest instanceof PageNode)
                    {
                      destPath = ( (PageNode) dest ).getPath();
                    }

                    String origPath = getPath();

                    if ( origPath != null && destPath != null )
                    {
                        // Keep the query string of the original path.
                        int questIndex = origPath.indexOf('?');
                        if (questIndex == -1)
                        {
                            questIndex = origPath.length();
                        }
                        String queryString = origPath.substring(questIndex,
                                origPath.length());
                        destPath += queryString;

                        if ( !origPath.equals( destPath ) )
                            ( (JSFPageTransition) aMC ).setPath( destPath );
                    }
                }
                loadName();
                super.notifyChange();
                mIsNotifying = false;
            }
        }

        // While pasting, only the label refresh and the superclass notification run, whether or
        // not a model component was found.
        if (diagram != null && diagram.isPasting())
        {
          loadName();
          super.notifyChange();
        }
    }

    protected void fetchReferencesFromMetaData()
    {
        try
        {
            // Endpoints are found by their diagram UIDs, and their primary elements become the
            // source and destination references. A missing endpoint leaves its reference unset,
            // and any exception is ignored.
            EdgeTargetElement dest =
              (EdgeTargetElement)getDiagram().getElementByDrUID(getDstDrUID());
            if( dest != null )
              setDstReference( dest.getPrimaryElement() );
            EdgeTargetElement source =
              (EdgeTargetElement)getDiagram().getElementByDrUID(getSrcDrUID());
            if( source != null )
              setSrcReference( source.getPrimaryElement() );
        }
        catch( Exception ex )
        {
            ;
        }
    }

    protected void loadName()
        throws Exception
    {
        // Writes the current name into the "srcWithershins" text shape created by
        // createInternalShapes; a null name is shown as empty text.
        DiagramShape nameShape = getShape( "srcWithershins" );
        if (nameShape != null)
        {
            String nameLabel = getName();
            if (nameLabel == null)
            {
                nameLabel = "";
            }
            nameShape.setDisplayProperty("textShape",
                                         new InfoTuple(getPrimaryElement(), 
                                            nameLabel.length() == 0 ? "" : nameLabel) );

            ((TextShape)nameShape).setFontCentred(false);
        }
    }

    protected void createInternalShapes(int flag, boolean forInit)
    {
      // The tier and name arrays are parallel: tier i gets a shape of type i, so this creates one
      // "TEXT" shape under "srcWithershins", laid out along the edge.
      String[] shapeTiers = new String[] {
        "srcWithershins"
        };

      String[] shapeNames = new String[] {
        "TEXT"
        };

      BaseEdgeLayoutManager layoutManager = new BaseEdgeLayoutManager( this );

      createShapes( shapeTiers, shapeNames, layoutManager );
    }
    
    /**
     * The no-argument overload deliberately creates nothing.
     */
    protected void createInternalShapes()
    {
        // override to prevent creation of render shapes
    }    

    // === Adornments
    /**
     * Returns true if this link has a middle position link, e.g., the "srcWithershins"
     */
    public boolean hasLabelPositionLinks()
    {
        return false;
    }

    //=== Page flow listener

    public void diagramLoaded(PageFlowDiagram diagram)
    {
    }

    public void diagramClosing(PageFlowDiagram diagram)
    {
        // Pairs with initListeners, so a closed diagram keeps no reference to this edge as a
        // listener.
        removeListeners(diagram);
    }

    /**
     * Cache filled by getModelComponent or setModelComponent.
     */
    private ModelComponent mModelComponent;
    /**
     * Re-entry guard for the main block of notifyChange.
     */
    private boolean mIsNotifying = false;
}
