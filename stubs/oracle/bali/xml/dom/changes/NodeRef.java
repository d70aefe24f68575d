package oracle.bali.xml.dom.changes;


public class NodeRef {
    public Object getCorrespondingNode(org.w3c.dom.Document a0) { return null; }
}
