/*
 * Drives the page-flow diagram of faces-config.xml through its user actions in an IdeFixture
 * project under a temporary directory. It checks the effect on the diagram, on the written files
 * and on the current editor. items and click work on a context menu by item text, so actions are
 * named as a user sees them. Most tests build the config from rule strings, open the diagram and
 * act. They then save all and read the files back, or reopen the project, to prove a change was
 * stored and not only drawn.
 */
package oracle.adfdt.controller.jsf;

import static oracle.adfdt.controller.jsf.IdeFixture.count;
import static oracle.adfdt.controller.jsf.IdeFixture.edge;
import static oracle.adfdt.controller.jsf.IdeFixture.page;
import static oracle.adfdt.controller.jsf.IdeFixture.rule;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.adfdt.controller.jsf.diagram.shape.PageLink;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.bm.diagrammer.DiagramElement;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.runner.Debugger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Jobs: deleting, the start page, opening pages, dropping files and the context menus. */
@ExtendWith(OnEdt.class)
class DiagramActionsTest
{
  @TempDir
  Path dir;

  /**
   * Path of faces-config.xml under the project directory, read after Ide.saveAll to see what the
   * diagram wrote.
   */
  private static final String CONFIG = "public_html/WEB-INF/faces-config.xml";

  /**
   * Collects the texts of the menu GUI's JMenuItem components in order, skipping any other
   * components.
   */
  static List<String> items(ContextMenu menu)
  {
    List<String> items = new ArrayList<>();
    for (Component c : menu.getGUI(true).getComponents())
    {
      if (c instanceof JMenuItem)
        items.add(((JMenuItem) c).getText());
    }
    return items;
  }

  /**
   * Clicks the first item whose text equals item; when none matches it fails, and the message
   * lists the offered texts.
   */
  static void click(ContextMenu menu, String item)
  {
    for (Component c : menu.getGUI(true).getComponents())
    {
      if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(item))
      {
        ((JMenuItem) c).doClick();
        return;
      }
    }
    throw new AssertionError(item + " not in " + items(menu));
  }

  @Test
  void deletingACaseAndAPage() throws Exception
  {
    // A rule with no from-view-id: its text must survive the deletions below unchanged, and it
    // adds no transition to the final count.
    String global = "<navigation-rule><navigation-case><to-view-id>/help.jsp</to-view-id></navigation-case></navigation-rule>";
    IdeFixture ide = new IdeFixture(dir, null, global + rule("/b.jsp", "back", "/a.jsp") + rule("/a.jsp", "go", "/b.jsp", "c", "/c.jsp"));
    JSFDiagram diagram = ide.openDiagram();

    // Removing with true leaves the case drawn; only the call with false deletes it.
    diagram.removeElements(new DiagramElement[] { edge(diagram, "/a.jsp", "/c.jsp") }, true);
    assertNotNull(edge(diagram, "/a.jsp", "/c.jsp"));
    diagram.removeElements(new DiagramElement[] { edge(diagram, "/a.jsp", "/c.jsp") }, false);
    // Deleting page /b.jsp takes its own rule and the go case that led to it out of the config,
    // while /a.jsp keeps its rule.
    diagram.removeElements(new DiagramElement[] { page(diagram, "/b.jsp") }, false);
    Ide.saveAll();

    String config = ide.read(CONFIG);
    assertFalse(config.contains("/c.jsp"));
    assertFalse(config.contains("/b.jsp"));
    assertTrue(config.contains("<from-view-id>/a.jsp</from-view-id>") && config.contains(global));
    assertNull(page(diagram, "/b.jsp"));
    assertEquals(0, count(diagram, JSFTransition.class));
    // Refresh rebuilds from the config, so /b.jsp staying gone shows it was deleted from the
    // source, not just hidden.
    diagram.refreshDiagram();
    assertNull(page(diagram, "/b.jsp"));
  }

  @Test
  void deletingCasesOneAfterAnotherAndTogether() throws Exception
  {
    // Four cases from /a.jsp are deleted one at a time, and the last two go together with page
    // /e.jsp in one call; no case may be left.
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "one", "/b.jsp", "two", "/c.jsp", "three", "/d.jsp", "four", "/e.jsp"));
    JSFDiagram diagram = ide.openDiagram();

    diagram.removeElements(new DiagramElement[] { edge(diagram, "/a.jsp", "/b.jsp") }, false);
    diagram.removeElements(new DiagramElement[] { edge(diagram, "/a.jsp", "/c.jsp") }, false);
    diagram.removeElements(new DiagramElement[] { page(diagram, "/e.jsp"), edge(diagram, "/a.jsp", "/d.jsp") }, false);
    diagram.refreshDiagram();
    Ide.saveAll();

    assertFalse(ide.read(CONFIG).contains("navigation-case"));
    assertEquals(0, count(diagram, JSFTransition.class));
    // Reopening rereads the saved config, so no stale case may come back.
    ide.reopen();
    assertEquals(0, count(ide.openDiagram(), JSFTransition.class));
  }

  @Test
  void destroyingAPageDeletesItsFileOnlyWhenItExists() throws Exception
  {
    // Only /a.jsp is passed as a page path; /b.jsp is known only as a case target.
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"), "/a.jsp");
    JSFDiagram diagram = ide.openDiagram();

    // With true, /b.jsp stays in the diagram, while /a.jsp is removed and its file under
    // public_html is gone.
    diagram.removeElements(new DiagramElement[] { page(diagram, "/b.jsp") }, true);
    assertNotNull(page(diagram, "/b.jsp"));
    diagram.removeElements(new DiagramElement[] { page(diagram, "/a.jsp") }, true);

    assertNull(page(diagram, "/a.jsp"));
    assertFalse(ide.exists("public_html/a.jsp"));
  }

  @Test
  void settingTheStartPage() throws Exception
  {
    // web.xml starts with a.jsp as its welcome file.
    IdeFixture ide = new IdeFixture(dir, "a.jsp", rule("/a.jsp", "go", "/b.jsp"));
    JSFDiagram diagram = ide.openDiagram();

    // Set as Start Page puts b.jsp ahead of a.jsp in the welcome list. It also prefixes its label
    // with "* " and makes it the start node, while a.jsp loses the mark.
    click(diagram.showContextMenu(page(diagram, "/b.jsp")), "Set as Start Page");
    Ide.saveAll();

    assertTrue(ide.read("public_html/WEB-INF/web.xml").matches("(?s).*<welcome-file>b.jsp</welcome-file>.*a.jsp.*"));
    assertEquals("* /b.jsp", page(diagram, "/b.jsp").getLabel());
    assertEquals("/a.jsp", page(diagram, "/a.jsp").getLabel());
    assertSame(page(diagram, "/b.jsp"), diagram.getStartNode());
  }

  @Test
  void doubleClickOpensOrCreatesThePage() throws Exception
  {
    // /c.jsp has no file, and b.jspx is given whitespace only.
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jspx", "new", "/c.jsp"), "/a.jsp");
    ide.write("public_html/b.jspx", " \n");
    Editor diagramEditor = ide.openConfig();
    JSFDiagram diagram = (JSFDiagram) ((JSFEditor) diagramEditor).getCurrentDiagram();

    // A page with a file offers Go to Page; one without offers Create Page.
    assertTrue(items(diagram.showContextMenu(page(diagram, "/a.jsp"))).contains("Go to Page"));
    assertTrue(items(diagram.showContextMenu(page(diagram, "/c.jsp"))).contains("Create Page"));

    // Editing a page's contents opens its own file in the current editor.
    diagram.editContents(page(diagram, "/a.jsp"));
    Editor editor = EditorManager.getEditorManager().getCurrentEditor();
    assertEquals(ide.url("public_html/a.jsp"), editor.getContext().getNode().getURL());

    // The blank b.jspx is filled as a JSP document with the JSF core namespace and then opened, so
    // whitespace-only content counts as no page.
    diagram.editContents(page(diagram, "/b.jspx"));
    assertTrue(ide.read("public_html/b.jspx").contains("xmlns:f=\"http://java.sun.com/jsf/core\""));
    assertEquals(ide.url("public_html/b.jspx"), EditorManager.getEditorManager().getCurrentEditor().getContext().getNode().getURL());

    // Opening the pages made their editors current, so the diagram editor is brought back before
    // its menu is used.
    EditorManager.getEditorManager().activate(diagramEditor);
    // Create Page writes c.jsp in JSP syntax with the JSF core taglib and leaves the page's model
    // component ready.
    click(diagram.showContextMenu(page(diagram, "/c.jsp")), "Create Page");
    assertTrue(ide.read("public_html/c.jsp").contains("<%@ taglib uri=\"http://java.sun.com/jsf/core\" prefix=\"f\"%>"));
    assertTrue(page(diagram, "/c.jsp").getModelComponent().isReady());
  }

  @Test
  void droppingPageFiles() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"), "/a.jsp", "/sub/new.jsp", "/sub/new2.jspx");
    ide.write("other/outside.jsp", "<x/>");
    JSFDiagram diagram = ide.openDiagram();
    // Three drops: a new page under public_html/sub, /a.jsp already shown, and a file outside
    // public_html.
    Object[] files = { ide.node("public_html/sub/new.jsp"), ide.node("public_html/a.jsp"), ide.node("other/outside.jsp") };

    List added = diagram.getViews().get(0).dropObjects(files, new Context(null, ide.project));

    // Only the new page is added, named by its path under public_html with a leading slash. The
    // shown page is not added twice and the outside file is refused, which leaves three pages.
    assertEquals(1, added.size());
    assertTrue(added.get(0) instanceof JSFPageNode);
    assertEquals("/sub/new.jsp", ((PageNode) added.get(0)).getPagePath());
    assertEquals(3, count(diagram, PageNode.class));

    diagram.getViews().get(0).dropObjects(new Object[] { ide.node("public_html/sub/new2.jspx") }, new Context(null, ide.project));
    // A palette page without a location gets its path by in-place editing; "lonely.jsp" is later
    // found as "/lonely.jsp".
    PageNode lonely = (PageNode) diagram.createFromPalette("JSFPage", null);
    diagram.getViews().get(0).editInPlace(lonely, "lonely.jsp");
    diagram.drawEdge("PageLink", page(diagram, "/a.jsp"), lonely);
    Ide.saveAll();
    // After saving and reopening, the dropped pages, the palette page and the page link to it must
    // all be read back.
    ide.reopen();
    JSFDiagram reopened = ide.openDiagram();
    for (String path : new String[] { "/sub/new.jsp", "/sub/new2.jspx", "/lonely.jsp" })
      assertNotNull(page(reopened, path), path);
    assertSame(page(reopened, "/lonely.jsp"), ((PageLink) reopened.getContentMap().shapes(PageLink.class).next()).getDstNode());
  }

  @Test
  void contextMenusOfferTheirActions() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"), "/a.jsp");
    JSFDiagram diagram = ide.openDiagram();

    List<String> pageItems = items(diagram.showContextMenu(page(diagram, "/a.jsp")));
    List<String> caseItems = items(diagram.showContextMenu(edge(diagram, "/a.jsp", "/b.jsp")));
    ContextMenu diagramMenu = diagram.showContextMenu(diagram);

    // Run and Debug are named after the page's file, and the page menu has no Remove from Diagram.
    assertTrue(pageItems.containsAll(List.of("Go to Page", "Set as Start Page", "Run a.jsp", "Debug a.jsp", "Go to Page Definition")));
    assertFalse(pageItems.contains("Remove from Diagram"));
    assertTrue(caseItems.contains("Customize"));
    // The diagram menu holds exactly these items in this order; included links start shown, so the
    // toggle reads Hide.
    assertEquals(List.of("Refresh Diagram", "Synchronize All Pages", "Hide Included Links"), items(diagramMenu));
  }

  @Test
  void menuActionsDoWhatTheyName() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"), "/a.jsp");
    JSFDiagram diagram = ide.openDiagram();

    // Removing the case with true drops only its shape, so Refresh Diagram draws it again from the
    // config.
    diagram.removeShape(edge(diagram, "/a.jsp", "/b.jsp"), true);
    click(diagram.showContextMenu(diagram), "Refresh Diagram");
    assertNotNull(edge(diagram, "/a.jsp", "/b.jsp"));

    assertNotNull(diagram.drawEdge("PageLink", page(diagram, "/a.jsp"), page(diagram, "/b.jsp")));
    // Synchronize All Pages leaves no page link, including the one just drawn.
    click(diagram.showContextMenu(diagram), "Synchronize All Pages");
    assertEquals(0, count(diagram, PageLink.class));

    // Running the page hands its file URL to the debugger.
    click(diagram.showContextMenu(page(diagram, "/a.jsp")), "Run a.jsp");
    assertEquals(ide.url("public_html/a.jsp"), Debugger.getDebugger().getLastRun());

    // Customize on a case opens the plain source editor on the config node with the
    // navigation-case element selected.
    click(diagram.showContextMenu(edge(diagram, "/a.jsp", "/b.jsp")), "Customize");
    Editor editor = EditorManager.getEditorManager().getCurrentEditor();
    assertSame(Editor.class, editor.getClass());
    assertSame(ide.configNode(), editor.getContext().getNode());
    assertEquals("navigation-case", ide.configNode().getModel(ide.project).getSelection().getNode().getNodeName());
  }

  @Test
  void goToPageDefinitionCreatesThenFindsIt() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"), "/a.jsp");
    JSFDiagram diagram = ide.openDiagram();

    // The first call adds a DataBindings.cpx usage whose usageId is the page's base name plus
    // PageDef, so /a.jsp gives aPageDef, and it opens the new file under src/pagedefs.
    click(diagram.showContextMenu(page(diagram, "/a.jsp")), "Go to Page Definition");
    assertTrue(ide.read("src/DataBindings.cpx").matches("(?s).*path=\"/a.jsp\" usageId=\"aPageDef\".*"));
    assertEquals(ide.url("src/pagedefs/aPageDef.xml"), EditorManager.getEditorManager().getCurrentEditor().getContext().getNode().getURL());

    // With custom content written and the first open editor active again, a second call must open
    // the existing definition rather than rewrite it, so <kept/> survives.
    ide.write("src/pagedefs/aPageDef.xml", "<pageDefinition id=\"aPageDef\"><kept/></pageDefinition>");
    EditorManager.getEditorManager().activate(EditorManager.getEditorManager().getEditors().get(0));
    click(diagram.showContextMenu(page(diagram, "/a.jsp")), "Go to Page Definition");
    assertTrue(ide.read("src/pagedefs/aPageDef.xml").contains("<kept/>"));
  }
}
