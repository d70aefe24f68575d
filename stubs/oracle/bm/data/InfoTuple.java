/* Stand-in for the host IDE's diagram engine: a displayed value and the element it belongs to. */
package oracle.bm.data;

public class InfoTuple
{
  private final ElementReference mReference;
  private final Object mValue;

  public InfoTuple(ElementReference reference, Object value)
  {
    mReference = reference;
    mValue = value;
  }

  public ElementReference getElementReference()
  {
    return mReference;
  }

  public Object getValue()
  {
    return mValue;
  }
}
