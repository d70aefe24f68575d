/* Stand-in for the host IDE: a log window page; it keeps its text and echoes it to System.out. */
package oracle.ide.log;

public class LogPage
{
  private final StringBuilder mText = new StringBuilder();

  /** Adds text as given (messages carry their own line ends) and prints it to System.out. */
  public synchronized void log(String text)
  {
    mText.append(text);
    System.out.print(text);
    System.out.flush();
  }

  /** All text logged so far. */
  public synchronized String getText()
  {
    return mText.toString();
  }
}
