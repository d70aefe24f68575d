/* Stand-in for the host IDE's diagram engine: a reference that no model bridge resolves. */
package oracle.bm.data;

public class UnresolvedElementException extends Exception
{
  public UnresolvedElementException(String message)
  {
    super(message);
  }
}
