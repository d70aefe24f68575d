package oracle.bm.data;


public class InfoTuple {
    public InfoTuple(ElementReference a0, String a1) { }
}
