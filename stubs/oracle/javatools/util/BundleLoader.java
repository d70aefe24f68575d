/* Stand-in for the host IDE: loads resource bundles for the default locale. */
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class BundleLoader
{
  /**
   * The bundle baseName for the default locale, found through loader; under a Japanese default
   * locale a class named baseName + "_ja" answers.
   */
  public static ResourceBundle getBundle(String baseName, ClassLoader loader)
  {
    return ResourceBundle.getBundle(baseName, Locale.getDefault(), loader);
  }
}
