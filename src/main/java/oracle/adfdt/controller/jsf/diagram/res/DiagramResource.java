package oracle.adfdt.controller.jsf.diagram.res;

import java.util.ListResourceBundle;

/**
 * <code>DiagramResource</code> is the what would be considered
 *   a resource bundle only in the LocalizedString sense of the term.
 *
 */
public class DiagramResource extends ListResourceBundle
{
  /**
   * Returns the shared array itself. ResourceBundle looks values up by key, so the order of
   * entries has no effect.
   */
  public Object [][] getContents()
  {
    return (contents);
  }

  /**
   * Each key here must match one of the string constants below exactly. The DiagramResource_ja
   * bundle uses the same keys, so a key renamed here must be renamed there as well. The "\n" in
   * the empty-diagram hint splits it into four lines. Mnemonic values are single characters, such
   * as "i" for "Diagram".
   */
  static final Object [][] contents =
  {
    { "LargeIcon.image", "images/LargeIcon.gif" },
    { "JSFPageFlow.mnemonics", "faces" },
    { "OpenViewAs.icon", "images/webdiagram.png" },
    { "Name.text", "JSF Navigation Diagram" },
    { "ShortName.text", "JSF Navigation Diagram" },
    { "SmallIcon.image", "images/webdiagram.png" },
    { "JSFPageFlow.text", "Diagram" },
    { "OpenViewAs.text", "Diagram" },
    { "PluralName.text", "JSF Navigation Diagrams" },
    { "OpenViewAs.mnemonic", "P" },
    { "JSFPageFlow.mnemonic", "i" },
    { "EmptyDiagramHint.oxd_faces.text","Use the component palette\nto create new objects.\nAlternatively, drag existing pages from\nthe navigator to model them." },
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
