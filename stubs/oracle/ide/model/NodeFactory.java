/*
 * Stand-in for the host IDE: the node cache. Each URL has at most one node; the node class
 * follows the file (registered diagram types by extension, web.xml, faces-config files, pages).
 */
package oracle.ide.model;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class NodeFactory
{
  private static final Map<String, Node> sCache = new LinkedHashMap<>();
  private static final Map<String, Class> sNodeClasses = new HashMap<>();
  private static final Map<Class, List<Observer>> sClassObservers = new LinkedHashMap<>();

  public static synchronized Node find(URL url)
  {
    return url == null ? null : sCache.get(url.toString());
  }

  public static synchronized Node findOrCreate(URL url)
    throws InstantiationException, IllegalAccessException
  {
    Node node = find(url);
    if (node == null && url != null)
    {
      try
      {
        node = (Node) nodeClassFor(url).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new InstantiationException(e.toString());
      }
      node.setURL(url);
      sCache.put(url.toString(), node);
    }
    return node;
  }

  /** The node of an existing file under the project's directory, or null. */
  public static Object findInFolder(Project project, URL url)
  {
    if (project == null || url == null || !URLFileSystem.exists(url) ||
        !URLFileSystem.isBaseURLFor(oracle.ide.net.URLFactory.newDirURL(project.getBaseDirectory()), url))
      return null;
    try
    {
      return findOrCreate(url);
    }
    catch (InstantiationException | IllegalAccessException e)
    {
      return null;
    }
  }

  public static synchronized void uncache(URL url)
  {
    if (url != null)
      sCache.remove(url.toString());
  }

  public static synchronized Collection<Node> getCachedNodes()
  {
    return new ArrayList<>(sCache.values());
  }

  /** Files ending in "." + extension become nodes of nodeClass (diagram types register here). */
  public static synchronized void registerNodeClass(String extension, Class nodeClass)
  {
    sNodeClasses.put(extension, nodeClass);
  }

  /** The observer hears the update messages of every node of the class (and its subclasses). */
  public static synchronized void attach(Observer observer, Class nodeClass)
  {
    sClassObservers.computeIfAbsent(nodeClass, k -> new ArrayList<>()).add(observer);
  }

  static void notifyClassObservers(Node node, Object subject, UpdateMessage message)
  {
    List<Observer> observers = new ArrayList<>();
    synchronized (NodeFactory.class)
    {
      for (Map.Entry<Class, List<Observer>> e : sClassObservers.entrySet())
      {
        if (e.getKey().isInstance(node))
          observers.addAll(e.getValue());
      }
    }
    for (Observer o : observers)
      o.update(subject, message);
  }

  /**
   * This stub picks the node class from an extension map and fixed file rules, while the IDE's
   * NodeFactory asks its registered Recognizer objects.
   */
  private static Class nodeClassFor(URL url)
  {
    String name = URLFileSystem.getFileName(url);
    int dot = name.lastIndexOf('.');
    String ext = dot < 0 ? "" : name.substring(dot + 1);
    if (sNodeClasses.containsKey(ext))
      return sNodeClasses.get(ext);
    if (name.equals("web.xml"))
      return WebAppNode.class;
    if (ext.equals("jsp") || ext.equals("jspx"))
      return JspSourceNode.class;
    if (ext.equals("xml"))
    {
      boolean faces = URLFileSystem.exists(url) ? "faces-config".equals(rootElementName(url))
                                               : name.contains("faces-config");
      return faces ? FacesConfigNode.class : XMLSourceNode.class;
    }
    return DeployableTextNode.class;
  }

  private static String rootElementName(URL url)
  {
    try (InputStream in = new FileInputStream(URLFileSystem.toFile(url)))
    {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      XMLStreamReader reader = factory.createXMLStreamReader(in);
      while (reader.hasNext())
      {
        if (reader.next() == XMLStreamReader.START_ELEMENT)
          return reader.getLocalName();
      }
    }
    catch (Exception e)
    {
      // not XML: no root element
    }
    return null;
  }
}
