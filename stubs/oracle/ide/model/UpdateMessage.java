/* Stand-in for the host IDE: what happened to a node, sent to its observers. */
package oracle.ide.model;

import java.util.Collection;
import java.util.Collections;

public class UpdateMessage
{
  public static final int OBJECT_OPENED = 1;
  public static final int OBJECT_CLOSED = 2;
  public static final int OBJECT_MODIFIED = 3;
  public static final int CHILD_REMOVED = 4;

  private final int mId;
  private final Object mObject;

  /** object: the node (or collection of nodes) the message is about; may be null. */
  public UpdateMessage(int id, Object object)
  {
    mId = id;
    mObject = object;
  }

  public int getMessageID()
  {
    return mId;
  }

  public Collection getRemoveObjects()
  {
    if (mId != CHILD_REMOVED || mObject == null)
      return Collections.EMPTY_LIST;
    return mObject instanceof Collection ? (Collection) mObject : Collections.singletonList(mObject);
  }
}
