package oracle.bm.diagrammer.shape.helper;


public class ArrowHead {
    public ArrowHead(int a0, float a1, float a2, float a3) { }
}
