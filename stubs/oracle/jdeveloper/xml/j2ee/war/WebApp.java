package oracle.jdeveloper.xml.j2ee.war;

import oracle.jdeveloper.xml.j2ee.Param;

public class WebApp {
    public Param findContextParam(String a0) { return null; }
    public WelcomeFileList getWelcomeFileList() { return null; }
}
