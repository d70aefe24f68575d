package oracle.bm.diagrammer;


public class DiagramView {
    public Diagram getDoc() { return null; }
}
