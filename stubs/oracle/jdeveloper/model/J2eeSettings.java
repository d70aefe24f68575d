/* Stand-in for the host IDE: a project's J2EE settings (its HTML root is <project>/public_html). */
package oracle.jdeveloper.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

public class J2eeSettings
{
  private static final Map<Project, J2eeSettings> sInstances = new HashMap<>();

  private final Project mProject;

  private J2eeSettings(Project project)
  {
    mProject = project;
  }

  /** The project's settings, one per project. */
  public static synchronized J2eeSettings getInstance(Project project)
  {
    J2eeSettings settings = sInstances.get(project);
    if (settings == null)
    {
      settings = new J2eeSettings(project);
      sInstances.put(project, settings);
    }
    return settings;
  }

  /** The directory URL of <project base>/public_html. */
  public URL getHtmlRootDirectory()
  {
    return URLFactory.newDirURL(mProject.getBaseDirectory() + "/public_html");
  }
}
