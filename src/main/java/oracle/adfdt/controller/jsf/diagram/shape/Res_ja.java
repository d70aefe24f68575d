/*
 * Japanese counterpart of Res: the same 21 integer keys index a contents array whose labels and
 * messages are in Japanese, while the class reference, image path and .svg names match Res. Its
 * static helpers mirror those of Res and hand each lookup to one ArrayResourceBundle loaded at
 * class initialization. That bundle is requested under Res's class name and loader, not Res_ja's.
 */
package oracle.adfdt.controller.jsf.diagram.shape;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * A resource bundle containing various strings needed by oracle.adfdt.controller.jsf.diagram.shape package.
 */
public final class Res_ja extends ArrayResourceBundle {
  /**
   * Uses Res.class for both name and class loader, so this asks BundleLoader for exactly what
   * Res's field asks for.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle)BundleLoader.getBundle (Res.class.getName(), 
    Res.class.getClassLoader());
  /**
   * Values must stay identical to Res's constants, since both arrays are indexed alike; a key
   * added to one class needs the same index and an entry at the same position in the other.
   */
  public static final int IMAGES_RELATIVE_CLASS_STRING = 0;
  public static final int IMAGES_PATH = 1;
  public static final int JSF_PAGE = 2;
  public static final int PAGE = 3;
  public static final int PAGE_PATH = 4;
  public static final int UNDEFINED = 5;
  public static final int TARGET = 6;
  public static final int PATH = 7;
  public static final int PAGE_LINK = 8;
  public static final int DOUBLE_CLICK = 9;
  public static final int BIND_TO_PAGE = 10;
  public static final int PAGE_SHAPE = 11;
  public static final int JSF_PAGE_SHAPE = 12;
  public static final int JSF_TRANSITION_SHAPE = 13;
  public static final int PAGE_LINK_SHAPE = 14;
  public static final int SET_TRANSITION_LABEL_TEXT = 15;
  public static final int SET_TRANSITION_LABEL_TITLE = 16;
  public static final int SET_PAGE_LABEL_TEXT = 17;
  public static final int SET_PAGE_LABEL_TITLE = 18;
  public static final int INVALID_METHOD_BINDING_EXPR_TEXT = 19;
  public static final int INVALID_METHOD_BINDING_EXPR_TITLE = 20;
  /**
   * Entries 0 to 3 are copied unchanged from Res, so image lookups use the same names in both
   * classes. Key 19 is two literals joined with +, forming one element, and its quoted braces
   * leave {0} as the single placeholder.
   */
  private static final Object[] contents = {
     "oracle.adfdt.controller.jsf.JSFConstants:" /* (IMAGES_RELATIVE_CLASS_STRING) */
     ,"/oracle/adfdt/controller/jsf/diagram/images/" /* (IMAGES_PATH) */
     ,"facesPage.svg" /* (JSF_PAGE) */
     ,"page.svg" /* (PAGE) */
     ,"ページ・パス:" /* (PAGE_PATH) */
     ,"未定義" /* (UNDEFINED) */
     ,"ターゲット:" /* (TARGET) */
     ,"パス:" /* (PATH) */
     ,"ページ・リンク" /* (PAGE_LINK) */
     ,"ダブルクリックしてこの{0}を定義します" /* (DOUBLE_CLICK) */
     ,"この{0}をWebページにバインドして定義します" /* (BIND_TO_PAGE) */
     ,"ページ" /* (PAGE_SHAPE) */
     ,"フェース・ページ" /* (JSF_PAGE_SHAPE) */
     ,"フェース・ナビゲーション・ルール" /* (JSF_TRANSITION_SHAPE) */
     ,"ページ・リンク" /* (PAGE_LINK_SHAPE) */
     ,"{0}のラベルが付いた遷移はすでに存在します。" /* (SET_TRANSITION_LABEL_TEXT) */
     ,"遷移ラベルの重複" /* (SET_TRANSITION_LABEL_TITLE) */
     ,"{0}ページはすでに存在します。" /* (SET_PAGE_LABEL_TEXT) */
     ,"重複ページ名" /* (SET_PAGE_LABEL_TITLE) */
     ,"from-actionを{0}に設定できません。\nfrom-actionはメソッド・バインディング式である必要があり、また\"#'{'}\"" +
    "で囲む必要があります。例: \"#'{cardemo.buyCar'}\"。" /* (INVALID_METHOD_BINDING_EXPR_TEXT) */
     ,"from-actionの変更中にエラーが発生しました" /* (INVALID_METHOD_BINDING_EXPR_TITLE) */
  };

  /**
   * Returns the bundle held in resources, loaded under Res's name.
   */
  public static final ArrayResourceBundle getInstance () { 
    return resources; 
  }

  /**
   * Reads through resources rather than this class's contents array; key must lie in 0 to 20.
   */
  public static String getString (final int key) { 
    return resources.getStringImpl (key);
  }

  public static char getChar (final int key) { 
    return resources.getCharImpl (key);
  }

  public static Integer getInteger (final int key) { 
    return resources.getIntegerImpl (key); 
  }

  /**
   * Supplies the Japanese table to the ArrayResourceBundle base when this class serves as the
   * bundle.
   */
  protected Object[] getContents () {
    return contents;
  }

  public static String format (final int key, final Object[] args) { 
    return resources.formatImpl (key, args);
  }

  /**
   * For one-slot entries, e.g. format(SET_TRANSITION_LABEL_TEXT, "next") puts "next" in place of
   * {0}.
   */
  public static String format (final int key, final Object arg0) {
    return resources.formatImpl (key, arg0);
  }

  public static String format (final int key, final Object arg0, final Object arg1) {
    return resources.formatImpl (key, arg0, arg1);
  }

  public static String format (final int key, final Object arg0, final Object arg1, final Object arg2) {
    return resources.formatImpl (key, arg0, arg1, arg2);
  }
  
  /**
   * Takes the same keys as the strings; entry 1 holds the folder path and entries 2 and 3 the .svg
   * names.
   */
  public static Icon getIcon (final int key) {
    return resources.getIconImpl (key); 
 }
  
  public static Image getImage (final int key) {
    return resources.getImageImpl (key); 
  }
  
}
