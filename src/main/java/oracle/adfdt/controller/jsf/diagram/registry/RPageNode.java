/*
 * Serves as the registry entry for page shapes on a page-flow diagram. It supplies the page's
 * display name, icon, default sizes and allowed states, and builds PageNode shapes bound to
 * PlainPage model components. The createNode overload that takes an ElementReference handles
 * pasting only: it renames the clipped page's path until it is unique, then delegates to the
 * four-argument createNode and records the result in the diagram's pasted-component map.
 * removeElement can also close and delete the page's file from the project before it detaches the
 * model component or drops the shape.
 */
package oracle.adfdt.controller.jsf.diagram.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.net.URL;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adfdt.controller.PageFlowConstants;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.registry.RPageFlowShape;
import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFDiagramUtils;
import oracle.adfdt.controller.jsf.diagram.JSFModelAddin;
import oracle.adfdt.controller.jsf.diagram.model.PlainPage;
import oracle.adfdt.controller.jsf.diagram.redact.PageRedactor;
import oracle.adfdt.controller.jsf.diagram.shape.BaseJSFNode;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.registry.RBaseNode;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.bm.render.geom.MRDimension;
import oracle.ide.cmd.FileOpenHistory;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Assert;
import oracle.jdeveloper.model.J2eeSettings;

public class RPageNode extends   RBaseNode implements RPageFlowShape
{
  /**
   * Type string that getPresentationName looks up and that createNode uses as the type part of
   * every element reference it builds.
   */
  private String mType;

  public RPageNode()
  {
    // Defaults to the PageNode shape class with type "Page".
    this(PageNode.class, "Page");
  }

  public RPageNode(Class shape, String type)
  {
    super(shape);
    setType(type);
  }

  public void setType(String type)
  {
    mType = type;
  }

  public String getType()
  {
    return mType;
  }

  public String getPresentationName() 
  {
	  return JSFDiagramUtils.getPresentationName(getType());
  }

  protected Icon fetchPresentationIcon(int iconSize)
  {
    // The absolute path from getSPImageLocation is resolved through PageFlowConstants' class, and
    // iconSize does not change the result.
    URL icon = PageFlowConstants.class.getResource(getSPImageLocation());
    return (new ImageIcon(icon));
  }

  protected String getSPImageLocation()
  {
    return "/oracle/adfdt/controller/diagram/images/page.gif";
  }

  public void addPopupItems(DiagramElement element, ContextMenu contextMenu, PopupMenu popupMenu)
    throws Exception
  {
      super.addPopupItems(element, contextMenu, popupMenu);
      
      //add the run and debug to context menu
      JSFDiagramUtils.addRunAndDebugToContextMenu(contextMenu, element.getDiagram().getApplicationContext().getContext(), element);

	  // Assumes the element is a PageNode backed by a PlainPage, whose allowed actions decide
	  // which shared menu actions are added after the run and debug items.
	  PlainPage mc = (PlainPage)((PageNode) element).getModelComponent();
	  MenuActions m = JSFModelAddin.getMenuActions();
	  m.addPopupItems(contextMenu, false, mc.getAllowedActions());
  }

  public MRDimension getDefaultSize(Object state)
  {
	// Iconic gives 60x60, symbolic gives 185x60, and any other state gives 150x150; a null state
	// throws NullPointerException.
	if (state.equals("iconic")) {
		return new MRDimension(60.0F, 60.0F);
    }
	else if (state.equals("symbolic")){
		return new MRDimension(185.0F, 60.0F);
	}
	else {
		return new MRDimension(150.0F, 150.0F);
    }
  }

  public Object[] getShapeStates(Object diagramShortCode)
  {
    // Only "symbolic" is offered for every diagram code, so new pages use the 185x60 size.
    return new Object[]{ "symbolic"};
  }

  public boolean isDuplicatable()
  {
    return (true);
  }

  public boolean isThisAValidContext(DiagramElementContainer parentContext)
  {
    // Pages may sit only directly on a diagram, not inside another container.
    return (parentContext instanceof Diagram);
  }

  public boolean isEditable(DiagramElement element)
  {
    return (true);
  }

  public boolean isRemovableFromContext(ShapeSet shapes, DiagramElement element, boolean destroy)
  {
    // When the element is being destroyed, removal waits until its model component reports ready;
    // removal from the context alone is always allowed.
    if (destroy)
    {
      boolean ready = (((PageNode)element).getModelComponent()).isReady();
      return ready;
    }
    return (true);
  }

  public int canAcceptList(DiagramElementContainer dec, ElementReference[] list)
  {
    // Returning 0 accepts no dropped list, which matches dropList refusing with false.
    return (0);
  }

  public boolean dropList(Frame modalContext, DiagramElementContainer containerContext,
                          DiagramElementContainer source, ElementReference[] list,
                          Point2D.Float pointLP, boolean isCopy, boolean isShortcut)
                   throws Exception
  {
    return (false);
  }

  public void editContents(Frame modalContext, DiagramElement element)
                    throws Exception
  {
    // Editing runs the node's own action; elements that are not BaseJSFNode are ignored.
    if (element != null && element instanceof BaseJSFNode)
      ((BaseJSFNode)element).invokeAction(modalContext);
  }

  public DiagramNode createNode(ElementReference elemRef, DiagramElementContainer parentContext)
                         throws Exception
  {
    // The container itself must be a PageFlowDiagram, and outside a paste this overload returns
    // null.
    PageFlowDiagram diagram = (PageFlowDiagram)parentContext;
    Project project           = diagram.getApplicationContext().getProject();
    DiagramNode createdNode = null;
    if ( diagram.isPasting () ) {
      PlainPage page = (PlainPage)diagram.getClippedComponents ().get (elemRef);
      // The clipped page's path is normalised for the project's technology scope before it is
      // checked for reuse.
      String path = page.getPath ();
      path        =
        oracle.adfdt.controller.jsf.util.Utils.derivePagePath
                (TechnologyScopeConfiguration.getInstance (project).getTechnologyScope (), path);
      // Prefix the file name with "copy_of_" until the path is not used on the diagram or by an
      // earlier paste; the folder stays.
      while (previouslyPasted (path,diagram)) {
        // Only the file name gets the prefix: "/pages/a.jsp" has nameStart 7 and becomes
        // "/pages/copy_of_a.jsp", then "/pages/copy_of_copy_of_a.jsp" if that is also taken; a
        // path with no slash is prefixed whole.
        int nameStart = path.lastIndexOf ('/') + 1;
        path     = path.substring (0, nameStart) + "copy_of_" + path.substring (nameStart);
      }
      
      // Passing no model component makes the four-argument createNode build and add a fresh
      // PlainPage whose id is the unique path.
      createdNode  =
        createNode (parentContext, false, null,
                    oracle.adfdt.controller.jsf.util.Utils.derivePagePath
                            (TechnologyScopeConfiguration.getInstance (project).getTechnologyScope (), path));
      // Two kinds of entries share the map, reference to node and node to path, and
      // previouslyPasted searches the values so that paths handed out earlier in the paste stay
      // reserved.
      diagram.getPastedComponentMap ().put (elemRef, createdNode);
      diagram.getPastedComponentMap ().put (createdNode, path);
    }

    return createdNode;
  }
  
  private boolean previouslyPasted (String path,PageFlowDiagram diagram) {
      // A path counts as used if any shape on the diagram already has it.
      if (diagram.getShape (path).size () > 0) 
      {
          return true;
      }
      
      Map pasteMap          = diagram.getPastedComponentMap ();
      return pasteMap.values ().contains (path);
  }

  public DiagramNode createNode(DiagramElementContainer parentContext)
                         throws Exception
  {
    // Delegation chain that ignores modalContext and prompt and ends in the four-argument
    // createNode with no existing component or name.
    return (createNode(null, false, parentContext));
  }

  public DiagramNode createNode(Frame modalContext, boolean prompt, DiagramElementContainer parentContext) throws Exception
  {
    return createNode(parentContext, false, null, null);
  }

  public DiagramNode createNode(DiagramElementContainer parentContext, boolean deferred,  ModelComponent existingModelComponent, String existingPageName) throws Exception
  {
    // Unlike the paste overload, this one takes the diagram from the container, so any element of
    // a PageFlowDiagram is accepted.
    PageFlowDiagram diagram  = (PageFlowDiagram)parentContext.getDiagram();
    ModelComponent modelComponent = null;
    String pageName = null;
    Model model = diagram.getModel();

    modelComponent = existingModelComponent;  
    pageName = existingPageName;  
  
    // A new PlainPage is added to the model only when none is supplied; a supplied one is used as
    // given.
    if (modelComponent == null) {
      modelComponent = newModelComponent();
      model.addComponent(modelComponent);
    }
    
    // The id must be set before the reference is built, because the reference is made from the id
    // and mType.
    if( pageName != null) modelComponent.setId(pageName);
    ElementReference elemRef = ElementReference.createElementReference(modelComponent.getId(), getType());      
    DiagramNode returnShape = createShape(elemRef);
    
    // If createShape yields null, the component stays in the model but is bound to no shape.
    if (returnShape != null) {
      ((PageNode)returnShape).setModelComponent(modelComponent); 
    }
    return(returnShape);
  }

  protected ModelComponent newModelComponent()
  {
    return (new PlainPage());
  }

  public Redactor getRedactor(DiagramView view, String type, String property)
  {
    return (new PageRedactor(view.getDoc().getApplicationContext(), view));
  }
  
  /**
   * Creates a JSF specific  shape for drawing the Page flow node.
   *
   * @param elemRef - element reference.
   * @return the page node shape
   */
  protected DiagramNode createShape(ElementReference elemRef)
  {
    return (new PageNode(elemRef));
  }

  public void removeElement(DiagramElement element, boolean removeTotal, boolean removeInternal)
                     throws Exception
  {
    // Assumes the element is a PageNode on a JSFDiagram.
    JSFDiagram diagram = (JSFDiagram)element.getDiagram();
    Model model          = diagram.getModel();
    DiagramNode node    = (PageNode)element;

    // On total removal the page file is found under the project's HTML root by its page path; the
    // steps below run only if the IDE holds a node for it and the file exists.
    if (removeTotal && node != null)
    {
        Project project = diagram.getApplicationContext().getProject();
      URL htmlRoot     = J2eeSettings.getInstance(project).getHtmlRootDirectory();
      String pagePath   = ((PageNode)node).getPagePath();
      URL newURL        = URLFactory.newURL(htmlRoot, pagePath);
      Node node2       = NodeFactory.find(newURL);
      if (node2 != null)
      {
        URL dependencyURL = node2.getURL();
        if (URLFileSystem.exists(dependencyURL))
        {
          try
          {
            // Close the editor.
            node2.notifyObservers(node2, new UpdateMessage(UpdateMessage.OBJECT_CLOSED, null));
            node2.close();

            FileOpenHistory.getInstance().removeHistory(node2);

            // Remove the file.
            URLFileSystem.delete(dependencyURL);
            // Remove the file from the model.
            project.remove(node2, true);
            NodeFactory.uncache(dependencyURL);
          }
          catch (IOException e)
          {
            // The IOException is printed and removal of the diagram element still goes on.
            Assert.printStackTrace(e);
          }
        }
      }
    }
    Object mc = ((BaseJSFNode) element).getModelComponent();
    // While the diagram is removing, only the model component is detached and the shape is kept;
    // otherwise the shape leaves the contents without notification and the base removal runs with
    // removeTotal true.
    if (diagram.isRemoving() && mc != null){

      model.removeComponent((ModelComponent)mc);

      ((PageNode) node).setModelComponent(null);
    }
    else {
      diagram.getContents().removeShapeNoNotify((PageNode)node);
      super.removeElement(element, true, removeInternal);

    }
  }
}
