package oracle.adfdt.controller.util;

import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;

/**
 * Attached to the node factory for a node class: the messages of every project node are handed
 * to the project observer.
 */
public class NodeFactoryObserver implements Observer
{
  private final ProjectObserver mProjectObserver;

  public NodeFactoryObserver(ProjectObserver projectObserver)
  {
    mProjectObserver = projectObserver;
  }

  public void update(Object observed, UpdateMessage change)
  {
    if (observed instanceof Project)
      mProjectObserver.update(observed, change);
  }
}
