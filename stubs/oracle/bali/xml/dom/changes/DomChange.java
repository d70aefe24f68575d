package oracle.bali.xml.dom.changes;


public class DomChange {
    public NodeRef getNodeRef() { return null; }
}
