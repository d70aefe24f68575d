/* Stand-in for the host IDE's diagram engine: a failed diagram operation. */
package oracle.bm.util.alert;

public class CWException extends Exception
{
  public CWException(String message)
  {
    super(message);
  }
}
