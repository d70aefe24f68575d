package oracle.adfdt.controller.diagram;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.model.ModelComponentEvent;
import oracle.adfdt.controller.diagram.model.ModelComponentListener;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.adfdt.controller.diagram.shape.PageLink;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.ide.util.Assert;

/**
 * A diagram of a page flow. It follows its model: refreshing brings the shapes in line with it
 * and the components added and removed reach the subclass hooks, except while the diagram is
 * itself adding, pasting or refreshing. It keeps the start node, the clipboard maps of copy and
 * paste, and whether included links (page links) are shown.
 */
public class PageFlowDiagram extends Diagram implements ModelComponentListener
{
  private boolean mCreated;
  private boolean mAdding;
  private boolean mPasting;
  private boolean mRemoving;
  private boolean mRefreshing;
  private boolean mNotifyingOnOpen;
  private boolean mShowIncluded = true;
  private Model mListenedModel;
  private final List mListeners = new ArrayList();
  private final Map mClippedComponents = new HashMap();
  private final Map mCopiedEdgeTargets = new HashMap();
  private final Map mPastedComponents = new HashMap();

  public PageFlowDiagram(AppContext appContext, String type, String fileName)
  {
    super(appContext, type, fileName);
  }

  /**
   * Loads the shapes (with load), then follows the model, brings the shapes in line with it and
   * has each shape show what it stands for.
   */
  public void init(boolean load)
  {
    super.init(load);
    mCreated = true;
    mListenedModel = getModel();
    if (mListenedModel != null)
      mListenedModel.addModelComponentListener(this);
    refreshDiagram();
    mNotifyingOnOpen = true;
    notifyShapes(getShapeSet().copy().elements());
    mNotifyingOnOpen = false;
    for (Iterator it = new ArrayList(mListeners).iterator(); it.hasNext(); )
      ((PageFlowDiagramListener) it.next()).diagramLoaded(this);
  }

  /** Each of the shapes that is still on the diagram brings itself up to date. */
  public void notifyShapes(Iterator shapes)
  {
    while (shapes.hasNext())
    {
      DiagramShape shape = (DiagramShape) shapes.next();
      if (!getContentMap().contains(shape))
        continue;
      try
      {
        shape.notifyChange();
      }
      catch (Exception e)
      {
        Assert.printStackTrace(e);
      }
    }
  }

  /** The editor is closing the diagram: it stops following the model. */
  public void close()
  {
    for (Iterator it = new ArrayList(mListeners).iterator(); it.hasNext(); )
      ((PageFlowDiagramListener) it.next()).diagramClosing(this);
    if (mListenedModel != null)
      mListenedModel.removeModelComponentListener(this);
  }

  /** True once the diagram has been set up. */
  public boolean isCreated()
  {
    return mCreated;
  }

  /** True while the diagram's editor is in front. */
  public boolean isActive()
  {
    return getApplicationContext() instanceof PageFlowEditor && ((PageFlowEditor) getApplicationContext()).isVisible();
  }

  public Model getModel()
  {
    PageFlowModelNode node = getApplicationContext() instanceof PageFlowEditor
      ? ((PageFlowEditor) getApplicationContext()).getModelNode() : null;
    return node == null ? null : node.getModel();
  }

  // ---- refresh

  public void refreshDiagram()
  {
    if (getModel() == null || mRefreshing)
      return;
    mRefreshing = true;
    try
    {
      refreshDiagramInternal();
    }
    catch (Exception e)
    {
      Assert.printStackTrace(e);
    }
    finally
    {
      mRefreshing = false;
    }
    updateEdgeVisibility();
    redraw();
  }

  /** Brings the shapes in line with the model. */
  protected void refreshDiagramInternal() throws Exception
  {
  }

  /** Brings every page shape in line with its page. */
  public void synchAllPages()
  {
  }

  public boolean isRefreshing()
  {
    return mRefreshing;
  }

  // ---- following the model

  public void componentAdded(ModelComponentEvent event)
  {
    try
    {
      handleComponentAddedInternal(event);
    }
    catch (Exception e)
    {
      Assert.printStackTrace(e);
    }
  }

  /**
   * A component that left the model takes its shapes along when the model's source represents
   * it, or when the diagram itself is removing it.
   */
  public void componentRemoved(ModelComponentEvent event)
  {
    if (!mRemoving && !representedInSourceNode(event.getModelComponent()))
      return;
    try
    {
      handleComponentRemovedInternal(event);
    }
    catch (Exception e)
    {
      Assert.printStackTrace(e);
    }
  }

  public void startChanged(ModelComponentEvent event)
  {
    handleStartChanged(event);
  }

  /**
   * The model read its components anew: the shapes follow it, and those whose components it
   * replaced take the new ones filed under the same ids.
   */
  public void modelReloaded(ModelComponentEvent event)
  {
    refreshDiagram();
    for (Iterator it = getShapeSet().copy().shapes(ModelComponentClient.class); it.hasNext(); )
    {
      ModelComponentClient client = (ModelComponentClient) it.next();
      ModelComponent mc = client.getModelComponent();
      ModelComponent current = mc == null ? null : getModel().getComponent(mc.getId());
      if (current != null && current != mc)
        client.setModelComponent(current);
    }
  }

  protected void handleComponentAddedInternal(ModelComponentEvent event) throws Exception
  {
  }

  protected void handleComponentRemovedInternal(ModelComponentEvent event) throws Exception
  {
  }

  protected void handleStartChanged(ModelComponentEvent event)
  {
  }

  /** Whether the model's source (not only this diagram) holds the component. */
  protected boolean representedInSourceNode(ModelComponent modelComponent)
  {
    return false;
  }

  // ---- states

  public boolean isAdding()
  {
    return mAdding;
  }

  public void beginAdd()
  {
    mAdding = true;
  }

  public void endAdd()
  {
    mAdding = false;
  }

  public boolean isPasting()
  {
    return mPasting;
  }

  public boolean isRemoving()
  {
    return mRemoving;
  }

  // ---- start node

  public BasePageFlowNode getStartNode()
  {
    for (Iterator it = getContentMap().shapes(BasePageFlowNode.class); it.hasNext(); )
    {
      BasePageFlowNode node = (BasePageFlowNode) it.next();
      if (Boolean.TRUE.equals(node.getStart()))
        return node;
    }
    return null;
  }

  public void setStartNode(BasePageFlowNode startNode)
  {
    clearStartProperties(startNode);
    if (startNode != null)
      startNode.setStart(true);
  }

  /** Every node but the one given stops being the start. */
  public void clearStartProperties(BasePageFlowNode except)
  {
    for (Iterator it = getContentMap().shapes(BasePageFlowNode.class); it.hasNext(); )
    {
      BasePageFlowNode node = (BasePageFlowNode) it.next();
      if (node != except && Boolean.TRUE.equals(node.getStart()))
        node.setStart(false);
    }
  }

  // ---- included links

  public boolean showIncluded()
  {
    return mShowIncluded;
  }

  public void setShowIncluded(boolean show)
  {
    mShowIncluded = show;
  }

  /** Page links are shown only while included links are. */
  public void updateEdgeVisibility()
  {
    for (Iterator it = getContentMap().shapes(PageLink.class); it.hasNext(); )
      ((DiagramShape) it.next()).setVisible(mShowIncluded);
  }

  // ---- layout

  /** Where the next new node goes: a grid of four columns, filled in order. */
  public float[] getNewShapeOffset()
  {
    int n = 0;
    for (Iterator it = getContentMap().shapes(EdgeTargetElement.class); it.hasNext(); it.next())
      n++;
    return new float[] { 40f + (n % 4) * 220f, 40f + (n / 4) * 120f };
  }

  // ---- gestures: the diagram adds what they make itself

  public DiagramShape createFromPalette(String type, Point2D.Float point) throws Exception
  {
    beginAdd();
    try
    {
      return super.createFromPalette(type, point);
    }
    finally
    {
      endAdd();
    }
  }

  public DiagramEdge drawEdge(String type, EdgeTargetElement source, EdgeTargetElement destination)
    throws Exception
  {
    beginAdd();
    try
    {
      return super.drawEdge(type, source, destination);
    }
    finally
    {
      endAdd();
    }
  }

  public List addDroppedObjects(List objects) throws Exception
  {
    beginAdd();
    try
    {
      return super.addDroppedObjects(objects);
    }
    finally
    {
      endAdd();
    }
  }

  /**
   * The registrations remove the elements from the model one by one; the shape of each leaves the
   * diagram before the next element is removed.
   */
  public void removeElements(DiagramElement[] elements, boolean destroy) throws Exception
  {
    for (DiagramElement e : elements)
    {
      mRemoving = true;
      try
      {
        super.removeElements(new DiagramElement[] { e }, destroy);
      }
      finally
      {
        mRemoving = false;
      }
      ModelComponent mc = e instanceof ModelComponentClient ? ((ModelComponentClient) e).getModelComponent() : null;
      if (getContentMap().contains(e) && (mc == null || getModel() == null || getModel().getComponent(mc.getId()) != mc))
        removeShape((DiagramShape) e, true);
    }
  }

  /** Besides the shapes, keeps their components and, for edges, the elements at their ends. */
  public void copy(DiagramElement[] elements)
  {
    super.copy(elements);
    mClippedComponents.clear();
    mCopiedEdgeTargets.clear();
    for (DiagramShape shape : getClipboard())
    {
      if (shape instanceof ModelComponentClient)
        mClippedComponents.put(shape.getPrimaryElement(), ((ModelComponentClient) shape).getModelComponent());
      if (shape instanceof DiagramEdge)
      {
        DiagramEdge edge = (DiagramEdge) shape;
        mCopiedEdgeTargets.put(shape.getPrimaryElement(), new ElementReference[] {
          edge.getSrcNode().getPrimaryElement(), edge.getDstNode().getPrimaryElement() });
      }
    }
  }

  public List paste() throws Exception
  {
    mPasting = true;
    mPastedComponents.clear();
    try
    {
      return super.paste();
    }
    finally
    {
      mPasting = false;
    }
  }

  /** The copied components by the element reference of their shapes. */
  public Map getClippedComponents()
  {
    return mClippedComponents;
  }

  /** During a paste: the new shapes by the copied references, and what else the registrations note. */
  public Map getPastedComponentMap()
  {
    return mPastedComponents;
  }

  /** The references of the copied edge's source and destination elements. */
  public ElementReference[] getCopiedEdgeTargets(ElementReference edge)
  {
    return (ElementReference[]) mCopiedEdgeTargets.get(edge);
  }

  /** Selecting a shape selects its component in the model's source, when the source has it. */
  public void setSelection(DiagramElement[] elements)
  {
    super.setSelection(elements);
    Model model = getModel();
    if (model == null || !(getApplicationContext() instanceof PageFlowEditor))
      return;
    ModelComponent mc = isSingleSelection() && getSelectedElement() instanceof ModelComponentClient
      ? ((ModelComponentClient) getSelectedElement()).getModelComponent() : null;
    model.getModelImpl().selectComponent(
      mc != null && ((PageFlowEditor) getApplicationContext()).isInSourceDocument(mc) ? mc : null);
  }

  /** Any change to the shapes of a set-up diagram makes its file dirty; showing them on open does not. */
  protected void contentsChanged()
  {
    PageFlowModelNode node = getApplicationContext() instanceof PageFlowEditor
      ? ((PageFlowEditor) getApplicationContext()).getModelNode() : null;
    if (mCreated && !mNotifyingOnOpen && node != null)
      node.markDirty(true);
  }

  // ---- listeners

  public void addPageFlowDiagramListener(PageFlowDiagramListener listener)
  {
    if (!mListeners.contains(listener))
      mListeners.add(listener);
  }

  public void removePageFlowDiagramListener(PageFlowDiagramListener listener)
  {
    mListeners.remove(listener);
  }
}
