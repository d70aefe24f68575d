package oracle.adfdt.controller.util;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScope;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Assert;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdeveloper.xml.j2ee.war.WelcomeFileList;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * Static helpers of the page-flow controller: paths and URIs, the web application of a
 * project, pages and editors.
 */
public class CommonUtils
{
  /** Page types, as the page wizard takes them. */
  public static final int PAGE_TYPE_HTML = 0;
  public static final int PAGE_TYPE_JSP = 1;
  public static final int PAGE_TYPE_JSF = 2;

  public static boolean isDefined(String s)
  {
    return s != null && s.trim().length() > 0;
  }

  /** The part of url under the directory base, with a leading "/"; null when url is not under it. */
  public static String extractRelativeUri(URL base, URL url)
  {
    if (base == null || url == null)
      return null;
    String dir = base.getPath().endsWith("/") ? base.getPath() : base.getPath() + "/";
    String path = url.getPath();
    return path.startsWith(dir) ? path.substring(dir.length() - 1) : null;
  }

  public static URL getHtmlRootDirectory(Project project)
  {
    return J2eeSettings.getInstance(project).getHtmlRootDirectory();
  }

  /** The node of the project's WEB-INF/web.xml, null when there is none. */
  public static WebAppNode getWebAppNode(Project project)
  {
    if (project == null)
      return null;
    URL url = URLFactory.newURL(getHtmlRootDirectory(project), "WEB-INF/web.xml");
    if (!URLFileSystem.exists(url))
      return null;
    try
    {
      Node node = NodeFactory.findOrCreate(url);
      return node instanceof WebAppNode ? (WebAppNode) node : null;
    }
    catch (InstantiationException | IllegalAccessException e)
    {
      Assert.printStackTrace(e);
      return null;
    }
  }

  public static WebApp getWebApp(Project project)
  {
    return getWebApp(getWebAppNode(project));
  }

  public static WebApp getWebApp(WebAppNode webAppNode)
  {
    return webAppNode == null ? null : webAppNode.getWebApp();
  }

  /**
   * Makes the page (a path under the HTML root) a welcome file of the web application: the first
   * one, or with append the last one. A page that already stands there alone leaves web.xml as it is.
   */
  public static void setWelcomeFile(WebAppNode webAppNode, String path, boolean append)
  {
    WebApp webApp = getWebApp(webAppNode);
    if (webApp == null || !isDefined(path))
      return;
    String file = path.startsWith("/") ? path.substring(1) : path;
    List present = webApp.getWelcomeFileList() == null ? null : webApp.getWelcomeFileList().getWelcomeFiles();
    if (present != null && present.contains(file) &&
        (append ? present.indexOf(file) == present.size() - 1 : present.lastIndexOf(file) == 0))
      return;
    XmlModel model = webAppNode.getModel(Ide.getActiveProject());
    model.startTransaction("Set welcome file");
    try
    {
      WelcomeFileList welcomeFiles = webApp.getWelcomeFileList();
      if (welcomeFiles == null)
        welcomeFiles = webApp.createWelcomeFileList();
      List files = welcomeFiles.getWelcomeFiles();
      while (files.remove(file))
        ;
      files.add(append ? files.size() : 0, file);
      model.commitTransaction();
    }
    catch (RuntimeException e)
    {
      model.rollbackTransaction();
      throw e;
    }
  }

  /** The page the project runs when it is run. */
  public static void setRunnableTarget(Project project, URL url)
  {
    project.setRunTarget(url);
  }

  public static void showException(Exception e)
  {
    Assert.printStackTrace(e);
    if (!GraphicsEnvironment.isHeadless())
      JOptionPane.showMessageDialog(Ide.getMainWindow(), e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * The page path as the technology scope requests it: trimmed, and without the "/faces" prefix of
   * the faces servlet mapping when the scope has JSF.
   */
  public static String derivePagePath(TechnologyScope scope, String path)
  {
    if (path == null)
      return null;
    String derived = path.trim();
    if (scope != null && scope.contains("JSF") && derived.startsWith("/faces/"))
      derived = derived.substring("/faces".length());
    return derived;
  }

  /** The path and, when there is one, its query string: "/a.jsp?x=1" gives "/a.jsp" and "x=1". */
  public static String[] getPathComponents(String path)
  {
    return path == null ? new String[] { null } : path.split("\\?", 2);
  }

  public static int getPageType(String path)
  {
    String p = path == null ? "" : path.toLowerCase();
    return p.endsWith(".html") || p.endsWith(".htm") ? PAGE_TYPE_HTML : PAGE_TYPE_JSP;
  }

  /**
   * The page wizard: writes a new page of the type at url (a .jspx page is a JSP document), opens
   * it in an editor and gives its URL; null when the file cannot be written.
   */
  public static String invokePageWizard(FacesConfigNode configNode, Context context, String url, int pageType)
  {
    URL pageURL = URLFactory.newURL(url);
    File file = URLFileSystem.toFile(pageURL);
    boolean document = file.getName().endsWith(".jspx");
    String title = file.getName().replaceFirst("\\.[^.]*$", "");
    String body = "<html>\n<head><title>" + title + "</title></head>\n<body>\n" +
                  (pageType == PAGE_TYPE_JSF ? "<f:view>\n</f:view>\n" : "") + "</body>\n</html>\n";
    String text;
    if (pageType == PAGE_TYPE_HTML)
      text = body;
    else if (document)
      text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\"" +
             (pageType == PAGE_TYPE_JSF ? " xmlns:f=\"http://java.sun.com/jsf/core\" xmlns:h=\"http://java.sun.com/jsf/html\"" : "") +
             " version=\"2.0\">\n<jsp:directive.page contentType=\"text/html;charset=UTF-8\"/>\n" + body + "</jsp:root>\n";
    else
      text = "<%@ page contentType=\"text/html;charset=UTF-8\"%>\n" +
             (pageType == PAGE_TYPE_JSF ? "<%@ taglib uri=\"http://java.sun.com/jsf/core\" prefix=\"f\"%>\n" +
                                          "<%@ taglib uri=\"http://java.sun.com/jsf/html\" prefix=\"h\"%>\n" : "") + body;
    try
    {
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
      Node node = NodeFactory.findOrCreate(pageURL);
      showEditor(context.getProject(), node);
    }
    catch (IOException | InstantiationException | IllegalAccessException e)
    {
      Assert.printStackTrace(e);
      return null;
    }
    return pageURL.toString();
  }

  public static Editor getCurrentEditor()
  {
    return EditorManager.getEditorManager().getCurrentEditor();
  }

  /** Shows the context's element for editing: in the source editor of the context's node. */
  public static void customize(Context context)
  {
    EditorManager.getEditorManager().openEditor(new OpenEditorOptions(new Context(context), Editor.class));
  }

  /** Opens the node in its default editor. */
  public static void showEditor(Project project, Node node)
  {
    EditorManager.getEditorManager().openEditor(new OpenEditorOptions(new Context(node, project), null));
  }
}
