/* Stand-in for the host IDE: owns the log pages; here only the message page. */
package oracle.ide.log;

public class LogManager
{
  private static final LogManager sLogManager = new LogManager();

  private final LogPage mMsgPage = new LogPage();

  private LogManager()
  {
  }

  /** The one log manager. */
  public static LogManager getLogManager()
  {
    return sLogManager;
  }

  /** The message page. */
  public LogPage getMsgPage()
  {
    return mMsgPage;
  }
}
