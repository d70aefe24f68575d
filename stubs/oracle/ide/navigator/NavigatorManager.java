/*
 * Stand-in for the host IDE: the workspace navigator. It keeps context menu listeners per node
 * class; its default action (a double click on a node) asks them first and otherwise opens the
 * node's default editor.
 */
package oracle.ide.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;

public class NavigatorManager
{
  private static final NavigatorManager sWorkspace = new NavigatorManager();
  private final List<Object[]> mListeners = new ArrayList<>();

  public static NavigatorManager getWorkspaceNavigatorManager()
  {
    return sWorkspace;
  }

  public void addContextMenuListener(ContextMenuListener listener, Class nodeClass)
  {
    mListeners.add(new Object[] { listener, nodeClass });
  }

  /** True when a listener handled it; otherwise the default editor was opened. */
  public boolean handleDefaultAction(Context context)
  {
    for (Object[] reg : new ArrayList<>(mListeners))
    {
      if (((Class) reg[1]).isInstance(context.getNode()) &&
          ((ContextMenuListener) reg[0]).handleDefaultAction(context))
        return true;
    }
    EditorManager.getEditorManager().openEditor(new OpenEditorOptions(context, null));
    return false;
  }
}
