/* Stand-in for the host IDE: what an action or a view works on (node, project, selection). */
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class Context
{
  private Node mNode;
  private Project mProject;
  private Element[] mSelection = new Element[0];

  public Context(Node node, Project project)
  {
    mNode = node;
    mProject = project;
  }

  public Context(Context context)
  {
    this(context.mNode, context.mProject);
    mSelection = context.mSelection;
  }

  public Node getNode()
  {
    return mNode;
  }

  public void setNode(Node node)
  {
    mNode = node;
  }

  public Element[] getSelection()
  {
    return mSelection;
  }

  public void setSelection(Element[] selection)
  {
    mSelection = selection;
  }

  /** The context's project, or the active project when none was given. */
  public Project getProject()
  {
    return mProject != null ? mProject : Ide.getActiveProject();
  }
}
