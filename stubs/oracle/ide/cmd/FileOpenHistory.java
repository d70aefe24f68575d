/* Stand-in for the host IDE: the list of recently opened files. */
package oracle.ide.cmd;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;

public class FileOpenHistory
{
  private static final FileOpenHistory sInstance = new FileOpenHistory();
  private final List<URL> mHistory = new ArrayList<>();

  public static FileOpenHistory getInstance()
  {
    return sInstance;
  }

  public void addHistory(Node node)
  {
    mHistory.remove(node.getURL());
    mHistory.add(0, node.getURL());
  }

  public void removeHistory(Node node)
  {
    mHistory.remove(node.getURL());
  }
}
