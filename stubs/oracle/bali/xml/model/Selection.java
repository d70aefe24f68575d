package oracle.bali.xml.model;


public class Selection {
    public void clear() {  }
    public void set(org.w3c.dom.Node a0) {  }
}
