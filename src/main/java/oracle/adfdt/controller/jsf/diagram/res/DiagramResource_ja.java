package oracle.adfdt.controller.jsf.diagram.res;

import java.util.ListResourceBundle;

/**
 * <code>DiagramResource_ja</code> is the what would be considered
 *   a resource bundle only in the LocalizedString sense of the term.
 *
 */
public class DiagramResource_ja extends ListResourceBundle
{
  /**
   * Same key set as DiagramResource. A key missing here is looked up in that base bundle through
   * the standard ResourceBundle parent chain.
   */
  public Object [][] getContents()
  {
    return (contents);
  }

  /**
   * Display text is written as Unicode escapes, so the source stays plain ASCII. Image paths,
   * mnemonics and the file prefix are the same as in the base bundle. The empty-diagram hint keeps
   * its "\n" line breaks. The key constants below repeat those in DiagramResource and must stay
   * equal to them, or lookups through either class will miss.
   */
  static final Object [][] contents =
  {
    { "LargeIcon.image", "images/LargeIcon.gif" },
    { "JSFPageFlow.mnemonics", "\u30D5\u30A7\u30FC\u30B9" },
    { "OpenViewAs.icon", "images/webdiagram.png" },
    { "Name.text", "JSF\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0" },
    { "ShortName.text", "JSF\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0" },
    { "SmallIcon.image", "images/webdiagram.png" },
    { "JSFPageFlow.text", "\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0" },
    { "OpenViewAs.text", "\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0" },
    { "PluralName.text", "JSF\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u30FB\u30C0\u30A4\u30A2\u30B0\u30E9\u30E0" },
    { "OpenViewAs.mnemonic", "P" },
    { "JSFPageFlow.mnemonic", "i" },
    { "EmptyDiagramHint.oxd_faces.text","\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30D1\u30EC\u30C3\u30C8\u3092\u4F7F\u7528\u3057\u3066\n\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u3092\u65B0\u898F\u4F5C\u6210\u3057\u307E\u3059\u3002\n\u307E\u305F\u306F\u3001\u65E2\u5B58\u306E\u30DA\u30FC\u30B8\u3092\u30CA\u30D3\u30B2\u30FC\u30BF\u304B\u3089\n\u30C9\u30E9\u30C3\u30B0\u3057\u3066\u30E2\u30C7\u30EB\u306B\u3057\u307E\u3059\u3002" },
    { "FilePrefix.text", "JSF Navigation Diagram" },
  };

    /**
     * The key for the properties file for the large icon image.
     */
    public static final String LARGEICON_IMAGE = "LargeIcon.image";

    /**
     * The key for the properties file for the JSF page flow mnemonics.
     */
    public static final String JSFPAGEFLOW_MNEMONICS = "JSFPageFlow.mnemonics";

    /**
     * The key for the properties file for the open-view-as icon.
     */
    public static final String OPENVIEWAS_ICON = "OpenViewAs.icon";

    /**
     * The key for the properties file for the name of the diagram type.
     */
    public static final String NAME_TEXT = "Name.text";

    /**
     * The key for the properties file for the short name of the diagram type.
     */
    public static final String SHORTNAME_TEXT = "ShortName.text";
    /**
     * The key for the properties file for the small icon image.
     */
    public static final String SMALLICON_IMAGE = "SmallIcon.image";

    /**
     * The key for the properties file for the JSF page flow text.
     */
    public static final String JSFPAGEFLOW_TEXT = "JSFPageFlow.text";

    /**
     * The key for the properties file for the open-view-as text.
     */
    public static final String OPENVIEWAS_TEXT = "OpenViewAs.text";

    /**
     * The key for the properties file for the plural name of the diagram type.
     */
    public static final String PLURALNAME_TEXT = "PluralName.text";
    
    /**
     * The key for the properties file for the open-view-as mnemonic.
     */
    public static final String OPENVIEWAS_MNEMONIC = "OpenViewAs.mnemonic";

    /**
     * The key for the properties file for the JSF page flow mnemonic.
     */
    public static final String JSFPAGEFLOW_MNEMONIC = "JSFPageFlow.mnemonic";

    /**
     * The key for the properties file for hint to be displayed in an empty JSF navigation 
     * diagram.
     */
    public static final String EMPTYDIAGRAMHINT_OXD_FACES_TEXT = "EmptyDiagramHint.oxd_faces.text";

    /**
     * The key for the properties file for default File Prefix.
     */
    public static final String FILEPREFIX_TEXT = "FilePrefix.text";

  }
