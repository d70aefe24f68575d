/*
 * Registers the dashed-arrow page link edge, which runs from a Page to any JSF node, and builds
 * each PageLink shape over a PageTransition model component. The interactive creation overloads
 * end in the five-argument createEdge, which checks that page ends resolve, warns and aborts if
 * they do not, then creates or reuses the PageTransition, adds it to the JSFModel when needed and
 * marks it visible. Reference-based creation returns null, and cutting, copying, pasting,
 * duplicating and reparenting are all refused or do nothing. Removal deletes the model component
 * and then the shape, and editing runs the link's own action.
 */
package oracle.adfdt.controller.jsf.diagram.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import oracle.adfdt.controller.PageFlowConstants;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.registry.RPageFlowShape;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.jsf.JSFArb;
import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFDiagramUtils;
import oracle.adfdt.controller.jsf.diagram.model.JSFModel;
import oracle.adfdt.controller.jsf.diagram.model.PageTransition;
import oracle.adfdt.controller.jsf.diagram.shape.BaseJSFNode;
import oracle.adfdt.controller.jsf.diagram.shape.PageLink;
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
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.util.Assert;

public class RPageLink extends RBaseEdge implements RPageFlowShape, RegisteredContainer
{
  public RPageLink()
  {
    super(PageLink.class);
  }

  @Override
  public String getType()
  {
    // Used both as the presentation-name key and as the type in each ElementReference created
    // here.
    return "PageLink";
  }

  @Override
  public String getPresentationName()
  {
    return JSFDiagramUtils.getPresentationName(getType());
  }

  @Override
  protected Icon fetchPresentationIcon(int iSize)
  {
    // The icon size is ignored; the dashed-arrow image is loaded as an absolute classpath resource
    // through PageFlowConstants.
    URL url = PageFlowConstants.class.getResource(getSPImageLocation());
    return new ImageIcon(url);
  }

  protected String getSPImageLocation()
  {
    return "/oracle/adfdt/controller/diagram/images/dashed-arrow.gif";
  }

  @Override
  public boolean isValidSource(EdgeTargetElement src)
  {
    // Any Page may start a link; null and every other shape are rejected.
    if (src == null)
    {
      return false;
    }
    else if (src instanceof Page)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  @Override
  public boolean isValidConnection(EdgeTargetElement src, EdgeTargetElement dst)
  {
    // A link needs a Page source but accepts any JSF node as destination.
    if (src instanceof Page && dst instanceof BaseJSFNode)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  @Override
  public DiagramEdge createEdge(boolean                       suppressDialog,
                                RegisteredEdge.EdgeContext    edgeContext) throws Exception
  {
    // The dialog flag is forced to true and the frame is dropped by the next overload; the warning
    // in the five-argument createEdge is still shown regardless.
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
    // Starts with no model component and no original edge, so a new PageTransition is created.
    return createEdge(parentContext, srcShape, dstShape, null, null);
  }

  public DiagramEdge createEdge(DiagramElementContainer parentContext,
                                EdgeTargetElement       srcShape,
                                EdgeTargetElement       dstShape,
                                ModelComponent          modelComponent,
                                Object                  originalEdge)
  {
      // The page checks run before anything is added to the model, so a rejected link leaves the
      // model unchanged.
      boolean srcIsPage = (srcShape instanceof Page);
      boolean dstIsPage = (dstShape instanceof Page);
      if (srcIsPage || dstIsPage)
      {
          Node srcNode = null;
          Node dstNode = null;
          String dest = null;
          try
          {
              if (srcIsPage)
              {
                  srcNode = ((Page)srcShape).getPageNode(false);
              }
              if (dstIsPage) {
                  dest = ((Page)dstShape).getPagePath();
                  dstNode = ((Page)dstShape).getPageNode(false);
              }
          }
          catch (Exception e)
          {
              // An exception on either page is treated as an unresolved page by clearing its node;
              // dest keeps any path already read.
              if (srcIsPage)
              {
                  srcNode = null;
              }
              if (dstIsPage)
              {
                  dstNode = null;
              }
          }
          // A source page must resolve to an IDE node, but a destination page only needs a path;
          // for example a destination whose path is read but whose node lookup throws still
          // passes.
          if ((srcIsPage && srcNode == null) 
              || (dstIsPage && dest == null))
          {
              // Warns in a modal dialog on the IDE main window and creates nothing.
              JOptionPane.showMessageDialog(Ide.getMainWindow(), 
                                            JSFArb.getString(JSFArb.LINK_WARNING_MESSAGE),
                                            JSFArb.getString(JSFArb.LINK_WARNING_TITLE),
                                            JOptionPane.WARNING_MESSAGE);
              return null;
          }
      } 
      
      // Null when reached from the three-argument createEdge; a caller-supplied PageTransition is
      // reused instead of creating one.
      PageTransition link = (PageTransition)modelComponent;
      
      JSFDiagram pDiagram = (JSFDiagram)parentContext.getDiagram();
      JSFModel model = (JSFModel)pDiagram.getModel();
      DiagramEdge diagramEdge = null;

      ElementReference newEdge = null;
      
      String id = null;


      // Both shapes must be ModelComponentClients; their components become the link's Vertex ends.
      ModelComponent srcMC = ((ModelComponentClient)srcShape).getModelComponent();
      ModelComponent dstMC = ((ModelComponentClient)dstShape).getModelComponent();
      
      try {
        // A new PageTransition is built only for a Page source, which isValidSource already
        // requires.
        if (link == null && srcIsPage) {
          // If created transition but no JSFLink instance, create it now
          link = new PageTransition();
          link.initTransition((Vertex)srcMC, (Vertex)dstMC);
        }
        
        // See if we already have this transition in the model
        id = link.getId();
        // A link without an id, or unknown to the model, is added; one already registered is kept
        // as is.
        if (id == null || model.getComponent(id) == null) {
          // Place the transition in the model
          model.addComponent(link);
        }
        
        if (newEdge == null) {
            // The reference pairs the link id with the PageLink type for the new shape.
            newEdge = ElementReference.createElementReference(link.getId(), getType());
        }

        // The model component is marked visible before its shape is made, whether it was new or
        // reused.
        link.setVisible(true);
        diagramEdge = new PageLink(newEdge, srcShape, dstShape);
      } catch (Exception e) {
          // Any failure is logged and null is returned, since diagramEdge is set only as the last
          // step of the try block.
          Assert.printStackTrace(e);
      }
      
    return diagramEdge;
  }
  
  @Override
  public DiagramEdge createEdge(ElementReference              elemRef,
                                RegisteredEdge.EdgeContext    edgeContext) throws Exception
  {
      // Page links are never rebuilt from an element reference; this overload always returns null.
      return null;
  }

  @Override
  public void reparentEdge(DiagramEdge                   pEdge,
                           boolean                       pIsSource, 
                           RegisteredEdge.EdgeContext    edgeContext) throws Exception
  {
    // noop
  }

  @Override
  public boolean isEditable(DiagramElement pDiagramElement)
  {
    return true;
  }

  @Override
  public void removeElement(DiagramElement  pElement, 
                            boolean         pDestroy,
                            boolean         pSilent) throws Exception
  {
    PageFlowDiagram diagram = (PageFlowDiagram)pElement.getDiagram();
    Model model = diagram.getModel();
    ModelComponent component = ((PageLink)pElement).getModelComponent();
    // The model component goes first, then the base removal, which always gets pDestroy as true
    // whatever the caller passed.
    model.removeComponent(component);
    super.removeElement(pElement, true, pSilent);
  }

  @Override
  public boolean isDuplicatable()
  {
      // Page links cannot be duplicated, cut, copied or pasted; copyability simply mirrors the cut
      // check below.
      return false;
  }

  @Override
  public boolean isRemovableFromContext(ShapeSet        pSelectedShapes, 
                                        DiagramElement  pElem, 
                                        boolean         pDestroy)
  {
    // Unlike transitions, a link may be removed whether or not it is being destroyed.
    return true;
  }

  @Override
  public boolean isCutableFromContext(ShapeSet        pSelectedShapes, 
                                      DiagramElement  pElem)
  {
    return false;
  }

  @Override
  public boolean isCopyableFromContext(ShapeSet       shapes, 
                                       DiagramElement elem)
  {
    return isCutableFromContext(shapes, elem);
  }

  @Override
  public boolean isPasteable(DiagramElement pElem)
  {
    return false;
  }

  @Override
  public Redactor getRedactor(DiagramView pView,
                              String      pProperty,
                              String      pButtonLabel)
  {
      // No redactor is returned for any view or property.
      return null;
  }

  @Override
  public int canAcceptList(DiagramElementContainer containerContext,
                           ElementReference[]      list,
                           boolean                 isPaste)
  {
    // Links accept no dropped element references and no palette items.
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
    // Null and non-link elements are ignored; editing runs the link's own action with the modal
    // frame.
    if (pElem ==  null || !(pElem instanceof PageLink))
    {
      return;
    }
    PageLink pageLink = (PageLink) pElem;
    pageLink.invokeAction(modalContext);
  }
      
  @Override
  public boolean isRegisteredContainer()
  {
    return true;
  }
}
