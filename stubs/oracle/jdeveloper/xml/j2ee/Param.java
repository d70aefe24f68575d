/* Stand-in for the host IDE: a param (name and value) of a J2EE descriptor, over its DOM element. */
package oracle.jdeveloper.xml.j2ee;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

public class Param
{
  private final Element mElement;

  public Param(Element element)
  {
    mElement = element;
  }

  /** The trimmed param-value, or null. */
  public String getParamValue()
  {
    return DomUtils.getText((Element) DomUtils.getNamedChild(mElement, "param-value"));
  }
}
