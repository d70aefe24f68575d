package oracle.jdeveloper.xml.j2ee.war;


public class WebAppNode {

}
