/* Stand-in for the host IDE: the layout of the main window, a property map. */
package oracle.ide.layout;

import java.util.HashMap;
import java.util.Map;

public class Layout
{
  private final Map<String, String> mProperties = new HashMap<>();

  public void setProperty(String key, String value)
  {
    mProperties.put(key, value);
  }

  public String getProperty(String key)
  {
    return mProperties.get(key);
  }
}
