package oracle.adfdt.controller.diagram.shape;

import java.awt.Frame;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.shape.BaseDiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

/**
 * A page link: a dashed edge from one page to a page it includes, kept in the diagram only.
 * Its model component is resolved from its primary element when it was not given one; the
 * element is then pointed at the component's current id, and again whenever the link is saved.
 */
public class PageLink extends BaseDiagramEdge
{
  private ModelComponent mModelComponent;

  public PageLink(ElementReference modelRef, EdgeTargetElement source, EdgeTargetElement dest)
  {
    super(modelRef, source, dest);
  }

  public PageLink(InfoMap rootNode)
  {
    super(rootNode);
  }

  /** A double click on the link acts on the page it leads to. */
  public void invokeAction(Frame modalContext)
  {
    if (getDstNode() instanceof BasePageFlowNode)
      ((BasePageFlowNode) getDstNode()).invokeAction(modalContext);
  }

  /** A restored link finds its component while the diagram is being loaded. */
  public void restoreGraphicalData()
  {
    super.restoreGraphicalData();
    getModelComponent();
  }

  public ModelComponent getModelComponent()
  {
    if (mModelComponent == null)
    {
      mModelComponent = BasePageFlowNode.resolve(this);
      if (mModelComponent != null)
        internalSetPrimaryElement(ElementReference.createElementReference(mModelComponent.getId(),
                                                                           getPrimaryElement().getType()));
    }
    return mModelComponent;
  }

  /** The link is saved under its component's current id, which follows its pages' ids. */
  public void storeGraphicalData()
  {
    ModelComponent mc = getModelComponent();
    if (mc != null)
      internalSetPrimaryElement(ElementReference.createElementReference(mc.getId(), getPrimaryElement().getType()));
    super.storeGraphicalData();
  }

  public void setModelComponent(ModelComponent modelComponent)
  {
    mModelComponent = modelComponent;
  }

  public void diagramLoaded(PageFlowDiagram diagram)
  {
  }

  public void diagramClosing(PageFlowDiagram diagram)
  {
  }
}
