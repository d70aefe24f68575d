package oracle.adfdt.controller.diagram;

import java.net.URL;
import java.util.Iterator;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * Static helpers of the page-flow diagrams.
 */
public class DiagramUtils
{
  /** The directory the diagram files of a project live under: the project's base directory. */
  public static URL getBaseDiagramPath(Project project)
  {
    return URLFactory.newDirURL(project.getBaseDirectory());
  }

  /** Opens the node's diagram in its diagram editor. */
  public static boolean openDiagram(Node sourceNode)
  {
    if (sourceNode == null)
      return false;
    EditorManager manager = EditorManager.getEditorManager();
    Context context = new Context(sourceNode, Ide.getActiveProject());
    manager.openEditor(new OpenEditorOptions(context, manager.getDefaultEditorClass(sourceNode)));
    return true;
  }

  /** True when the editor in front is the XML (source) editor of an XML file. */
  public static boolean isXMLEditorActive(Context context)
  {
    Editor editor = EditorManager.getEditorManager().getCurrentEditor();
    return editor != null && editor.getClass() == Editor.class &&
           editor.getContext().getNode() instanceof XMLSourceNode &&
           (context == null || context.getNode() == null || editor.getContext().getNode() == context.getNode());
  }

  /** Whether a page-flow editor is open on the node. */
  public static boolean isPageFlowEditorOpen(Node sourceNode)
  {
    for (Editor editor : EditorManager.getEditorManager().getEditors())
    {
      if (editor instanceof PageFlowEditor && ((PageFlowEditor) editor).getSourceNode() == sourceNode)
        return true;
    }
    return false;
  }

  /** The class name of the editor last opened on the node, or null. */
  public static String getRecentEditor(Node sourceNode)
  {
    String recent = null;
    for (Editor editor : EditorManager.getEditorManager().getEditors())
    {
      if (editor.getContext().getNode() == sourceNode)
        recent = editor.getClass().getName();
    }
    return recent;
  }

  /**
   * A page path that no component of the diagram's model, and no shape of the class on the
   * diagram, has yet. While the diagram is being loaded its shapes are still being joined to
   * their components, so only the model is asked then.
   */
  public static String getDefaultPagePath(PageFlowDiagram diagram, Class shapeClass)
  {
    Model model = diagram.getModel();
    for (int i = 1; ; i++)
    {
      String path = "/untitled" + i + ".jsp";
      boolean used = model != null && model.getComponent(path) != null;
      for (Iterator it = diagram.getContentMap().shapes(shapeClass); !used && diagram.isCreated() && it.hasNext(); )
      {
        Object shape = it.next();
        used = shape instanceof DiagramNode && path.equals(((DiagramNode) shape).getName());
      }
      if (!used)
        return path;
    }
  }

  /** The shape types of the page-flow diagrams by name; null for any other. */
  public static String getPresentationName(String shapeType)
  {
    if ("Page".equals(shapeType))
      return "Page";
    if ("PageLink".equals(shapeType))
      return "Page Link";
    return null;
  }

  /** Files (text nodes that exist) can be dropped on a page-flow diagram. */
  public static boolean canBeDroppedOnDiagram(Object element)
  {
    return element instanceof TextNode && URLFileSystem.exists(((TextNode) element).getURL());
  }

  /**
   * Splits the id of a page link (PageTransitionImpl.bakeId): source id, destination id and the
   * visibility flag.
   */
  public static String[] unbakeLinkId(String linkId)
  {
    String[] parts = linkId.split("_LINKSEP_");
    if (parts.length < 4)
      return new String[] { parts[0], parts.length > 1 ? parts[parts.length - 1] : null };
    return new String[] { parts[0], parts[2], parts[3] };
  }
}
