package oracle.adfdt.controller.diagram.navigator;

import java.io.IOException;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bm.diagrammer.Diagram;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * The node of a page-flow diagram file. It holds the diagram's model, made by createModel on
 * first need, and the diagram shown for it; saving the node saves the diagram.
 */
public class PageFlowModelNode extends Node
{
  private Model mModel;
  private Diagram mDiagram;

  /** A node of the diagram type, in the given version of its file format. */
  public PageFlowModelNode(String diagramType, int version)
  {
  }

  /** The node of the file the diagram shows. */
  public XMLSourceNode getSourceNode()
  {
    return null;
  }

  public void setSourceNode(XMLSourceNode sourceNode)
  {
  }

  protected Model createModel(Project project)
  {
    return null;
  }

  /** Makes and loads the model when the node has none yet. */
  public void createAndSetModelIfNeeded(Project project)
  {
    if (mModel == null)
    {
      Model model = createModel(project);
      if (model != null)
      {
        mModel = model;
        model.initialize();
      }
    }
  }

  public Model getModel()
  {
    return mModel;
  }

  public Diagram getDiagram()
  {
    return mDiagram;
  }

  public void setDiagram(Diagram diagram)
  {
    mDiagram = diagram;
  }

  public void save() throws IOException
  {
    if (mDiagram != null)
      mDiagram.save();
    super.save();
  }
}
