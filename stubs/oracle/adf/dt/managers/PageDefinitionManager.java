package oracle.adf.dt.managers;

import java.net.URL;
import oracle.adf.dt.objects.JUDTApplication;
import oracle.adf.dt.objects.JUDTPageDefinitionUsage;
import oracle.ide.model.Project;

public class PageDefinitionManager {
    public static JUDTPageDefinitionUsage findOrCreatePageDefinitionUsage(JUDTApplication a0, Project a1, URL a2) { return null; }
}
