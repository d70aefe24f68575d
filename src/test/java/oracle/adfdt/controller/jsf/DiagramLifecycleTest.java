/*
 * Checks how the page-flow diagram stays in step with faces-config.xml and its own diagram file.
 * The cases covered are XML edits made outside the diagram, page links kept only in the diagram,
 * copy and paste, save and reopen, and tooltips and help topics. Outside edits change the DOM of
 * the config's XmlModel inside a transaction, and the diagram is then read for edges. Helpers come
 * from IdeFixture and DiagramActionsTest.click.
 */
package oracle.adfdt.controller.jsf;

import static oracle.adfdt.controller.jsf.DiagramActionsTest.click;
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

import java.awt.geom.Point2D;
import java.nio.file.Path;

import javax.swing.JOptionPane;

import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.model.JSFPageTransition;
import oracle.adfdt.controller.jsf.diagram.model.ModelUtils;
import oracle.adfdt.controller.jsf.diagram.model.PageTransition;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.adfdt.controller.jsf.diagram.shape.PageLink;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.bali.xml.model.XmlModel;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Jobs: outside edits, page links, copy and paste, save and reopen, tooltips and help. */
@ExtendWith(OnEdt.class)
class DiagramLifecycleTest
{
  @TempDir
  Path dir;

  @Test
  void outsideEditsShowWhenTheDiagramIsBackInFront() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp", "other", "/c.jsp"));
    JSFEditor diagramEditor = (JSFEditor) ide.openConfig();
    JSFDiagram diagram = (JSFDiagram) diagramEditor.getCurrentDiagram();
    EditorManager editors = EditorManager.getEditorManager();
    // A source editor on the same config node, so the diagram can be sent behind it and brought
    // back.
    Editor xmlEditor = editors.openEditor(new OpenEditorOptions(new Context(ide.configNode(), ide.project), Editor.class));
    XmlModel xml = ide.configNode().getModel(ide.project);
    Document doc = xml.getDocument();
    Element rule = (Element) doc.getElementsByTagName("navigation-rule").item(0);

    // One transaction adds a case new to /d.jsp and removes the second case, other to /c.jsp,
    // since the appended case is third. It also retargets the go case from /b.jsp to /c.jsp.
    xml.startTransaction("XML editor");
    Element added = (Element) rule.appendChild(doc.createElement("navigation-case"));
    added.appendChild(doc.createElement("from-outcome")).setTextContent("new");
    added.appendChild(doc.createElement("to-view-id")).setTextContent("/d.jsp");
    rule.removeChild(doc.getElementsByTagName("navigation-case").item(1));
    doc.getElementsByTagName("to-view-id").item(0).getFirstChild().setNodeValue("/c.jsp");
    xml.commitTransaction();
    editors.activate(diagramEditor);

    // With the diagram in front again, it shows the case to /d.jsp and the go case ending at
    // /c.jsp labelled " - go". No case leads to /b.jsp, and there are two cases in all.
    assertNotNull(edge(diagram, "/a.jsp", "/d.jsp"));
    assertEquals(" - go", edge(diagram, "/a.jsp", "/c.jsp").getName());
    assertNull(edge(diagram, "/a.jsp", "/b.jsp"));
    assertEquals(2, count(diagram, JSFTransition.class));
    // Showing the edits leaves the DOM as edited.
    assertTrue(doc.getElementsByTagName("to-view-id").item(0).getTextContent().equals("/c.jsp"));

    editors.activate(xmlEditor);
    // Undo reverts the whole transaction, which the diagram shows once activated; redo brings the
    // case to /d.jsp back.
    xml.undo();
    editors.activate(diagramEditor);
    assertNotNull(edge(diagram, "/a.jsp", "/b.jsp"));
    assertNull(edge(diagram, "/a.jsp", "/d.jsp"));

    editors.activate(xmlEditor);
    xml.redo();
    editors.activate(diagramEditor);
    assertNotNull(edge(diagram, "/a.jsp", "/d.jsp"));
  }

  @Test
  void outsideEditsShowWhileTheDiagramShows() throws Exception
  {
    // The diagram stays in front here, and each committed transaction must show at once.
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp", "other", "/c.jsp") + rule("/b.jsp", "back", "/a.jsp"));
    JSFDiagram diagram = ide.openDiagram();
    XmlModel xml = ide.configNode().getModel(ide.project);
    Document doc = xml.getDocument();
    FacesConfig config = ide.configNode().getFacesConfig(ide.project);

    xml.startTransaction("XML editor");
    // Once the other case is gone, the remaining to-view-ids are go's (/b.jsp) and back's
    // (/a.jsp), so item 1 retargets back to /c.jsp.
    doc.getElementsByTagName("navigation-rule").item(0).removeChild(doc.getElementsByTagName("navigation-case").item(1));
    xml.commitTransaction();
    assertNull(edge(diagram, "/a.jsp", "/c.jsp"));
    xml.startTransaction("XML editor");
    doc.getElementsByTagName("to-view-id").item(1).getFirstChild().setNodeValue("/c.jsp");
    xml.commitTransaction();
    assertNull(edge(diagram, "/b.jsp", "/a.jsp"));
    assertNotNull(edge(diagram, "/b.jsp", "/c.jsp"));

    NavigationCase go = (NavigationCase) ((NavigationRule) config.getNavigationRules().get(0)).getNavigationCases().get(0);
    // An edit through ModelUtils on the faces model shows too: the go case now leads to /c.jsp.
    ModelUtils.editNavigationCase(config, go, "to-view-id", "/c.jsp");
    assertNull(edge(diagram, "/a.jsp", "/b.jsp"));
    // Relabelling a case in place keeps its target, so both to-view-ids still read /c.jsp and two
    // cases remain.
    diagram.getViews().get(0).editInPlace(edge(diagram, "/b.jsp", "/c.jsp"), " - return");
    assertEquals("/c.jsp /c.jsp", doc.getElementsByTagName("to-view-id").item(0).getTextContent() + " " +
                                  doc.getElementsByTagName("to-view-id").item(1).getTextContent());
    assertEquals(2, count(diagram, JSFTransition.class));
  }

  @Test
  void pageLinksStayInTheDiagramAndFollowShowIncluded() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"), "/a.jsp");
    JSFDiagram diagram = ide.openDiagram();
    String config = ide.read("public_html/WEB-INF/faces-config.xml");

    // A link from /a.jsp, whose file exists, is drawn. From /b.jsp, which has none, drawing is
    // refused with this message, answered with OK.
    DiagramShape link = diagram.drawEdge("PageLink", page(diagram, "/a.jsp"), page(diagram, "/b.jsp"));
    try (Dialogs ok = Dialogs.answering(JOptionPane.OK_OPTION))
    {
      assertNull(diagram.drawEdge("PageLink", page(diagram, "/b.jsp"), page(diagram, "/a.jsp")));
      assertEquals("[Please double click on the source page before creating a link.\n" +
                   "A page must be created before a link is made.]", ok.messages.toString());
    }
    Ide.saveAll();
    assertTrue(link instanceof PageLink);
    // After saving, faces-config.xml reads exactly as before, so the page link lives only in the
    // diagram.
    assertEquals(config, ide.read("public_html/WEB-INF/faces-config.xml"));

    // The diagram menu item flips between Hide and Show Included Links, hiding and showing the
    // link.
    click(diagram.showContextMenu(diagram), "Hide Included Links");
    assertFalse(link.isVisible());
    click(diagram.showContextMenu(diagram), "Show Included Links");
    assertTrue(link.isVisible());
  }

  @Test
  void copyAndPastePagesAndCases() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/sub/b.jsp"));
    JSFDiagram diagram = ide.openDiagram();

    // Copying both pages and their case, then pasting twice, keeps the sub folder. The first paste
    // gives /copy_of_a.jsp and /sub/copy_of_b.jsp, the second /copy_of_copy_of_a.jsp and
    // /sub/copy_of_copy_of_b.jsp.
    diagram.copy(new DiagramElement[] { page(diagram, "/a.jsp"), page(diagram, "/sub/b.jsp"), edge(diagram, "/a.jsp", "/sub/b.jsp") });
    diagram.paste();
    diagram.paste();
    Ide.saveAll();

    JSFTransition pasted = edge(diagram, "/copy_of_a.jsp", "/sub/copy_of_b.jsp");
    assertNotNull(pasted);
    // The pasted case keeps its outcome, so its label is " - go".
    assertEquals(" - go", pasted.getName());
    assertNotNull(edge(diagram, "/copy_of_copy_of_a.jsp", "/sub/copy_of_copy_of_b.jsp"));
    // A case pasted alone, without its pages, adds nothing.
    diagram.copy(new DiagramElement[] { pasted });
    assertTrue(diagram.paste().isEmpty());
    // The pasted case is saved under /copy_of_a.jsp with outcome go and target /sub/copy_of_b.jsp.
    assertTrue(ide.read("public_html/WEB-INF/faces-config.xml").matches(
      "(?s).*<from-view-id>/copy_of_a.jsp</from-view-id>.*<from-outcome>go</from-outcome>.*<to-view-id>/sub/copy_of_b.jsp</to-view-id>.*"));
  }

  @Test
  void savedDiagramReopensWithItsShapes() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"));
    JSFDiagram diagram = ide.openDiagram();
    // A palette page at (300, 200); its path is generated, so it is referred to through
    // getPagePath.
    PageNode extra = (PageNode) diagram.createFromPalette("JSFPage", new Point2D.Float(300, 200));
    // Giving a.jsp a file lets a page link start from it.
    ide.write("public_html/a.jsp", "<x/>");
    diagram.drawEdge("PageLink", page(diagram, "/a.jsp"), extra);
    // a.jsp is moved 7 units along x, so the reopened location shows the layout was stored.
    page(diagram, "/a.jsp").adjustOffset(7, 0);
    float ax = page(diagram, "/a.jsp").getLocation().x;
    Ide.saveAll();
    // Saving writes faces-config.oxd_faces beside the config.
    assertTrue(ide.exists("public_html/WEB-INF/faces-config.oxd_faces"));

    ide.reopen();
    JSFDiagram reopened = ide.openDiagram();

    // After reopening, the model files the palette page under the same path as its shape's
    // component. The moved x, the case's source and label, and the link to the palette page with a
    // PageTransition component are all restored, with one JSFPageTransition in the model.
    assertEquals(3, count(reopened, PageNode.class));
    assertNotNull(page(reopened, extra.getPagePath()));
    assertSame(reopened.getModel().getComponent(extra.getPagePath()), page(reopened, extra.getPagePath()).getModelComponent());
    assertEquals(ax, page(reopened, "/a.jsp").getLocation().x);
    assertSame(page(reopened, "/a.jsp"), edge(reopened, "/a.jsp", "/b.jsp").getSrcNode());
    assertEquals(" - go", edge(reopened, "/a.jsp", "/b.jsp").getName());
    PageLink link = (PageLink) reopened.getContentMap().shapes(PageLink.class).next();
    assertEquals(extra.getPagePath(), ((PageNode) link.getDstNode()).getPagePath());
    assertTrue(link.getModelComponent() instanceof PageTransition);
    assertEquals(1, reopened.getModel().getModelComponents(JSFPageTransition.class).size());

    // Renaming the palette page in place removes its old path from the saved diagram file, and
    // after reopening the link ends at /renamed.jsp.
    assertTrue(reopened.getViews().get(0).editInPlace(page(reopened, extra.getPagePath()), "/renamed.jsp"));
    Ide.saveAll();
    assertFalse(ide.read("public_html/WEB-INF/faces-config.oxd_faces").contains(extra.getPagePath()));
    ide.reopen();
    link = (PageLink) ide.openDiagram().getContentMap().shapes(PageLink.class).next();
    assertEquals("/renamed.jsp", ((PageNode) link.getDstNode()).getPagePath());
    assertTrue(link.getModelComponent() instanceof PageTransition);
  }

  @Test
  void tooltipsAndHelpFollowTheShape() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"), "/a.jsp");
    JSFEditor editor = (JSFEditor) ide.openConfig();
    JSFDiagram diagram = (JSFDiagram) editor.getCurrentDiagram();

    // A page with a file shows only its path, and one without also invites a double click to
    // define it; a case names its target.
    assertEquals("<html><body><table><tr><td>Page Path: /a.jsp</td></tr></table></body></html>",
                 diagram.getViews().get(0).getToolTip(page(diagram, "/a.jsp")));
    assertTrue(diagram.getViews().get(0).getToolTip(page(diagram, "/b.jsp")).toString()
                      .contains("Double click to define this faces page<br>Page Path: /b.jsp"));
    assertTrue(diagram.getViews().get(0).getToolTip(edge(diagram, "/a.jsp", "/b.jsp")).toString().contains("Target: /b.jsp"));

    // The help topic follows the selection: the diagram's topic with nothing selected, then the
    // page topic, then the case topic.
    assertEquals("f1_sfnavmod_main_html", editor.getHelpInfo().getTopicId());
    diagram.setSelection(new DiagramElement[] { page(diagram, "/a.jsp") });
    assertEquals("f1_sfnm_cp_sfpage_html", editor.getHelpInfo().getTopicId());
    diagram.setSelection(new DiagramElement[] { edge(diagram, "/a.jsp", "/b.jsp") });
    assertEquals("f1_sfnm_cp_navcase_html", editor.getHelpInfo().getTopicId());
  }
}
