package oracle.adf.dt.managers;

import oracle.adf.dt.objects.JUDTApplication;
import oracle.ide.model.Project;

public class ApplicationManager {
    public static JUDTApplication findOrCreateApplication(Project a0) { return null; }
}
