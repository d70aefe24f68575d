/* Stand-in for the host IDE: helpers of the binding model (the project's cpx application, page paths). */
package oracle.adfdt.view.common.binding.utils;

import java.net.URL;

import oracle.adf.dt.objects.JUDTApplication;
import oracle.adf.dt.objects.JUDTPageDefinitionUsage;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public class ADFBindingUtils
{
  /** The project's cpx file: <project>/src/DataBindings.cpx. */
  public static URL getCpxURL(Project project)
  {
    return URLFactory.newFileURL(project.getBaseDirectory() + "/src/DataBindings.cpx");
  }

  /** The application of the project's cpx file, or null when the file does not exist. */
  public static JUDTApplication findCpxApplication(Project project)
  {
    if (project == null)
      return null;
    URL url = getCpxURL(project);
    return URLFileSystem.exists(url) ? new JUDTApplication(url) : null;
  }

  /** The URL's path under the project's HTML root with a leading "/", e.g. "/home.jsp"; null if not under it. */
  public static String normalizeNodeUrlToWebContextPath(Project project, URL url)
  {
    if (project == null || url == null)
      return null;
    URL root = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    if (root == null)
      return null;
    String rootPath = root.getPath().endsWith("/") ? root.getPath() : root.getPath() + "/";
    String path = url.getPath();
    if (!path.startsWith(rootPath))
      return null;
    return "/" + path.substring(rootPath.length());
  }

  /** Maps the page path to the usage in the application's page map and saves the application. */
  public static void setupPageDefinitionMappingsFromPath(JUDTPageDefinitionUsage usage, JUDTApplication app,
                                                         String path)
  {
    if (usage == null || app == null || path == null)
      return;
    app.setPageMapEntry(path, usage.getId());
  }
}
