/* Stand-in for the host IDE's diagram engine: the display data a shape keeps and saves. */
package oracle.bm.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class InfoMap
{
  private final Map<String, Object> mProperties = new LinkedHashMap<>();

  public Object getProperty(String key)
  {
    return mProperties.get(key);
  }

  public void setProperty(String key, Object value)
  {
    if (value == null)
      mProperties.remove(key);
    else
      mProperties.put(key, value);
  }

  public Set<String> keys()
  {
    return mProperties.keySet();
  }
}
