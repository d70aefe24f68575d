/*
 * Stand-in for the host IDE's diagram engine: a view of a diagram. It hears shapes added and
 * removed, shows tooltips and the empty-diagram hint, edits a shape's text in place with the
 * shape's redactor and takes objects dropped on it through the drop handlers.
 */
package oracle.bm.diagrammer;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.JTextComponent;

import oracle.bm.diagrammer.dropHandler.BaseDropHandler;
import oracle.bm.diagrammer.event.ShapeChangeEvent;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.registry.RBaseDiagramComponent;
import oracle.bm.diagrammer.registry.RBaseShape;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public class DiagramView
{
  private final Diagram mDoc;

  public DiagramView(Diagram doc)
  {
    mDoc = doc;
    doc.addView(this);
  }

  public Diagram getDoc()
  {
    return mDoc;
  }

  /** True when the view takes the added shape. */
  public boolean shapeAdded(ShapeChangeEvent event)
  {
    repaint();
    return true;
  }

  public boolean shapeRemoved(ShapeChangeEvent event)
  {
    repaint();
    return true;
  }

  /** No drawing here. */
  public void repaint()
  {
  }

  /** The title: the name of the diagram's type. */
  public String getTitle()
  {
    return mDoc.getResourceText("Name.text");
  }

  /** The hint an empty diagram shows, null once it has shapes. */
  public String getEmptyHint()
  {
    return mDoc.getContentMap().isEmpty() ? mDoc.getResourceText("EmptyDiagramHint." + mDoc.getType() + ".text") : null;
  }

  public Object getToolTip(DiagramShape shape)
  {
    return shape.getToolTipText(shape.getLocation(), false);
  }

  /** The user edits the shape's text in place and confirms text; false when refused. */
  public boolean editInPlace(DiagramShape shape, String text) throws Exception
  {
    RBaseShape registration = mDoc.getRegisteredShape(mDoc.getRegisteredType(shape));
    if (registration == null || !registration.isEditable(shape))
      return false;
    Redactor redactor = registration.getRedactor(this, mDoc.getRegisteredType(shape), "name");
    if (redactor == null)
      return false;
    redactor.setObject(null, shape.getPrimaryElement());
    Component component = redactor.createComponent(null);
    ((JTextComponent) component).setText(text);
    return redactor.commitEdit();
  }

  /** Objects dropped on the view: the first drop handler interested in all of them makes them shapes. */
  public List<DiagramShape> dropObjects(Object[] objects, Context context) throws Exception
  {
    for (BaseDropHandler handler : RBaseDiagramComponent.getDiagramComponent(mDoc.getType()).getDropHandlers())
    {
      boolean all = true;
      for (Object o : objects)
        all &= handler.interested(this, o) && (!handler.requiresSameProject() || inProject(o));
      if (all)
      {
        List refs = handler.processObjects(this, context, objects);
        List<Object> dropped = new ArrayList<>();
        for (Object ref : refs)
          dropped.add(((oracle.bm.data.ElementReference) ref).getReferenceID());
        return mDoc.addDroppedObjects(dropped);
      }
    }
    return new ArrayList<>();
  }

  private boolean inProject(Object o)
  {
    return o instanceof Node && URLFileSystem.isBaseURLFor(
      URLFactory.newDirURL(mDoc.getApplicationContext().getProject().getBaseDirectory()), ((Node) o).getURL());
  }
}
