/*
 * Stand-in for the host IDE's diagram engine: the registration of a shape type. The engine asks
 * it the rules (editable, removable, copyable...) and lets it edit, remove and fill menus.
 */
package oracle.bm.diagrammer.registry;

import java.awt.Frame;

import javax.swing.Icon;

import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.controller.ContextMenu;

public class RBaseShape
{
  private final Class mShapeClass;

  protected RBaseShape(Class shapeClass)
  {
    mShapeClass = shapeClass;
  }

  /** The class of the shapes this registration makes; saved shapes are rebuilt with it. */
  public Class getShapeClass()
  {
    return mShapeClass;
  }

  public String getPresentationName()
  {
    return mShapeClass.getSimpleName();
  }

  protected Icon fetchPresentationIcon(int size)
  {
    return null;
  }

  /** The palette's icon for the shape. */
  public Icon getPresentationIcon(int size)
  {
    return fetchPresentationIcon(size);
  }

  public boolean isDuplicatable()
  {
    return true;
  }

  public boolean isEditable(DiagramElement element)
  {
    return false;
  }

  public boolean isRemovableFromContext(ShapeSet selection, DiagramElement element, boolean destroy)
  {
    return true;
  }

  public boolean isCutableFromContext(ShapeSet selection, DiagramElement element)
  {
    return true;
  }

  public boolean isCopyableFromContext(ShapeSet selection, DiagramElement element)
  {
    return true;
  }

  public boolean isPasteable(DiagramElement element)
  {
    return true;
  }

  public Redactor getRedactor(DiagramView view, String type, String property)
  {
    return null;
  }

  /** A double click on the shape. */
  public void editContents(Frame modalContext, DiagramElement element) throws Exception
  {
  }

  public void addPopupItems(DiagramElement element, ContextMenu contextMenu, PopupMenu popupMenu)
    throws Exception
  {
  }

  /** Takes the shape (and the edges attached to it) off its diagram; silent means no view hears. */
  public void removeElement(DiagramElement element, boolean removeTotal, boolean silent) throws Exception
  {
    Diagram diagram = element.getDiagram();
    if (diagram != null)
      diagram.removeShape((DiagramShape) element, !silent);
  }
}
