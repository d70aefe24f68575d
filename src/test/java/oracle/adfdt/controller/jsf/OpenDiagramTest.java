/*
 * Opens faces-config.xml in the IDE and checks what the diagram reads from it: page shapes, one
 * edge per navigation case labelled action - outcome, and the welcome page as start node. It also
 * checks that opening and saving leave the config unchanged. A config with more cases than a limit
 * asks the user first, and the answer picks no editor, the XML editor or the diagram.
 */
package oracle.adfdt.controller.jsf;

import static oracle.adfdt.controller.jsf.IdeFixture.count;
import static oracle.adfdt.controller.jsf.IdeFixture.edge;
import static oracle.adfdt.controller.jsf.IdeFixture.page;
import static oracle.adfdt.controller.jsf.IdeFixture.rule;
import static oracle.adfdt.controller.jsf.IdeFixture.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import javax.swing.JOptionPane;

import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Job: faces-config.xml opens as a diagram of its pages and navigation cases. */
@ExtendWith(OnEdt.class)
class OpenDiagramTest
{
  @TempDir
  Path dir;

  private static final String CONFIG = "public_html/WEB-INF/faces-config.xml";

  @Test
  void opensPagesCasesAndStartPage() throws Exception
  {
    // The case with an empty to-view-id and the rule for * add no shape or edge, leaving three
    // pages and three cases.
    IdeFixture ide = new IdeFixture(dir, "home.jsp",
                                    rule("/home.jsp", "unfinished", "", "go", "/a.jsp", "back", "/home.jsp") +
                                    "  <navigation-rule>\n    <from-view-id>/a.jsp</from-view-id>\n" +
                                    "    <navigation-case>\n      <from-action>#{bean.next}</from-action>\n" +
                                    "      <from-outcome>done</from-outcome>\n      <to-view-id>/b.jsp</to-view-id>\n" +
                                    "    </navigation-case>\n  </navigation-rule>\n" +
                                    rule("*", "help", "/help.jsp"));
    JSFDiagram diagram = ide.openDiagram();

    assertEquals(3, count(diagram, JSFPageNode.class));
    assertEquals(3, count(diagram, JSFTransition.class));
    assertEquals(" - go", edge(diagram, "/home.jsp", "/a.jsp").getName());
    assertEquals("#{bean.next} - done", edge(diagram, "/a.jsp", "/b.jsp").getName());
    // A case back to its own page is drawn as a self edge.
    assertEquals(" - back", edge(diagram, "/home.jsp", "/home.jsp").getName());
    assertSame(page(diagram, "/home.jsp"), diagram.getStartNode());
    assertEquals("* /home.jsp", page(diagram, "/home.jsp").getLabel());
    assertEquals("/a.jsp", page(diagram, "/a.jsp").getLabel());
  }

  @Test
  void openedShapesShowTheirTexts() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, "b.jsp", rule("/a.jsp", "go", "/b.jsp", "new", "/c.jsp"));
    String config = ide.read(CONFIG);
    // The first round creates the diagram file and dirties only it; the second reopens with that
    // file present, so nothing is dirty.
    for (int open = 0; open < 2; open++)
    {
      JSFDiagram d = ide.openDiagram();
      // Page texts are the path, with the welcome page b.jsp marked by an asterisk.
      assertEquals("/a.jsp * /b.jsp /c.jsp", text(page(d, "/a.jsp"), "nameOfShape") + " " +
                   text(page(d, "/b.jsp"), "nameOfShape") + " " + text(page(d, "/c.jsp"), "nameOfShape"));
      assertEquals(" - go", text(edge(d, "/a.jsp", "/b.jsp"), "srcWithershins"));
      assertEquals(" - new", text(edge(d, "/a.jsp", "/c.jsp"), "srcWithershins"));
      assertFalse(ide.configNode().isDirty() || ide.node("public_html/WEB-INF/web.xml").isDirty());
      assertEquals(open == 0, ide.node("public_html/WEB-INF/faces-config.oxd_faces").isDirty());
      Ide.saveAll();
      ide.reopen();
    }
    // Two opens and saves write nothing into faces-config.xml.
    assertEquals(config, ide.read(CONFIG));
  }

  @Test
  void largeConfigAsksFirst() throws Exception
  {
    StringBuilder cases = new StringBuilder();
    // Eighty one-case rules make 80 cases, which open straight into the diagram.
    for (int i = 0; i < 80; i++)
      cases.append(rule("/p" + i + ".jsp", "next", "/p" + (i + 1) + ".jsp"));
    IdeFixture small = new IdeFixture(dir.resolve("small"), null, cases.toString());
    assertTrue(small.openConfig() instanceof JSFEditor);
    // The 81st case crosses the limit, so opening asks first.
    cases.append(rule("/p80.jsp", "next", "/p81.jsp"));
    IdeFixture ide = new IdeFixture(dir, null, cases.toString());

    // Cancel opens no editor, yes opens the XML editor, and no opens the diagram anyway with all
    // 82 pages, /p0.jsp to /p81.jsp.
    try (Dialogs cancel = Dialogs.answering(JOptionPane.CANCEL_OPTION))
    {
      assertNull(ide.openConfig());
      assertEquals(1, cancel.messages.size());
      assertTrue(cancel.messages.get(0).contains("81 navigation cases"));
    }
    try (Dialogs yes = Dialogs.answering(JOptionPane.YES_OPTION))
    {
      assertTrue(ide.openConfig() instanceof FacesConfigEditor);
    }
    // Closes the XML editor so the next open does not land on it.
    EditorManager.getEditorManager().closeEditor(EditorManager.getEditorManager().getCurrentEditor());
    try (Dialogs no = Dialogs.answering(JOptionPane.NO_OPTION))
    {
      Editor editor = ide.openConfig();
      assertTrue(editor instanceof JSFEditor);
      assertEquals(82, count((JSFDiagram) ((JSFEditor) editor).getCurrentDiagram(), JSFPageNode.class));
    }
  }
}
