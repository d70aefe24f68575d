package oracle.adfdt.controller.util;

import java.io.IOException;
import java.net.URL;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScope;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class CommonUtils {
    public CommonUtils() { }
    public static boolean isDefined(String a0) { return false; }
    public static String extractRelativeUri(URL a0, URL a1) { return null; }
    public static WebApp getWebApp(Project a0) { return null; }
    public static WebApp getWebApp(WebAppNode a0) { return null; }
    public static WebAppNode getWebAppNode(Project a0) { return null; }
    public static void setWelcomeFile(WebAppNode a0, String a1, boolean a2) {  }
    public static void setRunnableTarget(Project a0, URL a1) {  }
    public static void showException(IOException a0) {  }
    public static String derivePagePath(TechnologyScope a0, String a1) { return null; }
    public static String[] getPathComponents(String a0) { return null; }
    public static URL getHtmlRootDirectory(Project a0) { return null; }
    public static int getPageType(String a0) { return 0; }
    public static String invokePageWizard(FacesConfigNode a0, Context a1, String a2, int a3) { return null; }
    public static Editor getCurrentEditor() { return null; }
    public static void customize(Context a0) {  }
    public static void showEditor(Project a0, oracle.ide.model.Node a1) {  }
}
