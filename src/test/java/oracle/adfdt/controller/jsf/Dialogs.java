/*
 * Runs a daemon thread that polls every window every 20 ms. It looks for a JOptionPane inside each
 * showing JDialog, records its message once, and sets the fixed answer on the event dispatch
 * thread, which ends the dialog as a click would. The list of seen panes keeps a dialog from being
 * answered twice, and close stops the loop and waits for the thread to finish.
 */
package oracle.adfdt.controller.jsf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers the option dialogs that show while it is open, as a user would, and keeps their
 * messages. The tests run under a (virtual) display.
 */
public final class Dialogs implements AutoCloseable
{
  /**
   * Synchronized because the watcher thread adds messages while the test thread reads them.
   */
  public final List<String> messages = Collections.synchronizedList(new ArrayList<>());
  private final Object mAnswer;
  private final List<JOptionPane> mSeen = new ArrayList<>();
  private final Thread mWatcher;
  private volatile boolean mOpen = true;

  private Dialogs(Object answer)
  {
    mAnswer = answer;
    mWatcher = new Thread(this::watch, "dialog answerer");
    mWatcher.setDaemon(true);
    mWatcher.start();
  }

  /** answer: the value the dialogs get, e.g. JOptionPane.OK_OPTION or YES_OPTION. */
  public static Dialogs answering(Object answer)
  {
    return new Dialogs(answer);
  }

  private void watch()
  {
    while (mOpen)
    {
      for (Window w : Window.getWindows())
      {
        JOptionPane pane = w instanceof JDialog && w.isShowing() ? find((Container) w) : null;
        if (pane != null && !mSeen.contains(pane))
        {
          mSeen.add(pane);
          messages.add(String.valueOf(pane.getMessage()));
          // Swing state is changed only on the event dispatch thread; the dialog's show call then
          // returns this value to the code under test.
          SwingUtilities.invokeLater(() -> pane.setValue(mAnswer));
        }
      }
      try
      {
        Thread.sleep(20);
      }
      catch (InterruptedException e)
      {
        return;
      }
    }
  }

  private static JOptionPane find(Container c)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JOptionPane)
        return (JOptionPane) child;
      if (child instanceof Container && find((Container) child) != null)
        return find((Container) child);
    }
    return null;
  }

  public void close() throws InterruptedException
  {
    mOpen = false;
    mWatcher.join();
  }
}
