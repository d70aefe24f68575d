/* Stand-in for the host IDE: finds or creates the binding application of a project. */
package oracle.adf.dt.managers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.adf.dt.objects.JUDTApplication;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

public class ApplicationManager
{
  private static final String sEmptyApplication =
    "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
    "<Application>\n" +
    "  <pageMap>\n" +
    "  </pageMap>\n" +
    "  <pageDefinitionUsages>\n" +
    "  </pageDefinitionUsages>\n" +
    "</Application>\n";

  /** The application of <project>/src/DataBindings.cpx; an empty one is created and saved when missing. */
  public static synchronized JUDTApplication findOrCreateApplication(Project project)
  {
    JUDTApplication app = ADFBindingUtils.findCpxApplication(project);
    if (app != null || project == null)
      return app;
    URL url = ADFBindingUtils.getCpxURL(project);
    File file = URLFileSystem.toFile(url);
    if (file.getParentFile() != null)
      file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file))
    {
      out.write(sEmptyApplication.getBytes(StandardCharsets.UTF_8));
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return null;
    }
    return new JUDTApplication(url);
  }
}
