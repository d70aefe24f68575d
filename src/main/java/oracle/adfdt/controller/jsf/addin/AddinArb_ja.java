/*
 * Japanese counterpart of AddinArb with the same ten keys, accessors and format overloads. Every
 * static method reads the bundle found under AddinArb's name and loader, so a call here gives the
 * same result as the matching AddinArb call.
 */
package oracle.adfdt.controller.jsf.addin;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class AddinArb_ja extends ArrayResourceBundle
{
  /**
   * Looks up the AddinArb bundle by name and loader.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(AddinArb.class.getName(),
                                                                                                    AddinArb.class.getClassLoader());
  
  /* keys for labels, titles, messages, etc. */  
  public static final int NAVIGATION_DIAGRAM_LAYOUT_NAME = 0;
  public static final int XML_LAYOUT_NAME = 1;
  
  public static final int MIGRATE_MESSAGE = 2;
  public static final int BACKINGUP_MESSAGE = 3;
  public static final int BACKUP_ERROR = 4;
  public static final int SUCCESS_MESSAGE = 5;
  public static final int MIGRATION_ERRORMESSAGE = 6;
  public static final int MIGRATION_ERROR = 7;  
  /**
   * The prompt at this index takes two values, the file name for {0} and the navigation case count
   * for {1}.
   */
  public static final int OPEN_SOURCE_CONFIRM_TEXT = 8;
  public static final int OPEN_SOURCE_CONFIRM_TITLE = 9; 
  
  /**
   * Indexes 0 and 1 keep AddinArb's English tab names; the rest translate the same messages and
   * keep each {n} placeholder the English text uses, so the values JSFProjectMigrator passes still
   * fit.
   */
  private static final Object[] contents =
  {
    /* Indexed objects */
    "Navigation Diagram",
    "XML",
    "{0}を{1}から{2}へ移行中\n",
    "ファイル{0}を{1}へバックアップ中\n",
    "バックアップ・ファイル:{0}を作成中にエラーが発生しました\n",
    "{0}の移行に成功しました\n",
    "{0}の移行は失敗しました\n",
    "移行エラー: {0}\n",
    "ファイル{0}は{1}ナビゲーション・ケースを含みます。\n\n大きいフェースのコンフィグ・ファイルの場合、ダイアグラムの表示速度が低下する可能性があります。\n\nこのファイルを簡単に開くために、このエディタの概要タブを開きますか。",
    "ソース・タブを開きますか。"    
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
  
  public static String format(int index, Object[] args)
  {
    return resources.formatImpl(index, args);
  }

  public static String format(int index, Object arg1)
  {
    return resources.formatImpl(index, arg1);
  }

  /**
   * The two-value form fits BACKINGUP_MESSAGE, whose {0} is the diagram being copied and {1} the
   * backup copy.
   */
  public static String format(int index, Object arg1, Object arg2)
  {
    return resources.formatImpl(index, arg1, arg2);
  }

  public static String format(int index, Object arg1, Object arg2, Object arg3)
  {
    return resources.formatImpl(index, arg1, arg2, arg3);
  }
}
