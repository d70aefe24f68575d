/* Stand-in for the host IDE's diagram engine: a shape on a diagram. */
package oracle.bm.diagrammer.shape;

import java.awt.geom.Point2D;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.util.alert.CWException;

public interface DiagramShape extends DiagramElement
{
  ElementReference getPrimaryElement();

  /** The name the diagram finds the shape by; null when it has none. */
  String getName();

  /** The diagram the shape is on. */
  void setDocument(Diagram diagram);

  /** The shape's id within its diagram file. */
  String getDrUID();

  InfoMap getDisplayData();

  void adjustOffset(float dx, float dy);

  Point2D.Float getLocation();

  void setVisible(boolean visible);

  boolean isVisible();

  void setDisplayProperty(String name, InfoTuple value);

  InfoTuple getDisplayProperty(String name);

  /** The shape's model data changed: it brings itself up to date. */
  void notifyChange() throws Exception;

  /** Called when the shape is put on its diagram (forInit) or restored from its file. */
  void initShape(boolean forInit, boolean storeIfRestoring) throws CWException;

  void storeGraphicalData();

  void restoreGraphicalData();

  Object getToolTipText(Point2D.Float point, boolean secondaryShape);
}
