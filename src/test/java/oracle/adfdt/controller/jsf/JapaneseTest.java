/*
 * Checks localized texts in two ways. The editor that is already open shows Japanese titles and
 * hints after the default locale changes. The bundle classes hold their texts in static fields, so
 * they are loaded again through a fresh class loader to be read under the new locale. The finally
 * block restores the old default locale for later tests.
 */
package oracle.adfdt.controller.jsf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Locale;

import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.registry.JSFOptionsPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Job: under a Japanese default locale the texts come from the _ja bundles. */
@ExtendWith(OnEdt.class)
class JapaneseTest
{
  @TempDir
  Path dir;

  /** The bundles are kept in static fields, so they are read by classes loaded afresh. */
  private static Object call(ClassLoader loader, String className, String method, Class type, Object arg) throws Exception
  {
    return loader.loadClass(className).getMethod(method, type).invoke(null, arg);
  }

  @Test
  void textsComeFromTheJapaneseBundles() throws Exception
  {
    Locale locale = Locale.getDefault();
    try
    {
      // Empty rules, so the diagram has no shapes and shows its empty hint.
      IdeFixture ide = new IdeFixture(dir, null, "");
      JSFEditor editor = (JSFEditor) ide.openConfig();
      assertEquals("JSF Navigation Diagram", editor.getTitle());
      assertTrue(editor.getCurrentDiagram().getViews().get(0).getEmptyHint().startsWith("Use the component palette"));

      Locale.setDefault(Locale.JAPAN);
      URL classes = JSFEditor.class.getProtectionDomain().getCodeSource().getLocation();
      // With the platform loader as parent the application classes are not visible, so each bundle
      // class is defined again from the classes location.
      try (URLClassLoader fresh = new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader()))
      {
        assertEquals("ページ・パスの設定", call(fresh, "oracle.adfdt.controller.jsf.JSFArb", "getString", int.class, 0));
        assertEquals("ページ・パス:", call(fresh, "oracle.adfdt.controller.jsf.diagram.shape.Res", "getString", int.class, 4));
        // format puts the argument into the message at index 5.
        assertEquals("a.oxd_facesの移行に成功しました\n", fresh.loadClass("oracle.adfdt.controller.jsf.addin.AddinArb")
                       .getMethod("format", int.class, Object.class).invoke(null, 5, "a.oxd_faces"));
        assertEquals('H', call(fresh, "oracle.adfdt.controller.jsf.diagram.registry.MenuArb", "getMnemonic", int.class, 0));
      }
      assertEquals("JSFナビゲーション・ダイアグラム", editor.getTitle());
      assertTrue(editor.getCurrentDiagram().getViews().get(0).getEmptyHint().startsWith("コンポーネント・パレットを使用して"));
      assertTrue(ProjectJobsTest.texts(new JSFOptionsPanel(), new ArrayList<>()).contains("グリッド・サイズ"));

      // Once a page exists the hint is gone: null, not text.
      editor.getCurrentDiagram().createFromPalette("JSFPage", null);
      assertNull(editor.getCurrentDiagram().getViews().get(0).getEmptyHint());
    }
    finally
    {
      Locale.setDefault(locale);
    }
  }
}
