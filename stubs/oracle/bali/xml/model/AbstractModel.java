package oracle.bali.xml.model;


public class AbstractModel {
    public org.w3c.dom.Document getDocument() { return null; }
}
