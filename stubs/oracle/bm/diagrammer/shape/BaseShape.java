/*
 * Stand-in for the host IDE's diagram engine: what node, edge and text shapes share: display
 * data, primary element, diagram, location, visibility and named internal shapes.
 */
package oracle.bm.diagrammer.shape;

import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.util.alert.CWException;

public abstract class BaseShape implements DiagramShape
{
  private final InfoMap mData;
  private ElementReference mPrimary;
  private Diagram mDiagram;
  private float mX;
  private float mY;
  private boolean mVisible = true;
  private final Map<String, DiagramShape> mShapes = new LinkedHashMap<>();
  private final Map<String, InfoTuple> mDisplayProperties = new HashMap<>();

  protected BaseShape(ElementReference primary)
  {
    mData = new InfoMap();
    mPrimary = primary;
    mData.setProperty("drUID", UUID.randomUUID().toString());
  }

  /** Rebuilds a saved shape from its display data. */
  protected BaseShape(InfoMap data)
  {
    mData = data;
    mPrimary = (ElementReference) data.getProperty("primaryElement");
    if (data.getProperty("drUID") == null)
      data.setProperty("drUID", UUID.randomUUID().toString());
  }

  public InfoMap getDisplayData()
  {
    return mData;
  }

  public ElementReference getPrimaryElement()
  {
    return mPrimary;
  }

  protected void internalSetPrimaryElement(ElementReference primary)
  {
    mPrimary = primary;
  }

  public String getDrUID()
  {
    return (String) mData.getProperty("drUID");
  }

  public Diagram getDiagram()
  {
    return mDiagram;
  }

  public void setDocument(Diagram diagram)
  {
    mDiagram = diagram;
  }

  public String getName()
  {
    return null;
  }

  public DiagramShape getShape(String tier)
  {
    return mShapes.get(tier);
  }

  protected void putShape(String tier, DiagramShape shape)
  {
    mShapes.put(tier, shape);
  }

  protected boolean hasShapes()
  {
    return !mShapes.isEmpty();
  }

  public void adjustOffset(float dx, float dy)
  {
    mX += dx;
    mY += dy;
  }

  public Point2D.Float getLocation()
  {
    return new Point2D.Float(mX, mY);
  }

  public void setVisible(boolean visible)
  {
    mVisible = visible;
  }

  public boolean isVisible()
  {
    return mVisible;
  }

  public void setDisplayProperty(String name, InfoTuple value)
  {
    mDisplayProperties.put(name, value);
  }

  public InfoTuple getDisplayProperty(String name)
  {
    return mDisplayProperties.get(name);
  }

  public void notifyChange() throws Exception
  {
    notifyChangeInternal();
    if (mDiagram != null)
      mDiagram.shapeChanged(this);
  }

  protected void notifyChangeInternal() throws Exception
  {
  }

  public void initShape(boolean forInit, boolean storeIfRestoring) throws CWException
  {
  }

  public void storeGraphicalData()
  {
    mData.setProperty("primaryElement", mPrimary);
    mData.setProperty("x", Float.toString(mX));
    mData.setProperty("y", Float.toString(mY));
    mData.setProperty("visible", Boolean.toString(mVisible));
  }

  public void restoreGraphicalData()
  {
    if (mData.getProperty("x") != null)
      mX = Float.parseFloat(mData.getProperty("x").toString());
    if (mData.getProperty("y") != null)
      mY = Float.parseFloat(mData.getProperty("y").toString());
    if (mData.getProperty("visible") != null)
      mVisible = Boolean.parseBoolean(mData.getProperty("visible").toString());
  }

  public Object getToolTipText(Point2D.Float point, boolean secondaryShape)
  {
    return null;
  }

  /** The registration of the shape's type on its diagram. */
  public Object getRegisteredShape()
  {
    return mDiagram == null ? null : mDiagram.getRegisteredShape(mDiagram.getRegisteredType(this));
  }
}
