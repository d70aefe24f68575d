package oracle.jdeveloper.model;

import java.net.URL;
import oracle.ide.model.Project;

public class J2eeSettings {
    public static J2eeSettings getInstance(Project a0) { return null; }
    public URL getHtmlRootDirectory() { return null; }
}
