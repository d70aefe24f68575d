/* Stand-in for the host IDE: an ordered list of URLs. */
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class URLPath
{
  private final List<URL> mEntries;

  public URLPath(int capacity)
  {
    mEntries = new ArrayList<>(capacity);
  }

  public int size()
  {
    return mEntries.size();
  }

  public Iterator iterator()
  {
    return mEntries.iterator();
  }

  public void add(URL url)
  {
    mEntries.add(url);
  }
}
