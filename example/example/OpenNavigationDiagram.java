/*
 * Opens a page-flow project the way the IDE would and prints its navigation diagram. All of the
 * work runs on the event dispatch thread. The active project is set, then the add-in is
 * initialized, then the project is opened, in that order. After that, faces-config.xml is opened
 * through the navigator so that its default editor comes to the front. The output is the editor
 * title with the file's project-relative path, then each page, then each transition.
 */
package example;

import java.io.File;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.JSFModelAddin;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.diagrammer.Diagram;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;

/**
 * Plays the host IDE: opens the project directory given as the argument, starts the add-in,
 * opens the project's faces-config.xml through the navigator's default action and prints the
 * diagram the add-in shows for it.
 */
public class OpenNavigationDiagram
{
  public static void main(String[] args) throws Exception
  {
    // The IDE does its work on the event dispatch thread.
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        show(args);
      }
      catch (Exception e)
      {
        // Runnable cannot throw checked exceptions, so they are wrapped here; invokeAndWait then
        // rethrows the failure to main as an InvocationTargetException.
        throw new IllegalStateException(e);
      }
    });
  }

  private static void show(String[] args) throws Exception
  {
    // With no argument the relative directory example/project is used, resolved against the
    // working directory to a canonical path.
    Project project = new Project(new File(args.length > 0 ? args[0] : "example/project").getCanonicalPath());
    Ide.setActiveProject(project);
    new JSFModelAddin().initialize();
    project.open();

    Node config = NodeFactory.findOrCreate(URLFactory.newURL(project.getBaseDirectory() +
                                                             "/public_html/WEB-INF/faces-config.xml"));
    NavigatorManager.getWorkspaceNavigatorManager().handleDefaultAction(new Context(config, project));
    // This expects the default action to have left a JSFEditor as the current editor; any other
    // editor would fail this cast.
    JSFEditor editor = (JSFEditor) EditorManager.getEditorManager().getCurrentEditor();
    Diagram diagram = editor.getCurrentDiagram();

    System.out.println(editor.getTitle() + ": " +
                       CommonUtils.extractRelativeUri(URLFactory.newDirURL(project.getBaseDirectory()), config.getURL()));
    for (Iterator it = diagram.getContentMap().shapes(PageNode.class); it.hasNext(); )
    {
      PageNode page = (PageNode) it.next();
      // The start page is prefixed with "* " and every other page with two spaces, so the paths
      // line up. A null start flag counts as not the start.
      System.out.println((Boolean.TRUE.equals(page.getStart()) ? "* " : "  ") + page.getPagePath());
    }
    for (Iterator it = diagram.getContentMap().shapes(JSFTransition.class); it.hasNext(); )
    {
      JSFTransition edge = (JSFTransition) it.next();
      // Each transition prints as "source -> destination : name"; both ends are taken to be page
      // nodes.
      System.out.println(((PageNode) edge.getSrcNode()).getPagePath() + " -> " +
                         ((PageNode) edge.getDstNode()).getPagePath() + " : " + edge.getName());
    }
  }
}
