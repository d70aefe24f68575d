/*
 * Builds each test's project on disk and drives the IDE through it. The constructor starts the
 * add-in once per JVM, closes every editor and cached node, writes web.xml, faces-config.xml and
 * the page files, then opens the directory as the active project. Tests open faces-config.xml
 * through the navigator to get the diagram editor, and find shapes by page path with page, edge
 * and count. reopen clears the caches again so files are read anew from disk.
 */
package oracle.adfdt.controller.jsf;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.JSFModelAddin;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.bm.diagrammer.shape.BaseShape;
import oracle.bm.diagrammer.shape.TextShape;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * Plays the host IDE for the tests: a project directory with web.xml, faces-config.xml and
 * pages, made the active project of an IDE in which the add-in was started once.
 */
public final class IdeFixture
{
  /**
   * Static because the add-in is initialized once for the whole JVM; guarded by the class lock in
   * startAddin.
   */
  private static boolean sStarted;

  public final Path dir;
  public final Project project;

  /** rules: navigation-rule elements; pages: page files to write under public_html. */
  public IdeFixture(Path dir, String welcomeFile, String rules, String... pages) throws IOException
  {
    startAddin();
    // Keeps editors and nodes from an earlier test from being reused.
    closeAll();
    this.dir = dir;
    // With a welcome file, web.xml names it, and the diagram shows that page as the start page.
    write("public_html/WEB-INF/web.xml", "<?xml version=\"1.0\"?>\n<web-app>\n" +
          (welcomeFile == null ? "" : "  <welcome-file-list>\n    <welcome-file>" + welcomeFile +
                                      "</welcome-file>\n  </welcome-file-list>\n") + "</web-app>\n");
    write("public_html/WEB-INF/faces-config.xml", "<?xml version=\"1.0\"?>\n<faces-config>\n" + rules + "</faces-config>\n");
    for (String page : pages)
      write("public_html" + page, "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.0\"/>\n");
    project = new Project(dir.toString());
    Ide.setActiveProject(project);
    project.open();
  }

  /** As after restarting the IDE: no editor open, no file loaded. */
  private static void closeAll()
  {
    for (Editor e : EditorManager.getEditorManager().getEditors())
      EditorManager.getEditorManager().closeEditor(e);
    // Uncaching each node makes the next findOrCreate read the file again.
    for (Node n : NodeFactory.getCachedNodes())
      NodeFactory.uncache(n.getURL());
  }

  /** Opens the project again in a restarted IDE, reading its files anew. */
  public void reopen() throws IOException
  {
    closeAll();
    project.open();
  }

  public static synchronized void startAddin()
  {
    if (!sStarted)
    {
      new JSFModelAddin().initialize();
      sStarted = true;
    }
  }

  /** A navigation rule from the page with cases given as outcome, to-view-id pairs. */
  public static String rule(String from, String... outcomesAndTargets)
  {
    // Outcomes and targets alternate, so rule("/a.jsp", "go", "/b.jsp") gives one case go to
    // /b.jsp; with no pairs the rule has no cases, and an odd count indexes past the end.
    StringBuilder s = new StringBuilder("  <navigation-rule>\n    <from-view-id>" + from + "</from-view-id>\n");
    for (int i = 0; i < outcomesAndTargets.length; i += 2)
      s.append("    <navigation-case>\n      <from-outcome>").append(outcomesAndTargets[i])
       .append("</from-outcome>\n      <to-view-id>").append(outcomesAndTargets[i + 1])
       .append("</to-view-id>\n    </navigation-case>\n");
    return s.append("  </navigation-rule>\n").toString();
  }

  public void write(String relativePath, String text) throws IOException
  {
    Path file = dir.resolve(relativePath);
    // Creates missing parent directories, so paths under WEB-INF work in a fresh temp directory.
    Files.createDirectories(file.getParent());
    Files.write(file, text.getBytes(StandardCharsets.UTF_8));
  }

  public String read(String relativePath) throws IOException
  {
    return new String(Files.readAllBytes(dir.resolve(relativePath)), StandardCharsets.UTF_8);
  }

  public boolean exists(String relativePath)
  {
    return Files.exists(dir.resolve(relativePath));
  }

  public URL url(String relativePath)
  {
    return URLFactory.newURL(dir.resolve(relativePath).toString());
  }

  public Node node(String relativePath) throws Exception
  {
    return NodeFactory.findOrCreate(url(relativePath));
  }

  public FacesConfigNode configNode() throws Exception
  {
    return (FacesConfigNode) node("public_html/WEB-INF/faces-config.xml");
  }

  /** Opens faces-config.xml as the user does: the navigator's default action on its node. */
  public Editor openConfig() throws Exception
  {
    // Returns the editor that is current after the action, so the result shows whichever editor
    // the action opened.
    NavigatorManager.getWorkspaceNavigatorManager().handleDefaultAction(new Context(configNode(), project));
    return EditorManager.getEditorManager().getCurrentEditor();
  }

  public JSFDiagram openDiagram() throws Exception
  {
    // The casts assume the config opened in the diagram editor.
    return (JSFDiagram) ((JSFEditor) openConfig()).getCurrentDiagram();
  }

  /**
   * Linear scan by exact page path; null when no page matches.
   */
  public static PageNode page(JSFDiagram diagram, String path)
  {
    for (Iterator it = diagram.getContentMap().shapes(PageNode.class); it.hasNext(); )
    {
      PageNode page = (PageNode) it.next();
      if (path.equals(page.getPagePath()))
        return page;
    }
    return null;
  }

  public static JSFTransition edge(JSFDiagram diagram, String from, String to)
  {
    for (Iterator it = diagram.getContentMap().shapes(JSFTransition.class); it.hasNext(); )
    {
      JSFTransition edge = (JSFTransition) it.next();
      // Returns the first transition matching both ends; with several cases between the same
      // pages, which one comes back depends on shape order.
      if (from.equals(((PageNode) edge.getSrcNode()).getPagePath()) && to.equals(((PageNode) edge.getDstNode()).getPagePath()))
        return edge;
    }
    return null;
  }

  /** The text a host draws in the shape's text tier. */
  public static String text(BaseShape shape, String tier)
  {
    return ((TextShape) shape.getShape(tier)).getText();
  }

  public static int count(JSFDiagram diagram, Class shapeClass)
  {
    int n = 0;
    // The iterator advances in the update clause, only to count.
    for (Iterator it = diagram.getContentMap().shapes(shapeClass); it.hasNext(); it.next())
      n++;
    return n;
  }
}
