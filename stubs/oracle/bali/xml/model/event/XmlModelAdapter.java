/* Stand-in for the host IDE: hears the changes committed on an XML model. */
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

public class XmlModelAdapter
{
  public XmlModelAdapter()
  {
  }

  /** Called once per committed transaction that changed the DOM. */
  public void modelChanged(XmlModelEvent event)
  {
  }
}
