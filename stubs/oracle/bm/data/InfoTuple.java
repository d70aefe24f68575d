/* Stand-in for the host IDE's diagram engine: a value displayed for an element. */
package oracle.bm.data;

public class InfoTuple
{
  private final Object mValue;

  public InfoTuple(ElementReference reference, Object value)
  {
    mValue = value;
  }

  public Object getValue()
  {
    return mValue;
  }
}
