package oracle.bm.diagrammer.shape;


public interface TextShape extends DiagramShape {
    void setFontCentred(boolean a0);
}
