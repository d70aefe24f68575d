package oracle.adfdt.controller.jsf.diagram.db;

import javax.swing.JMenuItem;

import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.bm.diagrammer.DiagramElement;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.MenuConstants;

public class PageDefinitionUtils{
  public static void addShowPageDefToContextMenu(ContextMenu contextMenu, DiagramElement element){
    Context context = contextMenu.getContext();
    // Only page nodes have a page document; for any other element the menu is left unchanged.
    if(!(element instanceof JSFPageNode)){
      return;
    }

    /*
     * The base action class may not be available; if it can't be loaded
     * we exit without changing the context menu.
     */
    try {
      Class.forName("oracle.adfdtinternal.view.faces.binding.action.NodeToPageDefinitionAction");
    }
    catch (ClassNotFoundException cnfe) {
      return;
    }

    //create the action and add it to the context menu handler.
    JMenuItem gotoPageDef = contextMenu.createMenuItem(new JSFPageToPageDefinitionAction(context,(JSFPageNode)element));
    contextMenu.add(gotoPageDef,MenuConstants.SECTION_NAVIGATE_CTXT_MENU);

  }
}
