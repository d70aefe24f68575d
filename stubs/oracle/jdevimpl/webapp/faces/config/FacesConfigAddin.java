/* Stand-in for the host IDE: the faces-config editor add-in (its translated strings). */
package oracle.jdevimpl.webapp.faces.config;

import java.util.HashMap;
import java.util.Map;

public class FacesConfigAddin
{
  private static final Map<String, String> sStrings = new HashMap<>();

  static
  {
    sStrings.put("GRAMMAR_NAME", "Faces Config");
  }

  /** The translated string of the key; an unknown key gives the key. */
  public static String getTranslatedString(String key)
  {
    String value = sStrings.get(key);
    return value != null ? value : key;
  }
}
