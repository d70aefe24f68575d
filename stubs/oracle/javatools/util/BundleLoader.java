package oracle.javatools.util;

import java.util.ResourceBundle;

public class BundleLoader {
    public static ResourceBundle getBundle(String a0, ClassLoader a1) { return null; }
}
