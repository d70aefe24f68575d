/* Stand-in for the host IDE: finds or creates the page definition usage of a page. */
package oracle.adf.dt.managers;

import java.net.URL;

import oracle.adf.dt.objects.JUDTApplication;
import oracle.adf.dt.objects.JUDTPageDefinitionUsage;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

public class PageDefinitionManager
{
  /**
   * The usage whose id is the page's file name without extension + "PageDef" (home.jsp gives
   * homePageDef). When the application has none it is added, with the path
   * "pagedefs/<id>.xml" (relative to <project>/src), and saved.
   */
  public static JUDTPageDefinitionUsage findOrCreatePageDefinitionUsage(JUDTApplication app, Project project,
                                                                        URL pageUrl)
  {
    if (app == null || pageUrl == null)
      return null;
    String name = URLFileSystem.getFileName(pageUrl);
    int dot = name.lastIndexOf('.');
    String id = (dot > 0 ? name.substring(0, dot) : name) + "PageDef";
    JUDTPageDefinitionUsage usage = app.getBindingContainerReference(id);
    if (usage == null)
      usage = app.addPageDefinitionUsage(id, "pagedefs/" + id + ".xml");
    return usage;
  }
}
