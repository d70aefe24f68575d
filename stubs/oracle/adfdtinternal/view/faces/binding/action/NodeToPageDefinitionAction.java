/* Stand-in for the host IDE: the "Go to Page Definition" action of a page. */
package oracle.adfdtinternal.view.faces.binding.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import oracle.adf.dt.objects.JUDTBaseBindingContainer;
import oracle.adf.dt.objects.JUDTPageDefinitionUsage;
import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

/**
 * Finds the page's page definition (or has one created) and opens its file in an editor.
 */
public class NodeToPageDefinitionAction extends AbstractAction
{
  private final Context mContext;

  public NodeToPageDefinitionAction(Context context)
  {
    super("Go to Page Definition");
    mContext = context;
  }

  public Context getIdeContext()
  {
    return mContext;
  }

  /** The page's existing page definition usage; none in the base class. */
  protected JUDTPageDefinitionUsage findPageDefinitionUsage()
  {
    return null;
  }

  /** Creates the page's page definition; none in the base class. */
  protected JUDTBaseBindingContainer createNewContainer()
  {
    return null;
  }

  public void actionPerformed(ActionEvent event)
  {
    run();
  }

  /** Finds (or creates) the page definition and opens its file in an editor; returns it. */
  public JUDTBaseBindingContainer run()
  {
    Project project = mContext != null ? mContext.getProject() : null;
    JUDTPageDefinitionUsage usage = findPageDefinitionUsage();
    JUDTBaseBindingContainer container = usage != null ? usage.getPageDefinition(project) : createNewContainer();
    if (container != null && container.getURL() != null)
    {
      try
      {
        Node node = NodeFactory.findOrCreate(container.getURL());
        EditorManager.getEditorManager().openEditor(new OpenEditorOptions(new Context(node, project), null));
      }
      catch (InstantiationException | IllegalAccessException e)
      {
        e.printStackTrace();
      }
    }
    return container;
  }
}
