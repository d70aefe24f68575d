/* Stand-in for the host IDE: the main window, parent of dialogs; it remembers the last active view. */
package oracle.ide;

import java.awt.Frame;

import oracle.ide.view.View;

public class MainWindow extends Frame
{
  MainWindow()
  {
    super("IDE");
  }

  public View getLastActiveView()
  {
    return Ide.getLastActiveView();
  }

  public void setLastActiveView(View view)
  {
    Ide.setLastActiveView(view);
  }
}
