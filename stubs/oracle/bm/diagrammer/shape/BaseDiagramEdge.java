/*
 * Stand-in for the host IDE's diagram engine: an edge shape. It joins two shapes (saved by
 * their diagram ids), keeps references to their elements, a path with glyphs and named text
 * tiers.
 */
package oracle.bm.diagrammer.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.shape.layout.BaseEdgeLayoutManager;
import oracle.bm.util.alert.CWException;

public class BaseDiagramEdge extends BaseShape implements DiagramEdge
{
  private EdgeTargetElement mSrc;
  private EdgeTargetElement mDst;
  private ElementReference mSrcReference;
  private ElementReference mDstReference;
  private final PathRef mPath = new PathRef();

  public BaseDiagramEdge(ElementReference primary, EdgeTargetElement src, EdgeTargetElement dst)
  {
    super(primary);
    mSrc = src;
    mDst = dst;
    createInternalShapes();
  }

  public BaseDiagramEdge(InfoMap data)
  {
    super(data);
    createInternalShapes();
  }

  public void initShape(boolean forInit, boolean storeIfRestoring) throws CWException
  {
    if (!hasShapes())
      createInternalShapes(0, forInit);
    if (!forInit)
    {
      fetchReferencesFromMetaData();
      restoreGraphicalData();
    }
  }

  /** The shapes drawn for the edge itself. */
  protected void createInternalShapes()
  {
  }

  /** The edge's text tiers. */
  protected void createInternalShapes(int flags, boolean forInit)
  {
  }

  protected void createShapes(String[] tiers, String[] shapeKinds, BaseEdgeLayoutManager layout)
  {
    for (String tier : tiers)
      putShape(tier, new BaseTextShape(this));
  }

  /** Takes the end references from the end shapes. */
  protected void fetchReferencesFromMetaData()
  {
    if (mSrc != null)
      mSrcReference = mSrc.getPrimaryElement();
    if (mDst != null)
      mDstReference = mDst.getPrimaryElement();
  }

  /** True when both ends are on the edge's diagram. */
  public boolean connect()
  {
    return getDiagram() != null && mSrc != null && mDst != null &&
           getDiagram().getContentMap().contains(mSrc) && getDiagram().getContentMap().contains(mDst);
  }

  public boolean hasLabelPositionLinks()
  {
    return true;
  }

  public EdgeTargetElement getSrcNode()
  {
    return mSrc;
  }

  public EdgeTargetElement getDstNode()
  {
    return mDst;
  }

  /** Joins a restored edge to its end shapes. */
  public void setEnds(EdgeTargetElement src, EdgeTargetElement dst)
  {
    mSrc = src;
    mDst = dst;
  }

  public Object getSrcDrUID()
  {
    return mSrc != null ? ((DiagramShape) mSrc).getDrUID() : getDisplayData().getProperty("srcDrUID");
  }

  public Object getDstDrUID()
  {
    return mDst != null ? ((DiagramShape) mDst).getDrUID() : getDisplayData().getProperty("dstDrUID");
  }

  public void setSrcReference(ElementReference reference)
  {
    mSrcReference = reference;
  }

  public void setDstReference(ElementReference reference)
  {
    mDstReference = reference;
  }

  public PathRef getPathRef()
  {
    return mPath;
  }

  public void storeGraphicalData()
  {
    super.storeGraphicalData();
    getDisplayData().setProperty("srcDrUID", getSrcDrUID());
    getDisplayData().setProperty("dstDrUID", getDstDrUID());
  }
}
