/*
 * Japanese counterpart of JSFArb with the same four keys and accessors. Its static getters ask
 * BundleLoader for JSFArb's name and loader, not this class's, so they return whatever that lookup
 * resolves rather than necessarily this array.
 */
package oracle.adfdt.controller.jsf;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class JSFArb_ja extends ArrayResourceBundle
{
  /**
   * The lookup uses the name and loader of JSFArb, not of this class.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(JSFArb.class.getName(), 
                                                                                                    JSFArb.class.getClassLoader());
  
  /* keys for labels, titles, messages, etc. */  
  public static final int LINK_WARNING_TITLE = 0;
  public static final int LINK_WARNING_MESSAGE = 1;
  public static final int JSF_PAGE_SHAPE = 2;
  public static final int JSF_TRANSITION_SHAPE = 3;
  
  /**
   * Keeps JSFArb's order, since a key selects the same index in both arrays; the \n splits the
   * message over two lines.
   */
  private static final Object[] contents =
  {
    /* Indexed objects */
    "ページ・パスの設定",
    "リンクを作成する前にソース・ページをクリックしてください。\nリンクを作成する前に、ページを作成する必要があります。",
    "JSFページ",
    "JSFナビゲーション・ケース",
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
