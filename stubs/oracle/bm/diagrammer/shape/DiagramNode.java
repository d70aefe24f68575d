package oracle.bm.diagrammer.shape;


public interface DiagramNode extends DiagramShape {
    String getName();
    void setName(String a0);
}
