/* Stand-in for the host IDE: the binding application of a project (its DataBindings.cpx file). */
package oracle.adf.dt.objects;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The binding application of a project: a plain XML file (<project>/src/DataBindings.cpx) with a page map
 * (page path -> page definition usage id) and the page definition usages (id -> page definition file).
 * Every call reads the file; every change is saved at once.
 */
public class JUDTApplication
{
  private final URL mURL;

  /** The application of the cpx file at url. */
  public JUDTApplication(URL url)
  {
    mURL = url;
  }

  public URL getURL()
  {
    return mURL;
  }

  /** The usage id that the page map gives the page path, or null. */
  public synchronized String findPageMapEntry(String path)
  {
    Element page = findPage(load(), "pageMap", "path", path);
    return page == null || page.getAttribute("usageId").isEmpty() ? null : page.getAttribute("usageId");
  }

  /** The page definition usage with the id, or null. */
  public synchronized JUDTPageDefinitionUsage getBindingContainerReference(String usageId)
  {
    Element usage = findPage(load(), "pageDefinitionUsages", "id", usageId);
    return usage == null ? null : new JUDTPageDefinitionUsage(usageId, usage.getAttribute("path"));
  }

  /** Maps the page path to the usage id (replacing an existing entry for the path) and saves. */
  public synchronized void setPageMapEntry(String path, String usageId)
  {
    Document doc = load();
    if (doc == null)
      return;
    Element page = findPage(doc, "pageMap", "path", path);
    if (page == null)
    {
      page = DomUtils.createElement(doc.getDocumentElement(), "page");
      page.setAttribute("path", path);
      page.setAttribute("usageId", usageId);
      DomUtils.insertChild(section(doc, "pageMap"), page, null);
    }
    else
      page.setAttribute("usageId", usageId);
    save(doc);
  }

  /** Adds a page definition usage (path relative to the project's src directory) and saves. */
  public synchronized JUDTPageDefinitionUsage addPageDefinitionUsage(String id, String path)
  {
    Document doc = load();
    if (doc == null)
      return null;
    Element usage = findPage(doc, "pageDefinitionUsages", "id", id);
    if (usage == null)
    {
      usage = DomUtils.createElement(doc.getDocumentElement(), "page");
      usage.setAttribute("id", id);
      usage.setAttribute("path", path);
      DomUtils.insertChild(section(doc, "pageDefinitionUsages"), usage, null);
    }
    else
      usage.setAttribute("path", path);
    save(doc);
    return new JUDTPageDefinitionUsage(id, path);
  }

  /** The page child of the section whose attribute has the value, or null. */
  private static Element findPage(Document doc, String section, String attribute, String value)
  {
    if (doc == null || value == null || doc.getDocumentElement() == null)
      return null;
    Element parent = (Element) DomUtils.getNamedChild(doc.getDocumentElement(), section);
    for (Element page : DomUtils.getNamedChildren(parent, "page"))
    {
      if (value.equals(page.getAttribute(attribute)))
        return page;
    }
    return null;
  }

  /** The section element of the root, created when missing. */
  private static Element section(Document doc, String name)
  {
    Element root = doc.getDocumentElement();
    Element section = (Element) DomUtils.getNamedChild(root, name);
    if (section == null)
    {
      section = DomUtils.createElement(root, name);
      DomUtils.insertChild(root, section, null);
    }
    return section;
  }

  /** The file's document, or null when it is missing or not XML with a root element. */
  private Document load()
  {
    File file = URLFileSystem.toFile(mURL);
    if (!file.exists())
      return null;
    try
    {
      Document doc = DomUtils.parse(file);
      return doc.getDocumentElement() == null ? null : doc;
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return null;
    }
  }

  private void save(Document doc)
  {
    try
    {
      DomUtils.write(doc, URLFileSystem.toFile(mURL));
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public String toString()
  {
    return "JUDTApplication[" + mURL + "]";
  }
}
