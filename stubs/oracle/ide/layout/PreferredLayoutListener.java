/* Stand-in for the host IDE: sets up the layout preferred while an editor is shown. */
package oracle.ide.layout;

public interface PreferredLayoutListener
{
  void onInitializeLayout(PreferredLayoutEvent event);

  void onPreferredLayoutActivate(PreferredLayoutEvent event);
}
