package oracle.adfdt.controller.jsf.diagram.registry;

import java.awt.Component;
import java.awt.Container;
import java.util.MissingResourceException;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFModelAddin;
import oracle.adfdt.controller.jsf.diagram.model.JSFModel;
import oracle.adfdt.controller.jsf.diagram.resolve.JSFModelBridge;
import oracle.adfdt.controller.jsf.diagram.resolve.NodeDropHandler;
import oracle.adfdt.controller.jsf.diagram.shape.BaseJSFNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.bm.diagrammer.DiagramConstants;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.registry.RBaseDiagramComponent;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.controller.ContextMenu;

/**
 * RJSFDiagramComponent<p>
 * Defines the shapes of the JSF diagram.</p>
 */

public class RJSFDiagramComponent extends RBaseDiagramComponent
{
    /**
     * Key under which NodeDropHandler is registered in registerDropHandlers.
     */
    public static final String s_NODE_DROP_HANDLER = "oracle.adfdt.controller.jsf.diagram.resolve.NodeDropHandler";

    public RJSFDiagramComponent()
    {
        // Uses the same "oxd_faces" type as RDiagram and creates the component as presentable.
        super("oxd_faces", true);
    }

    /**
     * Creates a new RJSFDiagramComponent.
     *
     * @param diagType       String The diagram type supported by this
     *                       language component
     * @param presentable    boolean passed on to the base component
     *
     * @exception            MissingResourceException
     */
    public RJSFDiagramComponent(String diagType,
                                boolean presentable)
    throws MissingResourceException
    {
        super(diagType, presentable);
    }

  /**
   * Adds the allowed JSF model actions to the context menu.
   */ 
   public void addPopupItems(DiagramElement element,
                             ContextMenu ctx,
                             PopupMenu menu) throws Exception
   {
       // Order matters: base items, then allowed JSF actions, then removals. Separator thinning
       // runs last, since removing items can leave separators adjacent or at the ends.
       super.addPopupItems(element, ctx, menu);
       Container popup = ctx.getGUI(true);
       DiagramElement selectedShape =
           ((PageFlowDiagram)element.getDiagram()).getSelectedElement();
       // The element's diagram must be a JSFDiagram whose model is a JSFModel; otherwise these
       // casts throw ClassCastException.
       JSFModel jsfModel = (JSFModel)((JSFDiagram)element.getDiagram()).
        getModel();
       // The result of showIncluded() decides which actions the model allows.
       boolean expandBeans = 
           ((JSFDiagram)element.getDiagram()).showIncluded();
       MenuActions acts = JSFModelAddin.getMenuActions();
       acts.addPopupItems(ctx, true, jsfModel.getAllowedActions(
           expandBeans));
       manageExistingItems(selectedShape, ctx, popup);
       thinPairedSeparators(popup);
   } // end of addPopupItems()

  /**
   * @param selShape   selected diagram shape
   * @param ctx        the popup menu context
   * @param popupXAWT  Container for the popup menu items.
   */
   protected void manageExistingItems(DiagramElement selShape,
                                      ContextMenu ctx,
                                      Container popupXAWT)
   {
        // For JSF nodes and transitions, the item with id 56 is removed as well.
        // CMD_ADD_TO_DIAGRAM is removed for every selection, including none.
        if (selShape != null &&
             (selShape instanceof BaseJSFNode ||
             selShape instanceof JSFTransition)) {
            Component zapMe = null;
            zapMe = ctx.getChildById(popupXAWT, 56);            
            if (zapMe != null)  ctx.remove(zapMe);
        }
        Component zapMe
           = ctx.getChildById(popupXAWT,
                              DiagramConstants.CMD_ADD_TO_DIAGRAM);
        if (zapMe != null) ctx.remove(zapMe);
   } // end of manageExistingItems()

  /**
   * @param popupXAWT  Container for the popup menu items.
   */
   private void thinPairedSeparators(final Container popupXAWT)
   {
     // Works on a snapshot array, so removing a component does not shift the indices still to be
     // visited.
     int componentCount = popupXAWT.getComponentCount();
     Component [] comps = popupXAWT.getComponents();
     JComponent comp1 = null;
     JComponent comp2 = null;

     for (int i = 0; i + 1 < componentCount; i++) {
           // Every popup child must be a JComponent, or this cast throws ClassCastException.
           comp1 = (JComponent)comps[i];
           comp2 = (JComponent)comps[i + 1];
           // The first separator of each adjacent pair is dropped. Example: [item, sep, sep, sep,
           // item] becomes [item, sep, item].
           if ((comp1 != null) && (comp2  != null) &&
               (comp1 instanceof JPopupMenu.Separator)  &&
               (comp2 instanceof JPopupMenu.Separator)) {
                popupXAWT.remove(comp1);
            }
        }
        // Runs after thinning, so at most one separator remains at each end to trim.
        trimSeparators(popupXAWT);
   } // end of thinPairedSeparators()

  /**
   * @param popupXAWT  Container for the popup menu items.
   */
   private void trimSeparators(final Container popupXAWT)
   {
      int componentCount = popupXAWT.getComponentCount();
      Component [] comps = popupXAWT.getComponents();

      // An empty popup is left alone. At most one leading and one trailing separator are removed.
      if (componentCount > 0) {
          if ((comps[0] != null) &&
               (comps[0] instanceof JPopupMenu.Separator))
              popupXAWT.remove(comps[0]);
          if ((comps[componentCount - 1] != null) &&
               (comps[componentCount - 1] instanceof JPopupMenu.Separator))
              popupXAWT.remove(comps[componentCount - 1]);
        }
   } // end of trimSeparators()

    /**
     * Registers the elements of this Diagram: the JSF shapes and the page-flow
     * shapes (Page, PageLink) that it shows.
     */
    public void registerElements()
    {
        // Base registrations run first, then the JSF and page-flow shapes.
        super.registerElements();
        registerElementsInternal();
    }

    protected void registerElementsInternal()
    {
        // "JSFPage" is the key RDiagram.createShapeFromDroppedElement looks up with
        // getRegisteredShape.
        registerShape("JSFPage", 
                      RJSFPageNode.class, 
                      true);
        registerShape("JSFTransition", 
                      RJSFTransition.class, 
                      true);
        registerShape("Page", 
                      RPageNode.class, 
                      true);
        registerShape("PageLink", 
                      RPageLink.class, 
                      true);
    }

    protected void registerDropHandlers()
    {
        super.registerDropHandlers();
        registerDropHandler(s_NODE_DROP_HANDLER, new NodeDropHandler());
    }

    protected void registerModelBridges()
    {
        super.registerModelBridges();
        registerModelBridge(new JSFModelBridge());
    }

    public Object getPreferencesUIForDiagram()
    {
        return JSFOptionsPanel.PanelContentHandler.class;
    }

    protected void registerReceivers()
    {
        super.registerReceivers();
        MenuActions acts = JSFModelAddin.getMenuActions();
        // ACT_LIST and RCV_LIST are parallel: ACT_LIST[i] is paired with RCV_LIST[i]. ACT_LIST
        // must be at least as long as RCV_LIST.
        for (int i = 0; i < acts.RCV_LIST.length; i++)
            registerReceiver(acts.ACT_LIST[i], acts.RCV_LIST[i]);

    }
}
