/*
 * Defines the context-menu actions of page-flow diagrams and pairs each action with a Receiver by
 * position. A receiver runs only when the current editor is a page-flow editor. It then acts
 * either on that editor's diagram (refresh, synchronize, show or hide included links) or on the
 * diagram's single selected element. When the editor or the selection does not fit, the receiver
 * returns false and leaves the action unhandled.
 */
package oracle.adfdt.controller.diagram.model;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.adfdt.controller.diagram.shape.Customizer;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.diagrammer.DiagramElement;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;

/**
 * The actions that page-flow models offer in the diagram's context menus, and in the parallel
 * array RCV_LIST the receiver that carries each one out on the current diagram or its selected
 * shape.
 */
public class MenuActions
{
  /** Menu sections: the diagram's actions show before the selected shape's. */
  public static final int SECTION_SHAPE = 10;
  public static final int SECTION_DIAGRAM = 11;

  public final IdeAction ACT_JSF_REFRESH_DIAGRAM = new IdeAction(200, "Refresh Diagram");
  public final IdeAction ACT_SYNCH_ALLPAGES = new IdeAction(201, "Synchronize All Pages");
  public final IdeAction ACT_HIDE_INCLUDED = new IdeAction(202, "Hide Included Links");
  public final IdeAction ACT_SHOW_INCLUDED = new IdeAction(203, "Show Included Links");
  public final IdeAction ACT_GOTO_PAGE = new IdeAction(204, "Go to Page");
  public final IdeAction ACT_CREATE_PAGE = new IdeAction(205, "Create Page");
  public final IdeAction ACT_SET_AS_DEFAULT = new IdeAction(206, "Set as Start Page");
  public final IdeAction ACT_CUSTOMIZE = new IdeAction(207, "Customize");

  /**
   * ACT_LIST[i] is carried out by RCV_LIST[i], so reordering one array means reordering the other.
   */
  public final IdeAction[] ACT_LIST =
    { ACT_JSF_REFRESH_DIAGRAM, ACT_SYNCH_ALLPAGES, ACT_HIDE_INCLUDED, ACT_SHOW_INCLUDED,
      ACT_GOTO_PAGE, ACT_CREATE_PAGE, ACT_SET_AS_DEFAULT, ACT_CUSTOMIZE };

  /**
   * Go to Page and Create Page share code 4, so both run the selected node's invokeAction. Set as
   * Start uses code 5, and Customize uses code 6, which falls to the default case.
   */
  public final Object[] RCV_LIST =
    { new Receiver(0), new Receiver(1), new Receiver(2), new Receiver(3),
      new Receiver(4), new Receiver(4), new Receiver(5), new Receiver(6) };

  /** Adds the actions to the menu: in the diagram's section, or in the selected shape's. */
  public void addPopupItems(ContextMenu contextMenu, boolean diagramActions, IdeAction[] actions)
  {
    // Each action gets a new menu item, and every item from one call goes into the same section.
    for (int i = 0; i < actions.length; i++)
      contextMenu.add(contextMenu.createMenuItem(actions[i]), diagramActions ? SECTION_DIAGRAM : SECTION_SHAPE);
  }

  /** Carries out one action on the diagram of the current page-flow editor. */
  private static class Receiver implements Controller
  {
    private final int mWhat;

    Receiver(int what)
    {
      mWhat = what;
    }

    public boolean handleEvent(IdeAction action, Context context)
    {
      Editor editor = CommonUtils.getCurrentEditor();
      if (!(editor instanceof PageFlowEditor))
        return false;
      PageFlowDiagram diagram = (PageFlowDiagram) ((PageFlowEditor) editor).getCurrentDiagram();
      // The selection may be null or an edge; cases 4 and up check its type and return false when
      // it does not fit.
      DiagramElement selected = diagram.getSelectedElement();
      switch (mWhat)
      {
        case 0:
          diagram.refreshDiagram();
          return true;
        case 1:
          diagram.synchAllPages();
          return true;
        case 2:
        case 3:
          // Code 3 (Show) stores true and code 2 (Hide) stores false. setShowIncluded only stores
          // the flag, so the edges are updated and redrawn afterwards.
          diagram.setShowIncluded(mWhat == 3);
          diagram.updateEdgeVisibility();
          diagram.redraw();
          return true;
        case 4:
          if (!(selected instanceof BasePageFlowNode))
            return false;
          ((BasePageFlowNode) selected).invokeAction(GraphicsEnvironment.isHeadless() ? null : (Frame) Ide.getMainWindow());
          return true;
        case 5:
          if (!(selected instanceof BasePageFlowNode))
            return false;
          // setStartNode first clears the start flag on every other node, which leaves at most one
          // start.
          diagram.setStartNode((BasePageFlowNode) selected);
          return true;
        default:
          if (!(selected instanceof Customizer))
            return false;
          ((Customizer) selected).customize();
          return true;
      }
    }

    public boolean update(IdeAction action, Context context)
    {
      // The action is enabled whenever a page-flow editor is current, whatever is selected.
      return CommonUtils.getCurrentEditor() instanceof PageFlowEditor;
    }
  }
}
