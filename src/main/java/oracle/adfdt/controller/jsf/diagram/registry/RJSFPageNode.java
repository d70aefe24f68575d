package oracle.adfdt.controller.jsf.diagram.registry;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.jsf.diagram.db.PageDefinitionUtils;
import oracle.adfdt.controller.jsf.diagram.model.JSFPage;
import oracle.adfdt.controller.jsf.diagram.redact.JSFPageRedactor;
import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.controller.ContextMenu;

/**
 * Registration of the JSF page node.
 */
public class RJSFPageNode extends RPageNode
{
  /**
   * Creates a new RJSFPageNode
   */
  public RJSFPageNode()
  {
      // "JSFPage" matches the key registered in RJSFDiagramComponent.
      this(JSFPageNode.class, "JSFPage");
  }

  /**
   * Registration needs a shape class and node type string.
   *
   * @param shapeClass  the shape class
   * @param nodeType    String
   */
  public RJSFPageNode(Class shapeClass,
                       String nodeType)
  {
    super(shapeClass, nodeType);

  }

    /**
    *  Adds the page definition item to the context menu.
    */
   public void addPopupItems(DiagramElement element,
                             ContextMenu ctx,
                             PopupMenu menu) throws Exception
   {
       super.addPopupItems(element, ctx, menu);
       // The page definition entry is added after the base items.
       PageDefinitionUtils.addShowPageDefToContextMenu(ctx, element);

   } // end of addPopupItems()

  protected String getSPImageLocation()
  {
    // Absolute classpath resource path of this node's image.
    return "/oracle/adfdt/controller/jsf/diagram/images/faces-page.png";
  }

  protected DiagramNode createShape(ElementReference ref)
  {
    return new JSFPageNode(ref);
  }

  protected ModelComponent newModelComponent()
  {
    return new JSFPage();
  }

  public Redactor getRedactor(final DiagramView dv, final String type,
                              final String param)
  {
    // Builds a new redactor on every call. The type and param arguments do not affect the result.
    return new JSFPageRedactor(dv.getDoc().getApplicationContext(), dv);
  }
}
