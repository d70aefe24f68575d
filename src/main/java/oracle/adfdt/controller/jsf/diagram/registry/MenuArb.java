package oracle.adfdt.controller.jsf.diagram.registry;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The <CODE>MenuArb </CODE> provides storage of the
 * keyboard mnemonic for selected menu.<br>
 *
 * <P>
 * @see BundleLoader
 * @see oracle.ide.util.ArrayResourceBundle
 */

public final class MenuArb extends ArrayResourceBundle{

  /**
   *  Singleton instance of <CODE>MenuArb</CODE>
   */
  private final static ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle
      (MenuArb.class.getName(),
       MenuArb.class.getClassLoader());

  /**
   *  <H3>Constructor</H3>
   *  <P>
   *  Creates a <CODE>MenuArb</CODE>.
   */
  public MenuArb()
  {
    super();
  }

  /**
   *  <H3> getInstance </H3>
   *  <P>
   *  @return the instance of the global
   *  <CODE>MenuArb</CODE>.
   */
  public final static ArrayResourceBundle getInstance() 
  {
    // Every caller shares this one bundle, loaded when the class is initialized.
    return resources;
  } // end of getInstance()

  /**
   *  <H3> getString </H3>
   * localized <CODE>String</CODE> for the specified index.
   * @return The <CODE>String</CODE> constant located
   * at the specified index in the global <CODE>MenuArb</CODE>.
   */
  public static String getString(final int index)
  {
    // The static accessors read the shared bundle, not the instance they are called on. Index must
    // be one of the int constants declared here, such as HELP_MENU_MNEMONIC.
    return resources.getStringImpl(index);
  } // end of getString()

  /**
   *  <H3> getChar </H3>
   * localized <CODE>char</CODE> for the specified index.
   * @return The <CODE>char</CODE> constant located
   * at the specified index in the global <CODE>MenuArb</CODE>.
   */
  public static char getChar(final int index)
  {
    return resources.getCharImpl(index);
  } // end of getChar()

  /**
   *  <H3> getInteger </H3>
   * localized <CODE>Integer</CODE> for the specified index.
   * @return The <CODE>Integer</CODE> constant located
   * at the specified index in the global <CODE>MenuArb</CODE>.
   */
  public static Integer getInteger(final int index)
  {
    return resources.getIntegerImpl(index);
  } // end of getInteger()

  /**
   *  <H3> getContents </H3>
   * <P>
   * @return The static constant array operated upon by any instance
   * of <CODE>MenuArb</CODE>.
   */
  protected Object [] getContents() {
      // Entries are positional. HELP_MENU_MNEMONIC = 0 must stay the position of its entry, and
      // each new constant needs an entry at the matching index.
      return contents;
   } // end of getContents()

  /**
   * <H3> getMnemonic </H3>
   * <P>
   * @param index The index of the desired key mnemonic held by <CODE>MenuArb</CODE>.
   *
   * @return The corresponding <CODE>char</CODE> as the mnemonic,
   * of the <CODE>MenuArb</CODE>.
   */
public static char getMnemonic(final int index)
{           
  // Example: getMnemonic(HELP_MENU_MNEMONIC) reads the entry at index 0 of the shared bundle.
  return resources.getMnemonicImpl(index);
} // end of getMnemonic()

  /** The <CODE>int</CODE> used to access the
   * <CODE>char</CODE> key mnemonic of the help menu.
   */
  public static final int HELP_MENU_MNEMONIC = 0;



  /**
   * The key mnemonics, indexed by the constants above.
   */
  private final static Object [] contents = {
    "H"  // HELP_MENU_MNEMONIC
  };
}
