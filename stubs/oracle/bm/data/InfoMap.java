package oracle.bm.data;


public class InfoMap {
    public Object getProperty(String a0) { return null; }
    public void setProperty(String a0, String a1) {  }
}
