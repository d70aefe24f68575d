/* Stand-in for the host IDE: an XML node in a project, with the GUI that an XML editor has active on it. */
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Project;

public class JDevXmlContext
{
  private final XMLSourceNode mNode;
  private final Project mProject;
  private Object mActiveGui;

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

  /** The GUI (an editor) that is active on this context, or null. */
  public synchronized Object getActiveGui()
  {
    return mActiveGui;
  }

  /** An editor sets itself when it becomes active and null when it releases the context. */
  public synchronized void setActiveGui(Object gui)
  {
    mActiveGui = gui;
  }
}
