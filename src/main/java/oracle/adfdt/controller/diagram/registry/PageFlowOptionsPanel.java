/*
 * Builds a two-column grid-bag form of diagram options, one row per addRow call, in the order the
 * constructor makes them. Every label, button text, mnemonic, combo item and the help id is looked
 * up in the panel's resource bundle under a key of getPanelName(), a dot, the control name and a
 * suffix. PanelContentHandler makes the panel from its class by reflection on the first getPanel
 * call and returns that same instance afterwards.
 */
package oracle.adfdt.controller.diagram.registry;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import oracle.ide.help.HelpInfo;

/**
 * The options panel of a page-flow diagram type: grid, page breaks, layout, orientation and shape
 * size settings. Its texts come from the resource bundle that getPrefResourceBundleName names,
 * under keys that start with getPanelName() and a dot.
 */
public class PageFlowOptionsPanel extends JPanel
{
  private final ResourceBundle mBundle;
  /**
   * Next free grid row; each addRow takes the current value and advances it by one.
   */
  private int mRow;

  public PageFlowOptionsPanel()
  {
    super(new GridBagLayout());
    // The constructor calls the overridable getPrefResourceBundleName, so a subclass override runs
    // before that subclass's own fields are set and must not rely on them; getClass() is the
    // runtime subclass, so its class loader finds the bundle.
    mBundle = ResourceBundle.getBundle(getPrefResourceBundleName(), Locale.getDefault(), getClass().getClassLoader());
    addRow(new JLabel(text("HintText")), null);
    // Spinner starts at 10 and allows 1 to 100 in steps of 1.
    addRow(label("GridSizeLabel"), new JSpinner(new SpinnerNumberModel(10, 1, 100, 1)));
    addRow(button(new JCheckBox(), "EnableGrid"), null);
    addRow(button(new JCheckBox(), "ShowGrid"), null);
    addRow(button(new JCheckBox(), "ShowPageBorders"), null);
    addRow(new JLabel(text("SubHintText")), null);
    // items reads six keys, PageFlowOptionsPanel.LayoutStyle.0 through
    // PageFlowOptionsPanel.LayoutStyle.5 under the default panel name.
    addRow(label("LayoutStyleLabel"), new JComboBox(items("LayoutStyle", 6)));
    addRow(label("OrientationLabel"), new JComboBox(items("Orientation", 2)));
    addRow(label("MaxEntriesShownInListLabel"), new JSpinner(new SpinnerNumberModel(10, 1, 1000, 1)));
    addRow(label("MaxWidthLabel"), new JSpinner(new SpinnerNumberModel(200, 10, 2000, 10)));
  }

  /** The name that starts the panel's resource keys. */
  protected String getPanelName()
  {
    return "PageFlowOptionsPanel";
  }

  /** The class name of the panel's resource bundle. */
  protected String getPrefResourceBundleName()
  {
    return null;
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo(mBundle.getString(getPanelName() + ".help"));
  }

  private String text(String control)
  {
    // For control "GridSizeLabel" and the default name this reads
    // "PageFlowOptionsPanel.GridSizeLabel.text"; a missing key makes getString throw
    // MissingResourceException.
    return mBundle.getString(getPanelName() + "." + control + ".text");
  }

  private char mnemonic(String control)
  {
    // Only the first character of the value is used, so an empty value throws
    // StringIndexOutOfBoundsException.
    return mBundle.getString(getPanelName() + "." + control + ".mnemonic").charAt(0);
  }

  private JLabel label(String control)
  {
    JLabel label = new JLabel(text(control));
    label.setDisplayedMnemonic(mnemonic(control));
    return label;
  }

  private AbstractButton button(AbstractButton button, String control)
  {
    button.setText(text(control));
    button.setMnemonic(mnemonic(control));
    return button;
  }

  private String[] items(String control, int count)
  {
    String[] items = new String[count];
    for (int i = 0; i < count; i++)
      items[i] = mBundle.getString(getPanelName() + "." + control + "." + i);
    return items;
  }

  private void addRow(JComponent first, JComponent second)
  {
    GridBagConstraints c = new GridBagConstraints();
    // Post-increment: the first row goes to gridy 0, the next to 1, and so on.
    c.gridy = mRow++;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(2, 4, 2, 4);
    // A component without a partner spans both columns; otherwise first sits in column 0 and
    // second in column 1.
    c.gridwidth = second == null ? 2 : 1;
    add(first, c);
    if (second != null)
    {
      if (first instanceof JLabel)
        ((JLabel) first).setLabelFor(second);
      c.gridx = 1;
      add(second, c);
    }
  }

  /**
   * What the IDE's options dialog is handed for a diagram type: it builds the type's options panel
   * when the dialog shows its page.
   */
  public static class PanelContentHandler
  {
    private final Class mPanelClass;
    private final String mNamespace;
    private final String mPresentationName;
    private JPanel mPanel;

    protected PanelContentHandler(Class panelClass, String[] keys, String namespace, String presentationName,
                                  boolean isInitialSelection)
    {
      mPanelClass = panelClass;
      mNamespace = namespace;
      mPresentationName = presentationName;
    }

    public String getNamespace()
    {
      return mNamespace;
    }

    public String getPresentationName()
    {
      return mPresentationName;
    }

    /**
     * Synchronized so that concurrent first calls create a single panel.
     */
    public synchronized JPanel getPanel()
    {
      if (mPanel == null)
      {
        try
        {
          // Needs an accessible no-argument constructor; any reflection failure is rethrown as
          // IllegalStateException.
          mPanel = (JPanel) mPanelClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
          throw new IllegalStateException(e);
        }
      }
      return mPanel;
    }
  }
}
