/*
 * Drives the navigation diagram through user edits and checks both the shapes and the
 * faces-config.xml that Ide.saveAll writes: palette drops, in-place renames of pages and case
 * labels, and drawn edges. Each test builds a fresh project with IdeFixture, opens its diagram,
 * edits, saves and reads the file back. Some tests reopen the project to show the change survives
 * a reload. Dialogs answers the message boxes that refused edits raise, so no test blocks.
 */
package oracle.adfdt.controller.jsf;

import static oracle.adfdt.controller.jsf.IdeFixture.edge;
import static oracle.adfdt.controller.jsf.IdeFixture.page;
import static oracle.adfdt.controller.jsf.IdeFixture.rule;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Point2D;
import java.nio.file.Path;

import javax.swing.JOptionPane;

import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.Ide;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Jobs: palette pages, renaming pages, drawing and relabelling navigation cases. */
@ExtendWith(OnEdt.class)
class EditDiagramTest
{
  @TempDir
  Path dir;

  private static final String CONFIG = "public_html/WEB-INF/faces-config.xml";

  @Test
  void paletteAddsPagesWithUnusedPaths() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, "untitled1.jsp", rule("/untitled1.jsp", "go", "/b.jsp"));
    JSFDiagram diagram = ide.openDiagram();

    // Palette pages take the first free untitledN.jsp name, and untitled1.jsp is already the
    // welcome page, so the two drops get 2 and 3.
    DiagramShape jsfPage = diagram.createFromPalette("JSFPage", new Point2D.Float(5, 5));
    DiagramShape page = diagram.createFromPalette("Page", null);

    assertTrue(jsfPage instanceof JSFPageNode);
    assertEquals("/untitled2.jsp", ((PageNode) jsfPage).getPagePath());
    assertFalse(page instanceof JSFPageNode);
    assertEquals("/untitled3.jsp", ((PageNode) page).getPagePath());
    assertEquals(4, IdeFixture.count(diagram, PageNode.class));

    // The test expects the refresh to bring back the removed edge, whose navigation case the rule
    // still holds.
    diagram.removeShape(edge(diagram, "/untitled1.jsp", "/b.jsp"), true);
    diagram.refreshDiagram();
    assertNotNull(edge(diagram, "/untitled1.jsp", "/b.jsp"));
    Ide.saveAll();
    ide.reopen();
    JSFDiagram reopened = ide.openDiagram();
    // The leading asterisk marks the welcome page named in web.xml.
    assertEquals("* /untitled1.jsp", page(reopened, "/untitled1.jsp").getLabel());
    // A plain Page keeps its non-JSF type across save and reopen.
    assertFalse(page(reopened, "/untitled3.jsp") instanceof JSFPageNode);
  }

  @Test
  void renamingAPageRenamesItsRules() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"));
    JSFDiagram diagram = ide.openDiagram();
    DiagramView view = diagram.getViews().get(0);

    // A new path is accepted with or without the leading slash; true means the rename went
    // through.
    assertTrue(view.editInPlace(page(diagram, "/a.jsp"), "start.jsp"));
    Ide.saveAll();

    assertNotNull(page(diagram, "/start.jsp"));
    assertNull(page(diagram, "/a.jsp"));
    assertTrue(ide.read(CONFIG).contains("<from-view-id>/start.jsp</from-view-id>"));
    assertNotNull(edge(diagram, "/start.jsp", "/b.jsp"));
    // A /faces/ prefix is stripped, leaving /begin.jsp.
    view.editInPlace(page(diagram, "/start.jsp"), "/faces/begin.jsp");
    assertNotNull(page(diagram, "/begin.jsp"));
  }

  @Test
  void renamingAPageRenamesTheCasesLeadingToIt() throws Exception
  {
    // /a.jsp is the source of one rule and the target of two others, and /e.jsp has a rule with no
    // cases.
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/d.jsp") + rule("/b.jsp", "x", "/a.jsp") + rule("/c.jsp", "y", "/a.jsp") + rule("/e.jsp"));
    JSFDiagram diagram = ide.openDiagram();

    assertTrue(diagram.getViews().get(0).editInPlace(page(diagram, "/a.jsp"), "renamed.jsp"));
    assertTrue(diagram.getViews().get(0).editInPlace(page(diagram, "/e.jsp"), "/e2.jsp"));
    assertTrue(diagram.getViews().get(0).editInPlace(page(diagram, "/d.jsp"), "/pages/d2.jsp"));
    Ide.saveAll();

    String config = ide.read(CONFIG);
    assertFalse(config.contains("/a.jsp") || config.contains("/d.jsp") || config.contains("/e.jsp"));
    // split counts occurrences: one from-view-id plus two to-view-ids make three, so four pieces.
    assertEquals(3, config.split("/renamed.jsp").length - 1);
    assertTrue(config.contains("<to-view-id>/pages/d2.jsp</to-view-id>"));
    ide.reopen();
    // Checks both the diagram held from before the reopen and one read anew from disk.
    for (JSFDiagram d : new JSFDiagram[] { diagram, ide.openDiagram() })
    {
      assertEquals(5, IdeFixture.count(d, PageNode.class));
      assertNotNull(page(d, "/e2.jsp"));
      assertNotNull(edge(d, "/b.jsp", "/renamed.jsp"));
      assertNotNull(edge(d, "/c.jsp", "/renamed.jsp"));
      assertNotNull(edge(d, "/renamed.jsp", "/pages/d2.jsp"));
    }
  }

  @Test
  void renamingToAPathOnTheDiagramIsRefused() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"));
    JSFDiagram diagram = ide.openDiagram();

    // The refusal shows a modal message box, which would block this test on the event dispatch
    // thread without the answering thread.
    try (Dialogs ok = Dialogs.answering(JOptionPane.OK_OPTION))
    {
      diagram.getViews().get(0).editInPlace(page(diagram, "/a.jsp"), "/b.jsp");
      assertEquals("[/b.jsp page already exists.]", ok.messages.toString());
    }
    assertNotNull(page(diagram, "/a.jsp"));
    // The config model in memory must still hold the old from-view-id as well.
    assertTrue(ide.configNode().getModel(ide.project).getDocument().getElementsByTagName("from-view-id")
                  .item(0).getTextContent().equals("/a.jsp"));
  }

  @Test
  void drawingNavigationCasesWritesUniqueOutcomes() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "success", "/b.jsp"), "/a.jsp");
    JSFDiagram diagram = ide.openDiagram();
    PageNode a = page(diagram, "/a.jsp");
    PageNode b = page(diagram, "/b.jsp");

    JSFTransition first = (JSFTransition) diagram.drawEdge("JSFTransition", a, b);
    JSFTransition second = (JSFTransition) diagram.drawEdge("JSFTransition", b, a);
    Ide.saveAll();

    // The a-to-b case is expected to get case1 because success is taken in the rule for /a.jsp,
    // while b-to-a, in a new rule for /b.jsp, may use success.
    assertEquals(" - case1", first.getName());
    assertEquals(" - success", second.getName());
    String config = ide.read(CONFIG);
    assertEquals(2, config.split("<navigation-rule>").length - 1);
    assertTrue(config.contains("<from-outcome>case1</from-outcome>"));
    assertTrue(config.contains("<from-view-id>/b.jsp</from-view-id>"));
  }

  @Test
  void editingALabelSetsActionAndOutcome() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp", "stay", "/b.jsp"));
    JSFDiagram diagram = ide.openDiagram();
    DiagramView view = diagram.getViews().get(0);
    JSFTransition go = edge(diagram, "/a.jsp", "/b.jsp");

    // A label is the action, then " - ", then the outcome.
    assertTrue(view.editInPlace(go, "#{bean.go} - done"));
    Ide.saveAll();
    String config = ide.read(CONFIG);
    assertTrue(config.contains("<from-action>#{bean.go}</from-action>"));
    assertTrue(config.contains("<from-outcome>done</from-outcome>"));
    assertEquals("#{bean.go} - done", go.getName());

    // An empty outcome is accepted but leaves the label as it was.
    assertTrue(view.editInPlace(go, "#{bean.go} - "));
    assertEquals("#{bean.go} - done", go.getName());
    // A label without the separator sets only the outcome and drops the from-action.
    assertTrue(view.editInPlace(go, "later"));
    Ide.saveAll();
    assertFalse(ide.read(CONFIG).contains("from-action"));
    assertEquals(" - later", go.getName());
  }

  @Test
  void badActionsAndTwinLabelsAreRefused() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp", "stay", "/b.jsp"));
    JSFDiagram diagram = ide.openDiagram();
    DiagramView view = diagram.getViews().get(0);
    JSFTransition go = null;
    // Picks the case whose label ends in go; the other one ends in stay.
    for (java.util.Iterator it = diagram.getContentMap().shapes(JSFTransition.class); it.hasNext(); )
    {
      JSFTransition t = (JSFTransition) it.next();
      if (t.getName().endsWith("go"))
        go = t;
    }

    try (Dialogs ok = Dialogs.answering(JOptionPane.OK_OPTION))
    {
      // An action not written as #{...} is refused, and so is a label already used by the other
      // case from the same page.
      view.editInPlace(go, "bean.go - done");
      view.editInPlace(go, " - stay");
      assertEquals(2, ok.messages.size());
      assertTrue(ok.messages.get(0).startsWith("Could not set from-action to bean.go."));
      assertEquals("transition labeled  - stay already exists.", ok.messages.get(1));
    }
    assertEquals(" - go", go.getName());
  }
}
