/* Stand-in for the host IDE: an XML node in a project, on which XML editors make their GUI active. */
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Project;

public class JDevXmlContext
{
  private final XMLSourceNode mNode;
  private final Project mProject;

  public JDevXmlContext(XMLSourceNode node, Project project)
  {
    mNode = node;
    mProject = project;
  }

  /** The project, or null when the node lies in none that is known. */
  public Project getProject()
  {
    return mProject;
  }

  public XMLSourceNode getNode()
  {
    return mNode;
  }

  /** An editor sets itself when it becomes active and null when it releases the context; no GUI here. */
  public void setActiveGui(Object gui)
  {
  }
}
