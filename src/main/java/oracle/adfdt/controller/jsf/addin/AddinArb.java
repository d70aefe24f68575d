/*
 * Supplies the English texts of the faces-config add-in: two editor tab names, the log lines
 * written while moving old diagram files, and the prompt offered for large configuration files.
 * Keys index contents, and the format methods fill the {n} placeholders by delegating to the
 * bundle BundleLoader returns for this class.
 */
package oracle.adfdt.controller.jsf.addin;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class AddinArb extends ArrayResourceBundle
{
  /**
   * The bundle is loaded by this class's name and loader.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(AddinArb.class.getName(),
                                                                                                    AddinArb.class.getClassLoader());
  
  /* keys for labels, titles, messages, etc. */  
  public static final int NAVIGATION_DIAGRAM_LAYOUT_NAME = 0;
  public static final int XML_LAYOUT_NAME = 1;
  /**
   * MIGRATE_MESSAGE takes three values; JSFProjectMigrator passes the old diagram path, "JDev "
   * plus the saved project version and "JDev " plus the running IDE version.
   */
  public static final int MIGRATE_MESSAGE = 2;
  public static final int BACKINGUP_MESSAGE = 3;
  public static final int BACKUP_ERROR = 4;
  public static final int SUCCESS_MESSAGE = 5;
  public static final int MIGRATION_ERRORMESSAGE = 6;
  public static final int MIGRATION_ERROR = 7;
  public static final int OPEN_SOURCE_CONFIRM_TEXT = 8;
  public static final int OPEN_SOURCE_CONFIRM_TITLE = 9;  

  /**
   * In the OPEN_SOURCE_CONFIRM_TEXT entry the apostrophe is doubled because a lone one starts
   * quoted text in a format pattern.
   */
  private static final Object[] contents =
    {
      // Indexed objects
      "Navigation Diagram",
      "XML",
      "Migrating {0} from {1} to {2}\n",
      "Backing up file : {0} to {1}\n",
      "Error in creating the back up file :{0}\n",
      "Successfully migrated : {0}\n",
      "Migration failed for {0} \n",
      "Migration Error: {0}\n",
      "The {0} file contains {1} navigation cases.\n\n" +
      "Displaying a diagram for large faces configuration files can be slow.\n\n" +
      "Would you like to open this editor''s overview tab to open this file more quickly?",
      "Open source tab?"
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
  
  /**
   * The array form serves messages needing more than three values.
   */
  public static String format(int index, Object[] args)
  {
    return resources.formatImpl(index, args);
  }

  /**
   * For example format(SUCCESS_MESSAGE, "/d/x.oxd_faces") returns "Successfully migrated :
   * /d/x.oxd_faces" followed by a newline.
   */
  public static String format(int index, Object arg1)
  {
    return resources.formatImpl(index, arg1);
  }

  public static String format(int index, Object arg1, Object arg2)
  {
    return resources.formatImpl(index, arg1, arg2);
  }

  public static String format(int index, Object arg1, Object arg2, Object arg3)
  {
    return resources.formatImpl(index, arg1, arg2, arg3);
  }
}
