package oracle.adfdt.controller.jsf.diagram.res;

import java.util.ListResourceBundle;

/**
 * <code>JSFPrefResource</code> is the what would be considered
 *  a resource bundle only in the LocalizedString sense of the term.
 *
 */
public class JSFPrefResource extends ListResourceBundle
{
  /**
   * Returns the shared array itself. Lookups go by key, so entries need not be listed in any
   * order, and the shuffled order below has no effect.
   */
  public Object [][] getContents()
  {
    return (contents);
  }

  /**
   * Every key must equal one of the constants below character for character, or that label falls
   * back to a missing-resource failure. Mnemonic entries hold a single character taken from their
   * label. For example, "x" comes from "Maximum Entries in Shape Compartments", "p" from "Snap to
   * Grid" and "G" from "Grid Size". When a label changes, its mnemonic should still be a letter
   * that occurs in the new text. LayoutStyle entries are numbered 0 to 5 and Orientation entries 0
   * to 1; the number is part of the key, so adding or removing one means adding or removing a
   * matching constant. The help entry holds a help topic identifier rather than text shown to the
   * user.
   */
  static final Object [][] contents =
  {
    { "JSFOptionsPanel.MaxEntriesShownInListLabel.mnemonic", "x" },
    { "JSFOptionsPanel.MaxEntriesShownInListLabel.text", "Maximum Entries in Shape Compartments" },
    { "JSFOptionsPanel.MaxWidthLabel.text", "Maximum Shape Width (Pixels)" },
    { "JSFOptionsPanel.EnableGrid.text", "Snap to Grid" },
    { "JSFOptionsPanel.LayoutStyleLabel.text", "Layout Style" },
    { "JSFOptionsPanel.GridSizeLabel.text", "Grid Size" },
    { "JSFOptionsPanel.LayoutStyle.5", "Grid" },
    { "JSFOptionsPanel.LayoutStyle.4", "Symmetric" },
    { "JSFOptionsPanel.LayoutStyle.3", "Hierarchical ( Right to Left )" },
    { "JSFOptionsPanel.MaxWidthLabel.mnemonic", "w" },
    { "JSFOptionsPanel.LayoutStyle.2", "Hierarchical ( Left to Right )" },
    { "JSFOptionsPanel.ShowGrid.mnemonic", "S" },
    { "JSFOptionsPanel.LayoutStyle.1", "Hierarchical ( Bottom to Top )" },
    { "JSFOptionsPanel.OrientationLabel.mnemonic", "O" },
    { "JSFOptionsPanel.LayoutStyle.0", "Hierarchical ( Top to Bottom)" },
    { "JSFOptionsPanel.EnableGrid.mnemonic", "p" },
    { "JSFOptionsPanel.OrientationLabel.text", "Page Orientation" },
    { "JSFOptionsPanel.ShowPageBorders.mnemonic", "B" },
    { "JSFOptionsPanel.ShowGrid.text", "Show Grid" },
    { "JSFOptionsPanel.LayoutStyleLabel.mnemonic", "L" },
    { "JSFOptionsPanel.ShowPageBorders.text", "Show Page Breaks" },
    { "JSFOptionsPanel.GridSizeLabel.mnemonic", "G" },
    { "JSFOptionsPanel.HintText.text", "Specify the grid setting for this diagram or diagram type." },
    { "JSFOptionsPanel.help", "f1_mcomddiagramdisplay_html" },
    { "JSFOptionsPanel.Orientation.1", "Portrait" },
    { "JSFOptionsPanel.Orientation.0", "Landscape" },
    { "JSFOptionsPanel.SubHintText.text", "Specify additional settings for this diagram or diagram type." },
  };
    /**
     * The key for the properties file for the mnemonic that is associated
     *  with the maximum entries control.
     */
    public static final String JSFOPTIONSPANEL_MAXENTRIESSHOWNINLISTLABEL_MNEMONIC = "JSFOptionsPanel.MaxEntriesShownInListLabel.mnemonic";

    /**
     * The key for the properties file for the label typically placed 
     *  adjacent to the maximum entries control.
     */
    public static final String JSFOPTIONSPANEL_MAXENTRIESSHOWNINLISTLABEL_TEXT = "JSFOptionsPanel.MaxEntriesShownInListLabel.text";

    /**
     * The key for the properties file for the label typically placed 
     *  adjacent to the maximum width control.
     */
    public static final String JSFOPTIONSPANEL_MAXWIDTHLABEL_TEXT = "JSFOptionsPanel.MaxWidthLabel.text";

    /**
     * The key for the properties file for the text that is placed next to 
     *  the enable grid control.
     */
    public static final String JSFOPTIONSPANEL_ENABLEGRID_TEXT = "JSFOptionsPanel.EnableGrid.text";

    /**
     * The key for the properties file for the label typically placed 
     *  adjacent to the layout style control.
     */
    public static final String JSFOPTIONSPANEL_LAYOUTSTYLELABEL_TEXT = "JSFOptionsPanel.LayoutStyleLabel.text";

    /**
     * The key for the properties file for the label typically placed 
     *  adjacent to the grid size control.
     */
    public static final String JSFOPTIONSPANEL_GRIDSIZELABEL_TEXT = "JSFOptionsPanel.GridSizeLabel.text";

    /**
     * The key for the properties file for the string which is next displayed
     *  in the list that is worn by the layout style choice box. Localize this.
     */
    public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_5 = "JSFOptionsPanel.LayoutStyle.5";

    /**
     * The key for the properties file for the string which is next displayed
     *  in the list that is worn by the layout style choice box. Localize this.
     */
    public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_4 = "JSFOptionsPanel.LayoutStyle.4";

    /**
     * The key for the properties file for the string which is next displayed
     *  in the list that is worn by the layout style choice box. Localize this.
     */
    public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_3 = "JSFOptionsPanel.LayoutStyle.3";

    /**
     * The key for the properties file for the mnemonic that is associated
     *  with the maximum box width control.
     */
    public static final String JSFOPTIONSPANEL_MAXWIDTHLABEL_MNEMONIC = "JSFOptionsPanel.MaxWidthLabel.mnemonic";

    /**
     * The key for the properties file for the string which is next displayed
     *  in the list that is worn by the layout style choice box. Localize this.
     */
    public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_2 = "JSFOptionsPanel.LayoutStyle.2";

    /**
     * The key for the properties file for the mnemonic that is associated
     *  with the show grid checkbox.
     */
    public static final String JSFOPTIONSPANEL_SHOWGRID_MNEMONIC = "JSFOptionsPanel.ShowGrid.mnemonic";

    /**
     * The key for the properties file for the string which is next displayed
     *  in the list that is worn by the layout style choice box. Localize this.
     */
    public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_1 = "JSFOptionsPanel.LayoutStyle.1";

    /**
     * The key for the properties file for the mnemonic that is associated
     *  with the orientation choice box.
     */
    public static final String JSFOPTIONSPANEL_ORIENTATIONLABEL_MNEMONIC = "JSFOptionsPanel.OrientationLabel.mnemonic";

    /**
     * The key for the properties file for the string which is next displayed
     *  in the list that is worn by the layout style choice box. Localize this.
     */
    public static final String JSFOPTIONSPANEL_LAYOUTSTYLE_0 = "JSFOptionsPanel.LayoutStyle.0";

    /**
     * The key for the properties file for the mnemonic that is associated
     *  with the enable grid checkbox.
     */
    public static final String JSFOPTIONSPANEL_ENABLEGRID_MNEMONIC = "JSFOptionsPanel.EnableGrid.mnemonic";

    /**
     * The key for the properties file for the label typically placed 
     *  adjacent to the page orientation control.
     */
    public static final String JSFOPTIONSPANEL_ORIENTATIONLABEL_TEXT = "JSFOptionsPanel.OrientationLabel.text";

    /**
     * The key for the properties file for the mnemonic that is associated
     *  with the show page breaks checkbox.
     */
    public static final String JSFOPTIONSPANEL_SHOWPAGEBORDERS_MNEMONIC = "JSFOptionsPanel.ShowPageBorders.mnemonic";

    /**
     * The key for the properties file for the text that is placed next to 
     *  the show grid control.
     */
    public static final String JSFOPTIONSPANEL_SHOWGRID_TEXT = "JSFOptionsPanel.ShowGrid.text";

    /**
     * The key for the properties file for the mnemonic that is associated
     *  with the layout style choice box.
     */
    public static final String JSFOPTIONSPANEL_LAYOUTSTYLELABEL_MNEMONIC = "JSFOptionsPanel.LayoutStyleLabel.mnemonic";

    /**
     * The key for the properties file for the text that is placed next to 
     *  the show page breaks control.
     */
    public static final String JSFOPTIONSPANEL_SHOWPAGEBORDERS_TEXT = "JSFOptionsPanel.ShowPageBorders.text";

    /**
     * The key for the properties file for the mnemonic that is associated
     *  with the grid size control.
     */
    public static final String JSFOPTIONSPANEL_GRIDSIZELABEL_MNEMONIC = "JSFOptionsPanel.GridSizeLabel.mnemonic";

    /**
     * The key for the properties file for the hint text about the grid setting.
     */
    public static final String JSFOPTIONSPANEL_HINTTEXT_TEXT = "JSFOptionsPanel.HintText.text";

    /**
     * The key for the properties file for the help topic of the options panel.
     */
    public static final String JSFOPTIONSPANEL_HELP = "JSFOptionsPanel.help";

    /**
     * The key for the properties file for the type of page orientation.
     */
    public static final String JSFOPTIONSPANEL_ORIENTATION_1 = "JSFOptionsPanel.Orientation.1";

    /**
     * The key for the properties file for the type of page orientation.
     */
    public static final String JSFOPTIONSPANEL_ORIENTATION_0 = "JSFOptionsPanel.Orientation.0";

    /**
     * The key for the properties file for the hint text that appears 
     *  in the panel associated with a property page in the context of Tools | Options.
     */
    public static final String JSFOPTIONSPANEL_SUBHINTTEXT_TEXT = "JSFOptionsPanel.SubHintText.text";

}
