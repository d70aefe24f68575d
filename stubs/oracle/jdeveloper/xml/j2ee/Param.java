package oracle.jdeveloper.xml.j2ee;


public class Param {
    public String getParamValue() { return null; }
}
