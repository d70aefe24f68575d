/* Stand-in for the host IDE: a page definition usage of a binding application (id and file path). */
package oracle.adf.dt.objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;

public class JUDTPageDefinitionUsage
{
  private final String mId;
  private final String mPath;

  JUDTPageDefinitionUsage(String id, String path)
  {
    mId = id;
    mPath = path;
  }

  public String getId()
  {
    return mId;
  }

  /** The page definition file, relative to the project's src directory. */
  public String getPath()
  {
    return mPath;
  }

  /**
   * The page definition in <project>/src/<path>; the file (<pageDefinition id="..."/>) is created
   * when it does not exist.
   */
  public JUDTBaseBindingContainer getPageDefinition(Project project)
  {
    if (project == null || mPath == null || mPath.isEmpty())
      return null;
    String path = mPath.startsWith("/") ? mPath : "/" + mPath;
    URL url = URLFactory.newFileURL(project.getBaseDirectory() + "/src" + path);
    File file = URLFileSystem.toFile(url);
    String id = mId;
    if (!file.exists())
    {
      if (file.getParentFile() != null)
        file.getParentFile().mkdirs();
      String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<pageDefinition id=\"" + escape(mId) + "\"/>\n";
      try (OutputStream out = new FileOutputStream(file))
      {
        out.write(text.getBytes(StandardCharsets.UTF_8));
      }
      catch (IOException e)
      {
        e.printStackTrace();
        return null;
      }
    }
    else
    {
      try
      {
        Document doc = DomUtils.parse(file);
        if (doc.getDocumentElement() != null && !doc.getDocumentElement().getAttribute("id").isEmpty())
          id = doc.getDocumentElement().getAttribute("id");
      }
      catch (IOException e)
      {
        // not XML: keep the usage id
      }
    }
    return new JUDTBaseBindingContainer(id, url);
  }

  private static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  public String toString()
  {
    return "JUDTPageDefinitionUsage[" + mId + " -> " + mPath + "]";
  }
}
