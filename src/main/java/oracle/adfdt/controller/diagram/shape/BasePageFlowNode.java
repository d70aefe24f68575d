package oracle.adfdt.controller.diagram.shape;

import java.awt.Color;
import java.awt.Frame;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.VertexAdapter;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.shape.BaseDiagramNode;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.ide.util.Assert;

/**
 * A node of a page-flow diagram. It shows a vertex of the model, resolved from its primary
 * element when it was not given one, and can be the start of the flow.
 */
public abstract class BasePageFlowNode extends BaseDiagramNode implements DiagramNode, EdgeTargetElement
{
  private ModelComponent mModelComponent;

  public BasePageFlowNode(ElementReference modelRef)
  {
    super(modelRef);
  }

  public BasePageFlowNode(InfoMap rootNode)
  {
    super(rootNode);
  }

  public ModelComponent getModelComponent()
  {
    if (mModelComponent == null)
      mModelComponent = resolve(this);
    return mModelComponent;
  }

  /** The model component that the shape's primary element refers to, or null. */
  static ModelComponent resolve(DiagramShape shape)
  {
    if (shape.getDiagram() == null || shape.getPrimaryElement() == null)
      return null;
    try
    {
      Object referenced = shape.getPrimaryElement().getElementReferenced(shape.getDiagram().getApplicationContext());
      return referenced instanceof ModelComponent ? (ModelComponent) referenced : null;
    }
    catch (Exception e)
    {
      Assert.printStackTrace(e);
      return null;
    }
  }

  public void setModelComponent(ModelComponent modelComponent)
  {
    mModelComponent = modelComponent;
  }

  public Boolean getStart()
  {
    ModelComponent mc = getModelComponent();
    return mc instanceof VertexAdapter ? ((VertexAdapter) mc).getStart() : null;
  }

  /** Makes the node's vertex the start of the flow, or not, and updates its label. */
  public void setStart(boolean start)
  {
    ModelComponent mc = getModelComponent();
    if (!(mc instanceof VertexAdapter))
      return;
    ((VertexAdapter) mc).setStart(Boolean.valueOf(start));
    try
    {
      notifyChange();
    }
    catch (Exception e)
    {
      Assert.printStackTrace(e);
    }
  }

  /** A double click on the node. */
  public void invokeAction(Frame modalContext)
  {
  }

  public Object getToolTipText(java.awt.geom.Point2D.Float point, boolean secondaryShape)
  {
    ModelComponent mc = getModelComponent();
    return mc != null ? mc.getToolTip() : null;
  }

  /**
   * Shows the node's label in its name text; the primary element (what the diagram saves) is
   * pointed at the component's current id.
   */
  protected void notifyChangeInternal() throws Exception
  {
    ModelComponent mc = getModelComponent();
    if (mc != null && mc.getId() != null && !mc.getId().equals(getPrimaryElement().getReferenceID()))
      internalSetPrimaryElement(ElementReference.createElementReference(mc.getId(), getPrimaryElement().getType()));
    DiagramShape text = getShape("nameOfShape");
    if (text != null)
      text.setDisplayProperty("textShape", new InfoTuple(getPrimaryElement(), getNodeLabel()));
  }

  protected Color getThumbnailFillColor()
  {
    return Color.WHITE;
  }
}
