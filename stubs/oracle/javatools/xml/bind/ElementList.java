package oracle.javatools.xml.bind;


public class ElementList {
    public int size() { return 0; }
    public Object get(int a0) { return null; }
}
