/*
 * Checks the add-in's work outside diagram editing against the live IDE. It covers what the add-in
 * registers on start and how it migrates and reattaches the .oxd_faces diagram file kept beside
 * faces-config.xml. It also covers how extra config files named in web.xml are found, which
 * palette page shows with which editor, and what the options panel holds. Tests inspect IDE
 * registries, node caches, the log page and files on disk rather than shapes. texts gathers
 * visible label and button texts and is shared with JapaneseTest.
 */
package oracle.adfdt.controller.jsf;

import static oracle.adfdt.controller.jsf.IdeFixture.page;
import static oracle.adfdt.controller.jsf.IdeFixture.rule;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import oracle.adfdt.controller.diagram.registry.RPageFlowDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.JSFModelNode;
import oracle.adfdt.controller.jsf.diagram.registry.JSFOptionsPanel;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.bm.diagrammer.registry.RBaseDiagramComponent;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.log.LogManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.palette.PaletteManager;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMenuListener;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Jobs of the add-in beside the diagram: start, migration, project observer, composite, configs, palette, options. */
@ExtendWith(OnEdt.class)
class ProjectJobsTest
{
  @TempDir
  Path dir;

  /**
   * The diagram file sits beside faces-config.xml with the .oxd_faces extension.
   */
  private static final String DIAGRAM = "public_html/WEB-INF/faces-config.oxd_faces";

  @Test
  void startRegistersTheAddinWithTheIde() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"));

    // The diagram editor is the default for faces-config.xml, so the navigator's default action
    // opens it.
    assertSame(JSFEditor.class, EditorManager.getEditorManager().getDefaultEditorClass(ide.configNode()));
    assertTrue(FacesConfigMenuListener.openDiagram(new Context(ide.configNode(), ide.project)));
    assertTrue(EditorManager.getEditorManager().getCurrentEditor() instanceof JSFEditor);
    assertEquals("true", EditorManager.getEditorManager().getLayout(JSFEditor.class).getProperty("Layout.ShowPalette"));
    assertEquals("true", EditorManager.getEditorManager().getLayout(JSFEditor.class).getProperty("Layout.ShowInspector"));
    // The .oxd_faces extension is bound to the add-in's node class.
    assertTrue(NodeFactory.findOrCreate(ide.url(DIAGRAM)) instanceof JSFModelNode);
    RBaseDiagramComponent shapes = RBaseDiagramComponent.getDiagramComponent("oxd_faces");
    List<String> names = new ArrayList<>();
    for (String type : shapes.getPaletteTypes())
    {
      names.add(shapes.getRegisteredShape(type).getPresentationName());
      // Each palette icon is asked for at 16 pixels and must be that wide.
      assertEquals(16, shapes.getRegisteredShape(type).getPresentationIcon(16).getIconWidth());
    }
    // Palette order is fixed: the two JSF shapes, then the plain page and link.
    assertEquals(List.of("JSF Page", "JSF Navigation Case", "Page", "Page Link"), names);
  }

  @Test
  void olderProjectsMoveTheirDiagramToTheNewName() throws Exception
  {
    IdeFixture old = new IdeFixture(dir.resolve("old"), null, "");
    // The old project names nav.xml as an extra config; diagram files lie at the project root and,
    // for nav, also under WEB-INF.
    old.write("public_html/WEB-INF/web.xml", "<web-app><context-param><param-name>javax.faces.CONFIG_FILES</param-name>" +
              "<param-value>/WEB-INF/nav.xml</param-value></context-param></web-app>");
    old.write("public_html/WEB-INF/nav.xml", "<faces-config/>");
    for (String diagram : new String[] { "faces-config.oxd_faces", "nav.oxd_faces", "public_html/WEB-INF/nav.oxd_faces" })
      old.write(diagram, "<diagram type=\"oxd_faces\"/>\n");
    // Project version 10130 marks the project as older, so reopen migrates it.
    old.write("project.jpr", "version=10130\n");
    // Log text so far, so that only lines written by the migration are compared.
    String log = LogManager.getLogManager().getMsgPage().getText();
    old.reopen();

    // The root faces-config.oxd_faces moves under WEB-INF and leaves a backup suffixed with the
    // old version; the root nav.oxd_faces is left where it is.
    assertFalse(old.exists("faces-config.oxd_faces"));
    assertEquals("<diagram type=\"oxd_faces\"/>\n", old.read(DIAGRAM));
    assertTrue(old.exists("faces-config.oxd_faces_10130") && old.exists("nav.oxd_faces"));
    // The old URL is gone from the node cache, and the moved diagram is attached to
    // faces-config.xml as the second file of its composite.
    assertNull(NodeFactory.find(old.url("faces-config.oxd_faces")));
    assertSame(old.configNode(), ((JSFModelNode) NodeFactory.find(old.url(DIAGRAM))).getSourceNode());
    assertEquals(old.url(DIAGRAM), CompositeFileElementRegistry.getCompositeFileURLs(old.configNode())[1]);
    String logged = LogManager.getLogManager().getMsgPage().getText().substring(log.length());
    // (?s) lets .* run across the lines of the log.
    assertTrue(logged.matches("(?s)Migrating .*faces-config.oxd_faces from .*10130 to .*10132.0\n" +
                              "Backing up file : .*faces-config.oxd_faces to .*faces-config.oxd_faces_10130\n" +
                              "Successfully migrated : .*WEB-INF/faces-config.oxd_faces\n"), logged);
  }

  @Test
  void migrationLeavesNewerProjectsAndNewDiagramsAlone() throws Exception
  {
    // With 10131 the project counts as new enough to skip migration; with 10000 a diagram already
    // exists at the new place. In both cases the root file stays and no backup is made.
    for (String version : new String[] { "10131", "10000" })
    {
      IdeFixture ide = new IdeFixture(dir.resolve(version), null, "");
      ide.write("faces-config.oxd_faces", "<diagram type=\"oxd_faces\"/>\n");
      if (version.equals("10000"))
        ide.write(DIAGRAM, "<diagram type=\"oxd_faces\"><shape type=\"JSFPage\"/></diagram>\n");
      ide.write("project.jpr", "version=" + version + "\n");
      // Opening again runs migration on the files just written.
      ide.project.open();
      assertTrue(ide.exists("faces-config.oxd_faces"));
      assertFalse(ide.exists("faces-config.oxd_faces_" + version));
    }
  }

  @Test
  void projectOpenReattachesDiagramsAndDeletingConfigDeletesDiagram() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"));
    ide.write(DIAGRAM, "<diagram type=\"oxd_faces\"/>\n");
    ide.project.open();
    JSFModelNode modelNode = (JSFModelNode) NodeFactory.find(ide.url(DIAGRAM));

    assertSame(ide.configNode(), modelNode.getSourceNode());
    assertEquals(2, modelNode.getModel().getModelComponents(Object.class).size() - 1);
    // The composite lists the config first and its diagram second.
    assertArrayEquals(new URL[] { ide.url("public_html/WEB-INF/faces-config.xml"), ide.url(DIAGRAM) },
                      CompositeFileElementRegistry.getCompositeFileURLs(ide.configNode()));

    // Removing the node while faces-config.xml still exists keeps the diagram; once the file is
    // gone from disk, removal deletes the diagram too and drops it from the composite.
    ide.project.remove(ide.configNode(), true);
    assertTrue(ide.exists(DIAGRAM));
    java.nio.file.Files.delete(dir.resolve("public_html/WEB-INF/faces-config.xml"));
    ide.project.remove(ide.configNode(), true);
    assertFalse(ide.exists(DIAGRAM));
    assertArrayEquals(new URL[] { ide.url("public_html/WEB-INF/faces-config.xml") },
                      CompositeFileElementRegistry.getCompositeFileURLs(ide.configNode()));
  }

  @Test
  void configFilesNamedInWebXmlOpenAsTheirOwnDiagrams() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"));
    // The list has a blank entry between commas, which is skipped, and x.xml sits in a subfolder.
    ide.write("public_html/WEB-INF/web.xml", "<web-app><context-param><param-name>javax.faces.CONFIG_FILES</param-name>" +
              "<param-value>/WEB-INF/nav.xml, ,/WEB-INF/more/x.xml</param-value></context-param></web-app>");
    ide.write("public_html/WEB-INF/nav.xml", "<faces-config>" + rule("/n.jsp", "x", "/m.jsp") + "</faces-config>");
    ide.write("public_html/WEB-INF/more/x.xml", "<faces-config/>");
    ide.reopen();

    List nodes = Utils.getAllFacesConfigNodes(ide.project);
    // The configs from web.xml come first in listed order, and faces-config.xml comes last.
    assertEquals(3, nodes.size());
    assertEquals(ide.url("public_html/WEB-INF/nav.xml"), ((FacesConfigNode) nodes.get(0)).getURL());
    assertEquals(ide.url("public_html/WEB-INF/faces-config.xml"), ((FacesConfigNode) nodes.get(2)).getURL());

    NavigatorManager.getWorkspaceNavigatorManager().handleDefaultAction(new Context((FacesConfigNode) nodes.get(0), ide.project));
    JSFDiagram nav = (JSFDiagram) ((JSFEditor) EditorManager.getEditorManager().getCurrentEditor()).getCurrentDiagram();
    Ide.saveAll();
    // The nav.xml diagram holds only its own pages, and saving writes nav.oxd_faces beside it.
    assertTrue(page(nav, "/n.jsp") != null && page(nav, "/a.jsp") == null);
    assertTrue(ide.exists("public_html/WEB-INF/nav.oxd_faces"));
  }

  @Test
  void paletteShowsTheDiagramPageOnlyInTheDiagramEditor() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "go", "/b.jsp"));
    Context context = new Context(ide.configNode(), ide.project);
    Editor diagramEditor = ide.openConfig();
    assertEquals("JSF Navigation Diagram", PaletteManager.getPaletteManager().getShownPage());

    // Asking for any Editor class opens another editor, and the palette switches to Faces Config.
    EditorManager.getEditorManager().openEditor(new OpenEditorOptions(context, Editor.class));
    assertEquals("Faces Config", PaletteManager.getPaletteManager().getShownPage());
    // Telling the palette the diagram editor is shown again clears the page instead of restoring
    // it.
    PaletteManager.getPaletteManager().editorShown(context, diagramEditor);
    assertNull(PaletteManager.getPaletteManager().getShownPage());
  }

  @Test
  void optionsPanelShowsItsLabelledControls() throws Exception
  {
    IdeFixture.startAddin();
    // The registration gives the preferences UI as a class, built here by reflection with the page
    // title.
    Class handler = (Class) RPageFlowDiagram.getRegistration("oxd_faces").getPreferencesUI();
    JSFOptionsPanel.PanelContentHandler content =
      (JSFOptionsPanel.PanelContentHandler) handler.getConstructor(String.class).newInstance("JSF Navigation Diagram");

    List<String> texts = texts(content.getPanel(), new ArrayList<>());
    assertTrue(texts.containsAll(List.of("Grid Size", "Snap to Grid", "Show Grid", "Show Page Breaks", "Layout Style",
                                         "Page Orientation", "Maximum Entries in Shape Compartments",
                                         "Maximum Shape Width (Pixels)")), texts.toString());
    assertEquals("displayPreference", content.getNamespace());

    // main shows the panel in its own frame titled Test; the loop finds it, checks its first child
    // and disposes of it so no window stays open.
    JSFOptionsPanel.main(new String[0]);
    for (Frame f : Frame.getFrames())
    {
      if (f.isShowing() && "Test".equals(f.getTitle()))
      {
        assertTrue(((JFrame) f).getContentPane().getComponent(0) instanceof JSFOptionsPanel);
        f.dispose();
        return;
      }
    }
    // Reached only when main showed no such frame.
    throw new AssertionError("no options frame");
  }

  /**
   * Depth-first walk: a JLabel or button adds its text and is not searched further, and any other
   * container is searched; the given list is filled and returned.
   */
  static List<String> texts(Container c, List<String> texts)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JLabel)
        texts.add(((JLabel) child).getText());
      else if (child instanceof AbstractButton)
        texts.add(((AbstractButton) child).getText());
      else if (child instanceof Container)
        texts(((Container) child), texts);
    }
    return texts;
  }
}
