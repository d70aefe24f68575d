/* Stand-in for the host IDE: keeps the composite-file proxies and each element's composite files. */
package oracle.ide.composite;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import oracle.ide.model.Element;

public class CompositeFileElementRegistry
{
  private static final List<CompositeFileElementProxy> sProxies = new ArrayList<>();
  private static final Map<Element, URL[]> sCompositeState = new WeakHashMap<>();

  public static synchronized void registerCompositeProxy(CompositeFileElementProxy proxy)
  {
    if (proxy != null && !sProxies.contains(proxy))
      sProxies.add(proxy);
  }

  /**
   * Asks the proxy for the node's class for the node's composite files now and records them as
   * the node's composite state; a node that no proxy fits has none.
   */
  public static void fireCompositeStateChanged(Element node)
  {
    URL[] urls = getCompositeFileURLs(node);
    synchronized (CompositeFileElementRegistry.class)
    {
      if (urls != null)
        sCompositeState.put(node, urls);
      else
        sCompositeState.remove(node);
    }
  }

  /** The URLs the first registered proxy whose element class fits node gives; null if none fits. */
  public static URL[] getCompositeFileURLs(Element node)
  {
    CompositeFileElementProxy proxy = null;
    synchronized (CompositeFileElementRegistry.class)
    {
      for (CompositeFileElementProxy p : sProxies)
      {
        Class c = p.getCompositeElementClass();
        if (c != null && c.isInstance(node))
        {
          proxy = p;
          break;
        }
      }
    }
    return proxy != null ? proxy.getCompositeFileURLs(node) : null;
  }
}
