/*
 * Maps fixed integer keys to the display strings and image file names used by this package's
 * diagram shapes. Each public constant is an index into the contents array, so the nth constant
 * must name the nth entry. getContents gives that array to the ArrayResourceBundle base, and every
 * static helper reads through one bundle loaded at class initialization.
 */
package oracle.adfdt.controller.jsf.diagram.shape;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * A resource bundle containing various strings needed by oracle.adfdt.controller.jsf.diagram.shape package.
 */
public final class Res extends ArrayResourceBundle {
  /**
   * Loaded once, through BundleLoader, by this class's name and class loader; every static helper
   * below reads from this instance.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle)BundleLoader.getBundle (Res.class.getName(), 
    Res.class.getClassLoader());
  /**
   * Keys run from 0 to 20 without gaps and match array positions one for one, so a new entry needs
   * a string appended to contents and a constant with the next index, 21.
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
   * Position is the key: JSF_PAGE is 2, so getString(JSF_PAGE) yields the third element,
   * "facesPage.svg". Key 19 is two literals joined with +, still one element; its braces sit in
   * single quotes, MessageFormat style, leaving {0} as the only placeholder.
   */
  private static final Object[] contents = {
     "oracle.adfdt.controller.jsf.JSFConstants:" /* (IMAGES_RELATIVE_CLASS_STRING) */
     ,"/oracle/adfdt/controller/jsf/diagram/images/" /* (IMAGES_PATH) */
     ,"facesPage.svg" /* (JSF_PAGE) */
     ,"page.svg" /* (PAGE) */
     ,"Page Path:" /* (PAGE_PATH) */
     ,"undefined" /* (UNDEFINED) */
     ,"Target:" /* (TARGET) */
     ,"Path:" /* (PATH) */
     ,"Page Link" /* (PAGE_LINK) */
     ,"Double click to define this {0}" /* (DOUBLE_CLICK) */
     ,"Bind this {0} to a web page to define it" /* (BIND_TO_PAGE) */
     ,"page" /* (PAGE_SHAPE) */
     ,"faces page" /* (JSF_PAGE_SHAPE) */
     ,"faces navigation rule" /* (JSF_TRANSITION_SHAPE) */
     ,"page link" /* (PAGE_LINK_SHAPE) */
     ,"transition labeled {0} already exists." /* (SET_TRANSITION_LABEL_TEXT) */
     ,"Duplicate Transition Label" /* (SET_TRANSITION_LABEL_TITLE) */
     ,"{0} page already exists." /* (SET_PAGE_LABEL_TEXT) */
     ,"Duplicate Page Name" /* (SET_PAGE_LABEL_TITLE) */
     ,"Could not set from-action to {0}. \nfrom-action must be a method binding expression and it must be bracketed " +
    "with \"#\'{\'}\". For example: \"#\'{cardemo.buyCar\'}\"." /* (INVALID_METHOD_BINDING_EXPR_TEXT) */
     ,"Error changing from-action" /* (INVALID_METHOD_BINDING_EXPR_TITLE) */
  };

  /**
   * Gives callers the shared bundle itself rather than a typed value.
   */
  public static final ArrayResourceBundle getInstance () { 
    return resources; 
  }

  /**
   * Key must be one of the constants above, 0 through 20.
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
   * Lets the ArrayResourceBundle base obtain the table that the integer keys index.
   */
  protected Object[] getContents () {
    return contents;
  }

  public static String format (final int key, final Object[] args) { 
    return resources.formatImpl (key, args);
  }

  /**
   * For entries with one {0} slot, e.g. format(SET_PAGE_LABEL_TEXT, "Home") puts "Home" in place
   * of {0}.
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
   * Takes the same integer keys as the strings; entry 1 holds the image folder path and entries 2
   * and 3 hold .svg file names.
   */
  public static Icon getIcon (final int key) {
    return resources.getIconImpl (key); 
 }
  
  public static Image getImage (final int key) {
    return resources.getImageImpl (key); 
  }
  
}
