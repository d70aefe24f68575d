/*
 * Stand-in for the host IDE: a workspace node, i.e. a file with a URL, dirty state and
 * observers that hear its update messages.
 */
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Node implements Element
{
  private URL mURL;
  private boolean mDirty;
  private final List<Object> mObservers = new ArrayList<>();

  public Node()
  {
  }

  public Node(URL url)
  {
    mURL = url;
  }

  public URL getURL()
  {
    return mURL;
  }

  public void setURL(URL url)
  {
    mURL = url;
  }

  /** Subclasses load their content here. */
  public void open() throws IOException
  {
  }

  /** Drops the loaded content; unsaved changes are lost. */
  public void close() throws IOException
  {
    mDirty = false;
  }

  /** Subclasses write their content to the file here. */
  public void save() throws IOException
  {
    mDirty = false;
  }

  public boolean isDirty()
  {
    return mDirty;
  }

  public void markDirty(boolean dirty)
  {
    mDirty = dirty;
  }

  public void attach(Object observer)
  {
    if (!mObservers.contains(observer))
      mObservers.add(observer);
  }

  public void detach(Object observer)
  {
    mObservers.remove(observer);
  }

  /** Tells this node's observers, then those attached through NodeFactory to its class. */
  public void notifyObservers(Object subject, UpdateMessage message)
  {
    for (Object o : new ArrayList<>(mObservers))
    {
      if (o instanceof Observer)
        ((Observer) o).update(subject, message);
    }
    NodeFactory.notifyClassObservers(this, subject, message);
  }

  public String toString()
  {
    return getClass().getSimpleName() + "[" + mURL + "]";
  }
}
