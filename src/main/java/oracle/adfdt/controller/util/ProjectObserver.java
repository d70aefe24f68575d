package oracle.adfdt.controller.util;

import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;

/**
 * Observes projects: an opened project and a child removed from a project are handed to the
 * subclass hooks; other messages are ignored.
 */
public class ProjectObserver implements Observer
{
  public void update(Object observed, UpdateMessage change)
  {
    switch (change.getMessageID())
    {
      case UpdateMessage.OBJECT_OPENED:
        handleObjectOpened(observed, change);
        break;
      case UpdateMessage.CHILD_REMOVED:
        handleChildRemoved(observed, change);
        break;
      default:
        break;
    }
  }

  protected void handleObjectOpened(Object observable, UpdateMessage um)
  {
  }

  protected void handleChildRemoved(Object observable, UpdateMessage um)
  {
  }
}
