package oracle.ide.util;


public class ModelUtil {
    public static String nullifyIfEmpty(String a0) { return null; }
}
