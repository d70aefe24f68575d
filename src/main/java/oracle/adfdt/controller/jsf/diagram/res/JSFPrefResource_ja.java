/*
 * Japanese text for a diagram options panel. Each key maps to a label, a one-letter mnemonic, a
 * layout-style or orientation choice, or a help topic id. Because the class extends
 * ListResourceBundle and carries the _ja suffix, ResourceBundle.getBundle picks it for Japanese
 * locales. Keys it lacks are looked up in the parent bundle. The public constants repeat each key,
 * so callers can name entries without typing literal strings.
 */
package oracle.adfdt.controller.jsf.diagram.res;

import java.util.ListResourceBundle;

/**
 * Resource bundle for Options Panel related strings.
 */
public class JSFPrefResource_ja extends ListResourceBundle{

  /**
   * ListResourceBundle calls this to build its key lookup. It returns the static array itself
   * rather than a copy, so text should be changed only in the array literal below.
   */
  public Object[][] getContents(){
    return contents;
  }

  /**
   * Each row is a key-value pair. Lookup goes by key, so row order does not matter, but each key
   * should appear only once. Entries ending in ".mnemonic" hold a single letter, and the ".help"
   * entry holds a topic id rather than display text.
   */
  static final Object[][] contents = {

    {"JSFOptionsPanel.MaxEntriesShownInListLabel.mnemonic", "x"},
    {"JSFOptionsPanel.MaxEntriesShownInListLabel.text", "図形コンパートメントの最大エントリ数"},
    {"JSFOptionsPanel.MaxWidthLabel.text", "最大図形幅(ピクセル)"},
    {"JSFOptionsPanel.EnableGrid.text", "グリッドに合せる"},
    {"JSFOptionsPanel.LayoutStyleLabel.text", "レイアウト・スタイル"},
    {"JSFOptionsPanel.GridSizeLabel.text", "グリッド・サイズ"},
    {"JSFOptionsPanel.LayoutStyle.5", "グリッド"},
    {"JSFOptionsPanel.LayoutStyle.4", "対称"},
    {"JSFOptionsPanel.LayoutStyle.3", "階層 ( 右から左 )"},
    {"JSFOptionsPanel.MaxWidthLabel.mnemonic", "w"},
    {"JSFOptionsPanel.LayoutStyle.2", "階層 ( 左から右 )"},
    {"JSFOptionsPanel.ShowGrid.mnemonic", "S"},
    {"JSFOptionsPanel.LayoutStyle.1", "階層 ( 下から上 )"},
    {"JSFOptionsPanel.OrientationLabel.mnemonic", "O"},
    {"JSFOptionsPanel.LayoutStyle.0", "階層 ( 上から下)"},
    {"JSFOptionsPanel.EnableGrid.mnemonic", "p"},
    {"JSFOptionsPanel.OrientationLabel.text", "ページ印刷の方向"},
    {"JSFOptionsPanel.ShowPageBorders.mnemonic", "B"},
    {"JSFOptionsPanel.ShowGrid.text", "グリッドの表示"},
    {"JSFOptionsPanel.LayoutStyleLabel.mnemonic", "L"},
    {"JSFOptionsPanel.ShowPageBorders.text", "改ページを表示"},
    {"JSFOptionsPanel.GridSizeLabel.mnemonic", "G"},
    {"JSFOptionsPanel.HintText.text", "このダイアグラムまたはダイアグラム・タイプに、グリッド設定を指定します。"},
    {"JSFOptionsPanel.help", "f1_mcomddiagramdisplay_html"},
    {"JSFOptionsPanel.Orientation.1", "縦"},
    {"JSFOptionsPanel.Orientation.0", "横"},
    {
      "JSFOptionsPanel.SubHintText.text",
      "このダイアグラムまたはダイアグラム・タイプに、追加の設定を指定します。"
    } };
  /**
   * Each constant must match its array key character for character. If a constant drifts from its
   * key, getString on that constant throws MissingResourceException unless a parent bundle defines
   * it.
   */
  public static final String JSFOPTIONSPANEL_MAXENTRIESSHOWNINLISTLABEL_MNEMONIC =
    "JSFOptionsPanel.MaxEntriesShownInListLabel.mnemonic";
  public static final String JSFOPTIONSPANEL_MAXENTRIESSHOWNINLISTLABEL_TEXT =
    "JSFOptionsPanel.MaxEntriesShownInListLabel.text";
  public static final String JSFOPTIONSPANEL_MAXWIDTHLABEL_TEXT =
    "JSFOptionsPanel.MaxWidthLabel.text";
  public static final String JSFOPTIONSPANEL_ENABLEGRID_TEXT =
    "JSFOptionsPanel.EnableGrid.text";
  public static final String JSFOPTIONSPANEL_LAYOUTSTYLELABEL_TEXT =
    "JSFOptionsPanel.LayoutStyleLabel.text";
  public static final String JSFOPTIONSPANEL_GRIDSIZELABEL_TEXT = "JSFOptionsPanel.GridSizeLabel.text";
  /**
   * Styles 0 through 5 number the six layout choices in the array. A caller indexing them by
   * position needs all six keys present.
   */
  public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_5 = "JSFOptionsPanel.LayoutStyle.5";
  public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_4 = "JSFOptionsPanel.LayoutStyle.4";
  public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_3 = "JSFOptionsPanel.LayoutStyle.3";
  public static final String JSFOPTIONSPANEL_MAXWIDTHLABEL_MNEMONIC =
    "JSFOptionsPanel.MaxWidthLabel.mnemonic";
  public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_2 = "JSFOptionsPanel.LayoutStyle.2";
  public static final String JSFOPTIONSPANEL_SHOWGRID_MNEMONIC =
    "JSFOptionsPanel.ShowGrid.mnemonic";
  public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_1 = "JSFOptionsPanel.LayoutStyle.1";
  public static final String JSFOPTIONSPANEL_ORIENTATIONLABEL_MNEMONIC =
    "JSFOptionsPanel.OrientationLabel.mnemonic";
  public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_0 = "JSFOptionsPanel.LayoutStyle.0";
  public static final String JSFOPTIONSPANEL_ENABLEGRID_MNEMONIC =
    "JSFOptionsPanel.EnableGrid.mnemonic";
  public static final String JSFOPTIONSPANEL_ORIENTATIONLABEL_TEXT =
    "JSFOptionsPanel.OrientationLabel.text";
  public static final String JSFOPTIONSPANEL_SHOWPAGEBORDERS_MNEMONIC =
    "JSFOptionsPanel.ShowPageBorders.mnemonic";
  public static final String JSFOPTIONSPANEL_SHOWGRID_TEXT = "JSFOptionsPanel.ShowGrid.text";
  public static final String JSFOPTIONSPANEL_LAYOUTSTYLELABEL_MNEMONIC =
    "JSFOptionsPanel.LayoutStyleLabel.mnemonic";
  public static final String JSFOPTIONSPANEL_SHOWPAGEBORDERS_TEXT =
    "JSFOptionsPanel.ShowPageBorders.text";
  public static final String JSFOPTIONSPANEL_GRIDSIZELABEL_MNEMONIC =
    "JSFOptionsPanel.GridSizeLabel.mnemonic";
  public static final String JSFOPTIONSPANEL_HINTTEXT_TEXT = "JSFOptionsPanel.HintText.text";
  /**
   * The help key is fetched like any other key, but its value is a topic identifier rather than
   * text shown to the user.
   */
  public static final String JSFOPTIONSPANEL_HELP = "JSFOptionsPanel.help";
  /**
   * Orientation 0 maps to landscape and 1 to portrait in the array.
   */
  public static final String JSFOPTIONSPANEL_ORIENTATION_1 = "JSFOptionsPanel.Orientation.1";
  public static final String JSFOPTIONSPANEL_ORIENTATION_0 = "JSFOptionsPanel.Orientation.0";
  public static final String JSFOPTIONSPANEL_SUBHINTTEXT_TEXT =
    "JSFOptionsPanel.SubHintText.text";
}
