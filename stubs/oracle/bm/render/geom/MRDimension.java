package oracle.bm.render.geom;


public class MRDimension {
    public MRDimension(float a0, float a1) { }
}
