/* Stand-in for the host IDE: modal message and question dialogs. */
package oracle.ide.dialogs;

import java.awt.Component;
import javax.swing.JOptionPane;

public class MessageDialog
{
  /**
   * Asks a modal yes/no/cancel question: 1 for yes, 0 for no, -1 for cancel or a closed dialog.
   * There is no help system here, so helpTopic is not shown.
   */
  public static int confirmOrCancel(Component parent, String message, String title, Object helpTopic)
  {
    int answer = JOptionPane.showConfirmDialog(parent, message, title,
                                               JOptionPane.YES_NO_CANCEL_OPTION,
                                               JOptionPane.QUESTION_MESSAGE);
    if (answer == JOptionPane.YES_OPTION)
      return 1;
    if (answer == JOptionPane.NO_OPTION)
      return 0;
    return -1;
  }
}
