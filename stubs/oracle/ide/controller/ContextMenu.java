/* Stand-in for the host IDE: a context menu for a context, shown as a Swing popup menu. */
package oracle.ide.controller;

import java.awt.Component;
import java.awt.Container;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import oracle.ide.Context;

/**
 * Items are appended in sections: a separator goes between two items of different sections.
 * An item made from an IdeAction carries the action's command id as its "commandId" client
 * property, by which getChildById finds it.
 */
public class ContextMenu
{
  private final Context mContext;
  private JPopupMenu mPopup;
  private boolean mHasItems;
  private int mLastSection;

  public ContextMenu(Context context)
  {
    mContext = context;
  }

  public Context getContext()
  {
    return mContext;
  }

  /** The popup menu; with create false it is null until something has created it. */
  public Container getGUI(boolean create)
  {
    if (mPopup == null && create)
      mPopup = new JPopupMenu();
    return mPopup;
  }

  /**
   * For an IdeAction, an item named after it that performs it on this menu's context; for a
   * javax.swing.Action, an item for that action.
   */
  public JMenuItem createMenuItem(Object action)
  {
    if (action instanceof IdeAction)
    {
      IdeAction ideAction = (IdeAction) action;
      JMenuItem item = new JMenuItem(ideAction.getName());
      item.putClientProperty("commandId", Integer.valueOf(ideAction.getCommandId()));
      item.addActionListener(e -> ideAction.performAction(getContext()));
      return item;
    }
    if (action instanceof Action)
      return new JMenuItem((Action) action);
    throw new IllegalArgumentException("Not an IdeAction or javax.swing.Action: " + action);
  }

  /** Appends item; a separator goes first when section differs from the last item's section. */
  public void add(JMenuItem item, int section)
  {
    JPopupMenu popup = (JPopupMenu) getGUI(true);
    if (mHasItems && section != mLastSection)
      popup.add(new JPopupMenu.Separator());
    popup.add(item);
    mHasItems = true;
    mLastSection = section;
  }

  /**
   * The child of container, searched recursively into submenus, whose "commandId" client property
   * is id; null when there is none.
   */
  public Component getChildById(Container container, int id)
  {
    if (container == null)
      return null;
    Integer wanted = Integer.valueOf(id);
    for (Component child : container.getComponents())
    {
      if (child instanceof JComponent
          && wanted.equals(((JComponent) child).getClientProperty("commandId")))
        return child;
      if (child instanceof JMenu)
      {
        Component found = getChildById(((JMenu) child).getPopupMenu(), id);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** Removes component from the menu (or from the submenu that holds it). */
  public void remove(Component component)
  {
    if (component == null)
      return;
    Container parent = component.getParent();
    if (parent != null)
      parent.remove(component);
    else if (mPopup != null)
      mPopup.remove(component);
  }
}
