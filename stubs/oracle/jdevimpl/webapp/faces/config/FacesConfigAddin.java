package oracle.jdevimpl.webapp.faces.config;


public class FacesConfigAddin {
    public static String getTranslatedString(String a0) { return null; }
}
