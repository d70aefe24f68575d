package oracle.adfdt.controller.diagram;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.adfdt.controller.diagram.registry.RPageFlowDiagram;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Assert;

/**
 * Editor of a page-flow diagram, and the diagram's application context. Opened on the source
 * node (or on the diagram's model node), it finds the other one, gives the model node its model
 * and shows the node's diagram, made from the registration of the editor's diagram type and
 * loaded from the diagram file when it exists.
 */
public class PageFlowEditor extends oracle.ide.editor.Editor implements AppContext
{
  private final String mDiagramType;
  private XMLSourceNode mSourceNode;
  private PageFlowModelNode mModelNode;
  private PageFlowDiagram mDiagram;
  private DiagramView mView;
  private boolean mReloadModelWhenActivated;
  private final List mToNotify = new ArrayList();

  public PageFlowEditor(String diagramType)
  {
    mDiagramType = diagramType;
  }

  public void open()
  {
    super.open();
    Project project = getProject();
    Node node = getContext().getNode();
    if (node instanceof PageFlowModelNode)
    {
      mModelNode = (PageFlowModelNode) node;
      mSourceNode = getSourceNode(project, mModelNode);
    }
    else
    {
      mSourceNode = (XMLSourceNode) node;
      mModelNode = getModelNode(project, mSourceNode);
    }
    if (mModelNode.getSourceNode() == null)
      mModelNode.setSourceNode(mSourceNode);
    mModelNode.createAndSetModelIfNeeded(project);

    mDiagram = (PageFlowDiagram) mModelNode.getDiagram();
    if (mDiagram == null)
    {
      RPageFlowDiagram registration = RPageFlowDiagram.getRegistration(mDiagramType);
      mDiagram = registration.createDiagram(this, URLFileSystem.toFile(mModelNode.getURL()).getPath());
      mView = registration.createDiagramView(mDiagram);
      mModelNode.setDiagram(mDiagram);
      mDiagram.init(URLFileSystem.exists(mModelNode.getURL()));
    }
    else
      mView = mDiagram.getViews().get(0);
  }

  /**
   * Catches up on what changed in the model while the editor was in the background: the model
   * is reloaded (which refreshes the diagram), then the shapes still on it are notified.
   */
  public void activate()
  {
    super.activate();
    if (mReloadModelWhenActivated && mModelNode != null && mModelNode.getModel() != null)
    {
      mReloadModelWhenActivated = false;
      try
      {
        mModelNode.getModel().reloadModel();
      }
      catch (Exception e)
      {
        Assert.printStackTrace(e);
      }
    }
    List shapes = new ArrayList(mToNotify);
    mToNotify.clear();
    mDiagram.notifyShapes(shapes.iterator());
  }

  public void deactivate()
  {
    super.deactivate();
    deactivateInternal();
  }

  protected void deactivateInternal()
  {
  }

  /** The diagram stops following the model and leaves its node. */
  public void close()
  {
    if (mDiagram != null)
    {
      mDiagram.close();
      mModelNode.setDiagram(null);
      mDiagram = null;
    }
    super.close();
  }

  public void setReloadModelWhenActivated(boolean reload)
  {
    mReloadModelWhenActivated = reload;
  }

  public void notifyWhenActivated(DiagramShape shape)
  {
    if (!mToNotify.contains(shape))
      mToNotify.add(shape);
  }

  protected XMLSourceNode getSourceNode(Project project, PageFlowModelNode modelNode)
  {
    return modelNode.getSourceNode();
  }

  protected PageFlowModelNode getModelNode(Project project, XMLSourceNode sourceNode)
  {
    return null;
  }

  /** Whether the component lives in the source document (and not only in the diagram). */
  protected boolean isInSourceDocument(ModelComponent modelComponent)
  {
    return false;
  }

  public XMLSourceNode getSourceNode()
  {
    return mSourceNode;
  }

  public PageFlowModelNode getModelNode()
  {
    return mModelNode;
  }

  public JDevXmlContext getXmlContext()
  {
    return mSourceNode == null ? null : mSourceNode.getXmlContext(getProject());
  }

  /** An XML editor of the source keeps its GUI active on the context; the diagram takes it back. */
  public void releaseActiveGui(JDevXmlContext xmlContext)
  {
    if (xmlContext != null)
      xmlContext.setActiveGui(null);
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo(mDiagramType);
  }

  /** The title is the name of the diagram's type. */
  public String getTitle()
  {
    return mView == null ? null : mView.getTitle();
  }

  // ---- AppContext

  public Project getProject()
  {
    return getContext().getProject();
  }

  public Diagram getCurrentDiagram()
  {
    return mDiagram;
  }
}
