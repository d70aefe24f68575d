/* Stand-in for the host IDE: small helpers for model values. */
package oracle.ide.util;

public class ModelUtil
{
  /** Null for null or a string that is empty after trim(), else the string itself. */
  public static String nullifyIfEmpty(String s)
  {
    if (s == null || s.trim().isEmpty())
      return null;
    return s;
  }
}
