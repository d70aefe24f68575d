/*
 * Navigator model node for a JSF navigation diagram, paired with the faces-config file the diagram
 * draws. The source node is found lazily from this node's URL relative to the project's diagram
 * directory. Setting the source node attaches this node as an observer of the config file and
 * fires a composite change. The model is a non-transmutable JSFModel over JSFModelImpl.
 */
package oracle.adfdt.controller.jsf.diagram;

import java.net.URL;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.adfdt.controller.jsf.diagram.model.JSFModel;
import oracle.adfdt.controller.jsf.diagram.model.JSFModelImpl;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Ide;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class JSFModelNode extends PageFlowModelNode
{

  public JSFModelNode()
  {
    super("oxd_faces", 1);
  }

  public XMLSourceNode getSourceNode()
  {
    return getFacesConfigNode();
  }

  public void setSourceNode(XMLSourceNode sourceNode)
  {
    // A non-null node is attached and announced as a composite change, and the model is built only
    // when this node's URL lies under the active project's base directory; a null node detaches
    // the previous one.
    if(null != sourceNode)
    {
        mSourceNode = (FacesConfigNode)sourceNode;
        mSourceNode.attach( this );
        CompositeFileElementRegistry.fireCompositeStateChanged(mSourceNode);
        Project project = Ide.getActiveProject();
        if(null != project)
        {
            URL projectDir = URLFactory.newDirURL(project.getBaseDirectory());
            if(URLFileSystem.isBaseURLFor(projectDir, getURL()))
                createAndSetModelIfNeeded(Ide.getActiveProject());
        }
    } else
    {
        if (mSourceNode != null)
            mSourceNode.detach(this);
        mSourceNode = (FacesConfigNode)sourceNode;
    }
  }

  private FacesConfigNode getFacesConfigNode()
  {
    // Lookup runs only while no source node is set; a lookup that finds nothing leaves the field
    // null, so the next call tries again.
    if (mSourceNode == null)
    {
      Project project = null;
      PageFlowDiagram diagram = (PageFlowDiagram)getDiagram();
      if (diagram != null)
        project = diagram.getApplicationContext().getProject();

      // Without a diagram or project, null is returned and nothing is cached.
      if (project == null)
        return null;

      URL diagramPath = DiagramUtils.getBaseDiagramPath(project);
      // The faces-config is identified by this node's path relative to the base diagram directory.
      String modelNodeUri = Utils.extractRelativeUri(diagramPath, getURL());
      FacesConfigNode sourceNode = Utils.getFacesConfigNode(project, modelNodeUri);

      setSourceNode(sourceNode);
    }

    return mSourceNode;
  }

  protected Model createModel(Project project)
  {
    // The model wraps an implementation bound to the given project and to this node.
    JSFModel model = new JSFModel(new JSFModelImpl(project, this));
    model.setTransmutable(false);
    return model;
  }

  // the FacesConfigNode corresponding directly to the faces config for the project
  private FacesConfigNode mSourceNode;

}
