package oracle.adfdt.view.common.binding.utils;

import java.net.URL;
import oracle.adf.dt.objects.JUDTApplication;
import oracle.adf.dt.objects.JUDTPageDefinitionUsage;
import oracle.ide.model.Project;

public class ADFBindingUtils {
    public static JUDTApplication findCpxApplication(Project a0) { return null; }
    public static String normalizeNodeUrlToWebContextPath(Project a0, URL a1) { return null; }
    public static void setupPageDefinitionMappingsFromPath(JUDTPageDefinitionUsage a0, JUDTApplication a1, String a2) {  }
}
