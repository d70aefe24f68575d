package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

public class XmlModelAdapter {
    public XmlModelAdapter() { }
    public void modelChanged(XmlModelEvent a0) {  }
}
