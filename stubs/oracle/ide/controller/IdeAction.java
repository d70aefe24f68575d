/* Stand-in for the host IDE: a command with an id and a name, carried out by its controller. */
package oracle.ide.controller;

import oracle.ide.Context;

public class IdeAction
{
  private final int mCommandId;
  private final String mName;
  private Controller mController;

  public IdeAction(int commandId, String name)
  {
    mCommandId = commandId;
    mName = name;
  }

  public int getCommandId()
  {
    return mCommandId;
  }

  public String getName()
  {
    return mName;
  }

  public void setController(Controller controller)
  {
    mController = controller;
  }

  /** Asks the controller to carry the action out; false when there is none or it declined. */
  public boolean performAction(Context context)
  {
    return mController != null && mController.handleEvent(this, context);
  }

  public String toString()
  {
    return mName;
  }
}
