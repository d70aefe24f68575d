/* Stand-in for the host IDE: runs and debugs nodes; here it only records what was last run. */
package oracle.ide.runner;

import java.net.URL;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;

public class Debugger
{
  private static final int CMD_RUN_NODE = 1001;
  private static final int CMD_DEBUG_NODE = 1002;

  private static final Debugger sDebugger = new Debugger();

  private URL mLastRun;

  private Debugger()
  {
  }

  /** The one debugger. */
  public static Debugger getDebugger()
  {
    return sDebugger;
  }

  /**
   * Adds "Run <file>" and "Debug <file>" for the context's node to menu, in the run section.
   * Nothing is added when the context has no node with a URL.
   */
  public void addRunAndDebugToContextMenu(ContextMenu menu, Context context)
  {
    Node node = context != null ? context.getNode() : null;
    if (node == null || node.getURL() == null)
      return;
    URL url = node.getURL();
    String fileName = URLFileSystem.getFileName(url);

    IdeAction run = new IdeAction(CMD_RUN_NODE, "Run " + fileName);
    run.setController(new Controller()
    {
      public boolean handleEvent(IdeAction action, Context ignored)
      {
        mLastRun = url;
        return true;
      }

      public boolean update(IdeAction action, Context ignored)
      {
        return true;
      }
    });
    IdeAction debug = new IdeAction(CMD_DEBUG_NODE, "Debug " + fileName);
    debug.setController(new Controller()
    {
      public boolean handleEvent(IdeAction action, Context ignored)
      {
        return true;
      }

      public boolean update(IdeAction action, Context ignored)
      {
        return true;
      }
    });

    menu.add(menu.createMenuItem(run), MenuConstants.SECTION_RUN_CTXT_MENU);
    menu.add(menu.createMenuItem(debug), MenuConstants.SECTION_RUN_CTXT_MENU);
  }

  /** The URL of the node last run, or null. */
  public URL getLastRun()
  {
    return mLastRun;
  }
}
