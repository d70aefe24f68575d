package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

public class WelcomeFileList {
    public ElementList getWelcomeFiles() { return null; }
}
