/*
 * Registers the solid-arrow transition edge of the JSF page-flow diagram and builds each
 * JSFTransition shape together with its JSFPageTransition model component. Every creation entry
 * point ends in the five-argument createEdge, which makes sure a model component exists and is
 * held by the diagram's JSFModel, then wraps that component's id in an ElementReference for the
 * new shape. The ElementReference overload adds a paste path that rebuilds the transition from the
 * clipboard copy and rewires its ends to the newly pasted shapes. A static flag, shared by all
 * instances, turns away reentrant creation, and removal deletes the model component before the
 * shape.
 */
package oracle.adfdt.controller.jsf.diagram.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adfdt.controller.PageFlowConstants;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.registry.RPageFlowShape;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFDiagramUtils;
import oracle.adfdt.controller.jsf.diagram.JSFModelAddin;
import oracle.adfdt.controller.jsf.diagram.model.JSFModel;
import oracle.adfdt.controller.jsf.diagram.model.JSFPageTransition;
import oracle.adfdt.controller.jsf.diagram.redact.JSFTransitionRedactor;
import oracle.adfdt.controller.jsf.diagram.shape.BaseJSFNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.registry.RBaseEdge;
import oracle.bm.diagrammer.registry.RegisteredContainer;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Node;
import oracle.ide.util.Assert;

public class RJSFTransition extends RBaseEdge implements RPageFlowShape, RegisteredContainer
{
  /**
   * Static, so one creation in progress anywhere blocks every other createEdge call on this class
   * and its subclasses until endAddEdge clears it.
   */
  private static boolean mAddingEdge = false;
  /**
   * Set and cleared only through beginRemove and endRemove; within this class it is read only by
   * isRemoving.
   */
  private static boolean mRemoving = false;

  public RJSFTransition()
  {
    super(JSFTransition.class);
  }

  /**
   * Lets a subclass register a different shape class while reusing the edge behaviour below.
   */
  protected RJSFTransition(Class pClass)
  {
    super(pClass);
  }

  @Override
  public String getType()
  {
    // Also used as the type of every ElementReference created here and as the key for the
    // presentation name.
    return "JSFTransition";
  }

  @Override
  public String getPresentationName()
  {
    return JSFDiagramUtils.getPresentationName(getType());
  }

  @Override
  protected Icon fetchPresentationIcon(int iSize)
  {
    // The icon size is ignored; the path from getSPImageLocation is an absolute classpath resource
    // looked up through PageFlowConstants, so a subclass can swap the image by overriding that
    // method.
    URL url = PageFlowConstants.class.getResource(getSPImageLocation());
    return new ImageIcon(url);
  }

  protected String getSPImageLocation()
  {
    return "/oracle/adfdt/controller/diagram/images/solid-arrow.gif";
  }

  @Override
  public boolean isValidSource(EdgeTargetElement src)
  {
    // Only JSF page nodes can start a transition; a null source is rejected before the type check.
    if (src == null)
      return false;

    // Check against all the supported source types (JSF transitions can only originate from pages)
    if (src instanceof JSFPageNode)
      return true;
    else
      return false;
  }

  @Override
  public boolean isValidConnection(EdgeTargetElement src, EdgeTargetElement dst)
  {
    // If both are a JSFNode we can connect
    if (src instanceof BaseJSFNode && dst instanceof BaseJSFNode) {
      return true;
    }
    return false;
  }

  public DiagramEdge createEdge(ElementReference              elemRef,
                                RegisteredEdge.EdgeContext    edgeContext) throws Exception
  {
    // Unpacks the context and goes to the paste-aware overload below.
    return createEdge(elemRef,
                      edgeContext.getParentContext(),
                      edgeContext.getSourceElement(),
                      edgeContext.getDestinationElement() );
  }

  public DiagramEdge createEdge(ElementReference       elemRef,
                                DiagramElementContainer parentContext,
                                EdgeTargetElement       srcShape,
                                EdgeTargetElement       dstShape)
  {
    JSFPageTransition modelComponent = null;
    DiagramEdge newEdge = null;

    ModelComponent clip = null;
    ModelComponent copy = null;
    String name = null;
    String path = null;

    // The parent context must be a JSFDiagram; its paste state decides whether the element
    // reference names a clipboard entry.
    JSFDiagram jsfDiagram = (JSFDiagram)parentContext;
    if (jsfDiagram.isPasting()) {
      // During a paste the reference is looked up among the clipped components; an unknown
      // reference yields no edge.
      clip = (ModelComponent)jsfDiagram.getClippedComponents().get(elemRef);
      if (clip == null)
        return null;
      
      copy = clip.copy();
      // Only a copied JSFPageTransition is rebuilt; any other copy leaves modelComponent null, so
      // the five-argument createEdge builds a fresh transition between the shapes passed in.
      if (copy != null && copy instanceof JSFPageTransition) {
        modelComponent = new JSFPageTransition();
        
        // Get the new source and destination node being pasted into the diagram (must be translated from clipboard)
        ElementReference[] edgeTargets = jsfDiagram.getCopiedEdgeTargets(elemRef);
        // edgeTargets holds the clipboard references of the source and destination, in that order;
        // the pasted component map turns each into the shape just pasted for it.
        srcShape = (EdgeTargetElement)jsfDiagram.getPastedComponentMap().get(edgeTargets[0]);
        dstShape = (EdgeTargetElement)jsfDiagram.getPastedComponentMap().get(edgeTargets[1]);
        // The same map also keys pasted shapes to names, which is where the destination page name
        // comes from.
        String pageName = (String)jsfDiagram.getPastedComponentMap().get(dstShape);
        Vertex sourceNode = (Vertex)((ModelComponentClient)srcShape).getModelComponent();          
        Vertex destinationNode = (Vertex)((ModelComponentClient)dstShape).getModelComponent();          
        // The new transition joins the model vertices behind the pasted shapes, so the copy does
        // not point back to the pages it was copied from.
        modelComponent.initTransition(sourceNode, destinationNode);
        // The copied label becomes the new shape's name.
        name = ((JSFPageTransition)copy).getLabel();
        path = pageName;
      }
    }
    // Passing no original edge skips the query-string carry-over and makes that method add the
    // transition to the model.
    newEdge = createEdge(parentContext, srcShape, dstShape, modelComponent, null);
    ((JSFTransition)newEdge).setModelComponent(modelComponent);
    ((JSFTransition)newEdge).setName( name );

    if (jsfDiagram.isPasting()) {
      // Remember association between shape & model
      jsfDiagram.getPastedComponentMap().put(elemRef, newEdge);
      jsfDiagram.getPastedComponentMap().put(newEdge, name);
    }
    
    return newEdge;
  }

  @Override
  public DiagramEdge createEdge(boolean                       suppressDialog,
                                RegisteredEdge.EdgeContext    edgeContext) throws Exception
  {
    // The dialog flag is passed as true and the modal frame is then dropped by the next overload,
    // so this path shows no dialog.
    return createEdge(edgeContext.getModalContext(),
                      true,
                      edgeContext.getParentContext(),
                      edgeContext.getSourceElement(),
                      edgeContext.getDestinationElement());
  }

  @Override
  public DiagramEdge createEdge(Frame                   modalContext,
                                boolean                 suppressDialog,
                                DiagramElementContainer parentContext,
                                EdgeTargetElement       srcShape,
                                EdgeTargetElement       dstShape) throws Exception
  {
    return createEdge(parentContext, srcShape, dstShape);
  }
  
  @Override
  public DiagramEdge createEdge(DiagramElementContainer parentContext,
                                EdgeTargetElement       srcShape,
                                EdgeTargetElement       dstShape)
  {
    // No model component and no original edge, so a new JSFPageTransition is created and added to
    // the model.
    return createEdge(parentContext, srcShape, dstShape, null, null);
  }

  public DiagramEdge createEdge(DiagramElementContainer parentContext,
                                EdgeTargetElement       srcShape,
                                EdgeTargetElement       dstShape,
                                ModelComponent          modelComponent,
                                Object                  originalEdge)
  {
    // Because the flag is static, a createEdge call made while another is in progress returns null
    // instead of making a second edge.
    if (isAddingEdge()) {
      return null;  // Already adding an edge; ignore reentrant calls
    }
    beginAddEdge();

    boolean srcIsPage = (srcShape instanceof PageNode);
    boolean dstIsPage = (dstShape instanceof PageNode);
    if (srcIsPage || dstIsPage) {
      Node srcNode = null;
      Node dstNode = null;
      String dest = null;
      
      try {
        // Access the pages to make sure they are valid; the results are not needed to create the transition
        if (srcIsPage) {
          srcNode = ((PageNode)srcShape).getPageNode(false);
        }
        
        if (dstIsPage) {
          dest = ((PageNode)dstShape).getPagePath();
          dstNode = ((PageNode)dstShape).getPageNode(false);
        }
      } catch (Exception e) {
        // A failure on either page only clears the node variables; creation continues whatever the
        // pages return.
        if (srcIsPage) {
          srcNode = null;
        }
        if (dstIsPage) {
          dstNode = null;
        }
      }
    } 

    // Null unless the caller passed an existing transition, such as the one rebuilt during a
    // paste.
    JSFPageTransition jsfTransition = (JSFPageTransition)modelComponent;
    
    JSFDiagram pDiagram = (JSFDiagram)parentContext.getDiagram();
    JSFModel model = (JSFModel)pDiagram.getModel();

    ElementReference newEdge = null;

    String id = null;
    String origName = null;

    try { 
      // Both shapes must be ModelComponentClients whose components are Vertex objects, since they
      // become the transition's ends.
      ModelComponent srcMC = ((ModelComponentClient)srcShape).getModelComponent();
      ModelComponent dstMC = ((ModelComponentClient)dstShape).getModelComponent();
    
      if (jsfTransition == null) {
        // If created transition but no JSFLink instance, create it now
        jsfTransition = new JSFPageTransition();
        jsfTransition.initTransition((Vertex)srcMC, (Vertex)dstMC);
      }

      // See if we already have this JSFTransition in the model
      id = jsfTransition.getId();
      // A transition without an id, or whose id the model does not know, is added; one already
      // registered under its id is reused as is.
      if (id == null || model.getComponent(id) == null) {
        // New transition; place it in the model
        model.addComponent(jsfTransition);
      }
    
      String path = null;
      // Only a JSFPageNode source is handled, and its destination must then be a Page; any other
      // source throws, the catch logs it and null is returned.
      if (srcShape instanceof JSFPageNode) {
        JSFPageNode jsfNode = (JSFPageNode)srcShape;
        Page jsfPage = (Page)dstShape; 
        path = jsfPage.getPagePath();

        if (originalEdge != null) {
          // Carry over the query string of the original transition path
          String temp = ((JSFTransition)originalEdge).getPath();
          // Example: an original path of /a.jsp?x=1 gives queryPos 6 and query ?x=1, so a
          // destination path of /b.jsp becomes /b.jsp?x=1; with no '?', queryPos is the length and
          // the query is empty.
          int queryPos = temp.indexOf('?');
          if (queryPos == -1) {
            queryPos = temp.length() ;
          }
          String query = temp.substring(queryPos, temp.length());

          if (path != null) {
            // If the dest has a path, append the query to it
            path += query;
          } else {
            // If no dest path, keep the original path
            path = temp;
          }
        } else {
          // Place the transition in the model
          model.addComponent(jsfTransition);
        }
        
        // During a paste the source vertex was already set by initTransition from the pasted
        // shape; otherwise the source is reset to the model component registered under the source
        // page's path.
        if (!pDiagram.isPasting()) {
          jsfTransition.setSourceNode((Vertex)model.getComponent(jsfNode.getPagePath()));
        }
      } else {
        throw new RuntimeException("Unknown shape class: " + srcShape.getClass().getName());
      }
      
      if (newEdge == null) {
        // The shape's reference is built from the transition id and this edge type.
        newEdge = ElementReference.createElementReference(jsfTransition.getId(), getType());
      }

      if (Utils.isDefined(origName)) {

        if (origName.equals("temp_name")){
        }
      }

      DiagramEdge edge =  new JSFTransition(newEdge, srcShape, dstShape);
      // The flag is cleared before returning and again by the finally block, so every exit from
      // the try block, including logged failures, re-enables creation.
      endAddEdge();
      return edge;

    } catch (Exception e) {
      Assert.printStackTrace(e);
    } finally {
      endAddEdge();
    }
    return null;    
  }

  @Override
  public boolean isDuplicatable()
  {
    // Transitions may be duplicated, including more than one between the same two ends.
    return true;
  }

  @Override
  public boolean isDuplicatableBetweenEnd()
  {
    return true;
  }

  @Override
  public boolean isEditable(DiagramElement pElem)
  {
    return true;
  }

  public void removeElement(DiagramElement element, boolean removeTotal, boolean removeInternal) throws Exception
  {
    // The model component is removed first, then the shape is taken out of the diagram contents
    // without notification, and the base removal always runs with removeTotal forced to true
    // whatever the caller passed.
    PageFlowDiagram diagram = (PageFlowDiagram)element.getDiagram();
    Model model = diagram.getModel();
    ModelComponent transition = ((JSFTransition)element).getModelComponent();
    model.removeComponent(transition);

    diagram.getContents().removeShapeNoNotify( (JSFTransition)element);
    super.removeElement(element, true, removeInternal);
  }

  @Override
  public void reparentEdge(DiagramEdge                   pEdge,
                           boolean                       pIsSource, 
                           RegisteredEdge.EdgeContext    edgeContext) throws Exception
  {
    // noop
  }

  @Override
  public boolean isRemovableFromContext(ShapeSet        pSelectedShapes, 
                                        DiagramElement  pElem, 
                                        boolean         pDestroy)
  {
      // A transition can be taken out of the diagram only when it is not being destroyed.
      return !pDestroy;
  }

  @Override
  public Redactor getRedactor(DiagramView pView,
                              String      pProperty,
                              String      pButtonLabel)
  {
    // Each call gives a new redactor bound to the view and its document's application context; the
    // property and label arguments are ignored.
    return new JSFTransitionRedactor(pView.getDoc().getApplicationContext(), pView);
  }

  @Override
  public int canAcceptList(DiagramElementContainer containerContext,
                           ElementReference[]      list,
                           boolean                 isPaste)
  {
    // Transitions accept no dropped element references and no palette items.
    return 0;
  }

  @Override
  public boolean dropList(Frame                   modalContext,
                          DiagramElementContainer containerContext,
                          DiagramElementContainer source,
                          ElementReference[]      list,
                          Point2D.Float           pointLP,
                          boolean                 isCopy,
                          boolean                 isShortcut,
                          boolean                 isReparent) throws Exception
  {
    return false;  // Since we're returning 0 from canAccept, this won't get called
  }

  @Override
  public int canAcceptList(DiagramElementContainer containerContext,
                           InfoMap[]               params,
                           boolean                 palette)
  {
    return 0;
  }

  @Override
  public boolean dropList(Frame                   modalContext,
                          DiagramElementContainer containerContext,
                          DiagramElementContainer source,
                          InfoMap[]               params,
                          Point2D.Float           pointLP,
                          boolean                 isCopy,
                          boolean                 isShortcut,
                          boolean                 isReparent) throws Exception
  {
    return false;
  }

  @Override
  public void editContents(Frame modalContext, DiagramElement pElem) throws Exception
  {
    // Null and non-transition elements are ignored; customization is handed to the shape itself.
    if (pElem ==  null || !(pElem instanceof JSFTransition))
    {
      return;
    }
    JSFTransition jsfTransition = (JSFTransition) pElem;
    jsfTransition.customize(); 
  }

      
  @Override
  public boolean isRegisteredContainer()
  {
    return true;
  }

  /**
   * Public, so code outside this class can set and clear the same flag that createEdge checks.
   */
  public static void beginAddEdge()
  {
      mAddingEdge = true;
  }

  public static void endAddEdge()
  {
      mAddingEdge = false;
  }

  public static boolean isAddingEdge()
  {
      return mAddingEdge;
  }

  /**
   * Only sets the shared flag; any effect depends on callers of isRemoving.
   */
  public static void beginRemove()
  {
      mRemoving = true;
  }

  public static void endRemove()
  {
      mRemoving = false;
  }

  public static boolean isRemoving()
  {
      return mRemoving;
  }

  @Override
  public void addPopupItems(DiagramElement pElem, 
                            ContextMenu    pContext,
                            PopupMenu      pPopup) throws Exception
  {
    // Base menu items come first, then the actions the transition allows are added through the
    // shared menu actions; pElem must be a JSFTransition whose component is a JSFPageTransition.
    super.addPopupItems(pElem, pContext, pPopup);

    JSFPageTransition modelComponent = (JSFPageTransition)((JSFTransition)pElem).getModelComponent();
    MenuActions actions = JSFModelAddin.getMenuActions();
    actions.addPopupItems(pContext, false, modelComponent.getAllowedActions());
  }
}
