/* Stand-in for the host IDE: the faces-config node's menu (its "open diagram" command). */
package oracle.jdevimpl.webapp.faces.config;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

/**
 * The "open diagram" command is carried out by the delegate controller that an add-in sets.
 */
public class FacesConfigMenuListener
{
  public static final IdeAction OPEN_DIAGRAM = new IdeAction(100, "Open Diagram");

  private static Controller sDelegate;

  public static synchronized void setDelegateController(Controller controller)
  {
    sDelegate = controller;
  }

  /** The "open diagram" command on the context: the delegate handles it; false without one. */
  public static boolean openDiagram(Context context)
  {
    Controller delegate;
    synchronized (FacesConfigMenuListener.class)
    {
      delegate = sDelegate;
    }
    return delegate != null && delegate.handleEvent(OPEN_DIAGRAM, context);
  }
}
