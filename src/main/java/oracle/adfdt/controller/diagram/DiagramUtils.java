package oracle.adfdt.controller.diagram;

import java.net.URL;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class DiagramUtils {
    public DiagramUtils() { }
    public static URL getBaseDiagramPath(Project a0) { return null; }
    public static boolean isXMLEditorActive(Context a0) { return false; }
    public static boolean openDiagram(FacesConfigNode a0) { return false; }
    public static boolean canBeDroppedOnDiagram(Object a0) { return false; }
    public static String getPresentationName(String a0) { return null; }
    public static boolean isPageFlowEditorOpen(FacesConfigNode a0) { return false; }
    public static String getRecentEditor(FacesConfigNode a0) { return null; }
    public static String getDefaultPagePath(PageFlowDiagram a0, Class a1) { return null; }
    public static String[] unbakeLinkId(String a0) { return null; }
}
