/*
 * Supplies the English texts of the JSF diagram: a title and message shown when a link is started
 * without a source page, and the display names of the page and navigation-case shapes. Each int
 * key is an index into contents, which getContents hands to the ArrayResourceBundle base, while
 * the static getters read through the bundle that BundleLoader returns for this class.
 */
package oracle.adfdt.controller.jsf;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class JSFArb extends ArrayResourceBundle
{
  /**
   * The bundle is looked up by this class's name and loader.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(JSFArb.class.getName(), 
                                                                                                    JSFArb.class.getClassLoader());
  
  /* keys for labels, titles, messages, etc. */  
  public static final int LINK_WARNING_TITLE = 0;
  public static final int LINK_WARNING_MESSAGE = 1;
  public static final int JSF_PAGE_SHAPE = 2;
  public static final int JSF_TRANSITION_SHAPE = 3;  
  
  /**
   * Position is the key: index 1 holds the LINK_WARNING_MESSAGE text, so a new entry is appended
   * with a new key numbered after the last.
   */
  private static final Object[] contents =
  {
    /* Indexed objects */
    "Set Page Path",
    "Please double click on the source page before creating a link.\nA page must be created before a link is made.",
    "JSF Page",
    "JSF Navigation Case",    
  };
  
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  protected Object[] getContents()
  {
    return contents;
  }
}
