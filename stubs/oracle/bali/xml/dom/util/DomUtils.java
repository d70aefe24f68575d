package oracle.bali.xml.dom.util;


public class DomUtils {
    public static org.w3c.dom.Element asElement(org.w3c.dom.Node a0) { return null; }
    public static org.w3c.dom.Node getNamedChild(org.w3c.dom.Node a0, String a1, String a2) { return null; }
}
