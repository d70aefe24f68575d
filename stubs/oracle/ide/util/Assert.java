/* Stand-in for the host IDE: reports unexpected conditions on the error stream. */
package oracle.ide.util;

import java.util.Arrays;

public class Assert
{
  /** Prints a stack trace of the point that called this method to System.err. */
  public static void printStackTrace()
  {
    Throwable here = new Throwable("Stack trace");
    StackTraceElement[] frames = here.getStackTrace();
    if (frames.length > 1)
      here.setStackTrace(Arrays.copyOfRange(frames, 1, frames.length));
    here.printStackTrace(System.err);
  }

  /** Prints the stack trace of t to System.err. */
  public static void printStackTrace(Throwable t)
  {
    if (t == null)
    {
      Throwable here = new Throwable("Stack trace (no throwable given)");
      StackTraceElement[] frames = here.getStackTrace();
      if (frames.length > 1)
        here.setStackTrace(Arrays.copyOfRange(frames, 1, frames.length));
      here.printStackTrace(System.err);
      return;
    }
    t.printStackTrace(System.err);
  }
}
