/*
 * Stand-in for the host IDE: the set of technologies a project uses. Every project of this
 * stand-in is a JSF/JSP web project, so every scope holds "JSF" and "JSP".
 */
package oracle.ide.model;

import java.util.LinkedHashSet;
import java.util.Set;

public class TechnologyScope
{
  private final Set<String> mKeys = new LinkedHashSet<>();

  /** A new scope holds "JSF" and "JSP". */
  public TechnologyScope()
  {
    mKeys.add("JSF");
    mKeys.add("JSP");
  }

  public synchronized boolean contains(String key)
  {
    return mKeys.contains(key);
  }
}
