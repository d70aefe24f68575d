/*
 * Tests the public calls of Utils and ModelUtils on the event dispatch thread. The calls covered
 * are: URI mapping between faces-config descriptors and .oxd_faces diagrams, packing and splitting
 * of transition labels, collecting navigation cases, and detecting JSF pages. Edits to navigation
 * rules are also checked, both in the model and in the saved faces-config.xml. Each test builds an
 * IdeFixture project in a JUnit temporary directory from navigation-rule text made by rule(...).
 */
package oracle.adfdt.controller.jsf;

import static oracle.adfdt.controller.jsf.IdeFixture.rule;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import oracle.adfdt.controller.jsf.diagram.model.ModelUtils;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.ide.Ide;
import oracle.ide.model.DeployableTextNode;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Job: the public calls of Utils and ModelUtils that other code uses. */
@ExtendWith(OnEdt.class)
class PublicCallsTest
{
  /**
   * JUnit gives each test a fresh directory, so files written by one test never reach another.
   */
  @TempDir
  Path dir;

  @Test
  void diagramAndDescriptorUris() throws Exception
  {
    assertEquals("/WEB-INF/sub/nav.oxd_faces", Utils.deriveDiagramUri("/WEB-INF/sub/nav.xml"));
    // The old naming flattens the path below WEB-INF into one file name, using "_SEP_" for "/":
    // "/WEB-INF/sub/nav.xml" gives "sub_SEP_nav.oxd_faces". The old inverse further down restores
    // "sub/nav.xml" without the "/WEB-INF/" prefix.
    assertEquals("sub_SEP_nav.oxd_faces", Utils.deriveDiagramUriOld("/WEB-INF/sub/nav.xml"));
    assertEquals("/WEB-INF/sub/nav.xml", Utils.deriveDescriptorUri("/WEB-INF/sub/nav.oxd_faces"));
    assertEquals("sub/nav.xml", Utils.deriveDescriptorUriOld("sub_SEP_nav.oxd_faces"));
    assertEquals("faces-config.xml", Utils.deriveDescriptorUriOld("faces-config.oxd_faces"));

    IdeFixture ide = new IdeFixture(dir, null, "");
    assertEquals(ide.url("public_html/WEB-INF/faces-config.oxd_faces"),
                 Utils.getModelNodeURL(ide.url("public_html/WEB-INF/faces-config.xml"), ide.project));
    // A descriptor outside the project's directory has no diagram node URL, so the result is null.
    assertNull(Utils.getModelNodeURL(ide.url("../elsewhere/faces-config.xml"), ide.project));
  }

  @Test
  void transitionLabels()
  {
    // Both parts are trimmed and joined with " - ". A null action leaves the left side empty, as
    // the next line shows.
    assertEquals("#{b.go} - ok", Utils.bakeTransitionLabel(" #{b.go}", "ok "));
    assertEquals(" - ok", Utils.bakeTransitionLabel(null, "ok"));
    // Only the " - " separator splits the label, so the hyphen inside "go-on" stays in the action.
    // A label without an action part gives a null action. A trailing " -" with nothing after it
    // gives null for both parts.
    assertArrayEquals(new String[] { "#{b.go-on}", "ok" }, Utils.unbakeTransitionLabel("#{b.go-on} - ok"));
    assertArrayEquals(new String[] { null, "ok" }, Utils.unbakeTransitionLabel(" - ok"));
    assertArrayEquals(new String[] { null, "ok" }, Utils.unbakeTransitionLabel("ok"));
    assertArrayEquals(new String[] { null, null }, Utils.unbakeTransitionLabel("#{b.go} -"));
    // Surrounding blanks are ignored, but both "#{" and the closing "}" are required.
    assertTrue(Utils.isMethodBindingExpression(" #{} "));
    assertFalse(Utils.isMethodBindingExpression("b.go"));
    assertFalse(Utils.isMethodBindingExpression("#{b.go"));
  }

  @Test
  void navigationCasesAndJsfPages() throws Exception
  {
    // The rule arguments are a from-view id followed by outcome and to-view pairs. /a.jsp has two
    // cases, x and y, while /b.jsp has none, so two cases are expected in all.
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "x", "/b.jsp", "y", "/c.jsp") + rule("/b.jsp"));
    // The JSF core namespace is declared on the root here, through a taglib directive in t.jspx,
    // and not at all in plain.jspx.
    ide.write("public_html/f.jspx", "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" xmlns:f=\"http://java.sun.com/jsf/core\"/>");
    ide.write("public_html/t.jspx", "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\">" +
              "<jsp:directive.taglib uri=\"http://java.sun.com/jsf/core\" prefix=\"f\"/></jsp:root>");
    ide.write("public_html/plain.jspx", "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\"/>");

    assertEquals(2, Utils.getAllNavCases(ide.configNode().getFacesConfig(ide.project)).size());
    assertTrue(Utils.isJSFPage(ide.project, (DeployableTextNode) ide.node("public_html/f.jspx")));
    assertTrue(Utils.isJSFPage(ide.project, (DeployableTextNode) ide.node("public_html/t.jspx")));
    assertFalse(Utils.isJSFPage(ide.project, (DeployableTextNode) ide.node("public_html/plain.jspx")));

    // A separate subdirectory keeps this project's files apart. Its config has no cases, which
    // gives null rather than an empty list.
    IdeFixture empty = new IdeFixture(dir.resolve("empty"), null, "");
    assertNull(Utils.getAllNavCases(empty.configNode().getFacesConfig(empty.project)));
  }

  @Test
  void rulesAndCasesAreWrittenToFacesConfig() throws Exception
  {
    IdeFixture ide = new IdeFixture(dir, null, rule("/a.jsp", "success", "/b.jsp", "case1", "/c.jsp"));
    FacesConfig config = ide.configNode().getFacesConfig(ide.project);
    NavigationRule a = ModelUtils.findNavigationRule(config, "/a.jsp");

    // "success" and "case1" already exist, so the first free generated outcome is "case2".
    assertEquals("case2", ModelUtils.getUniqueFromOutcome(a));
    NavigationRule n = ModelUtils.createNavigationRule(config, "/n.jsp");
    NavigationCase c = ModelUtils.createNavigationCase(config, n, "/a.jsp", "#{b.go}", "next");
    assertSame(n, ModelUtils.findNavigationRule(config, "/n.jsp"));
    assertSame(c, ModelUtils.findNavigationCase(n, "next"));
    ModelUtils.editNavigationCase(config, c, "from-outcome", "later");
    ModelUtils.editNavigationCase(config, c, "from-action", "#{b.later}");
    // The value "true" for redirect is written as an empty redirect element.
    ModelUtils.editNavigationCase(config, c, "redirect", "true");
    ModelUtils.editNavigationCase(config, c, "to-view-id", "/z.jsp");
    ModelUtils.removeNavigationCase(config, a, ModelUtils.findNavigationCase(a, "case1"));
    // Saving writes the models to disk, so the file read next holds the edits.
    Ide.saveAll();

    String text = ide.read("public_html/WEB-INF/faces-config.xml");
    // Whitespace is stripped so that indentation does not matter. The from-action element must
    // still come before from-outcome.
    assertTrue(text.replaceAll("\\s", "").contains(
      "<navigation-rule><from-view-id>/n.jsp</from-view-id><navigation-case><from-action>#{b.later}</from-action>" +
      "<from-outcome>later</from-outcome><to-view-id>/z.jsp</to-view-id><redirect/></navigation-case></navigation-rule>"), text);
    // The removed case1 case was the only one leading to /c.jsp.
    assertFalse(text.contains("/c.jsp"));
    // The success case to /b.jsp is still in place.
    assertEquals(1, ModelUtils.findNavigationCases(a, "/b.jsp").size());

    ModelUtils.removeNavigationRule(config, n);
    assertNull(ModelUtils.findNavigationRule(config, "/n.jsp"));
  }
}
