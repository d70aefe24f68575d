/* Stand-in for the host IDE: the IDE's global state (projects, main window, version). */
package oracle.ide;

import java.io.IOException;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.view.View;

public class Ide
{
  private static Project sActiveProject;
  private static Project sDefaultProject;
  private static MainWindow sMainWindow;
  private static View sLastActiveView;

  public static Project getActiveProject()
  {
    return sActiveProject;
  }

  public static void setActiveProject(Project project)
  {
    sActiveProject = project;
  }

  /** The project that holds files opened outside any project. */
  public static synchronized Project getDefaultProject()
  {
    if (sDefaultProject == null)
      sDefaultProject = new Project(System.getProperty("java.io.tmpdir") + "/default-project");
    return sDefaultProject;
  }

  public static float getVersion()
  {
    return 10132f;
  }

  /** The main window, made on first use (it needs a display). */
  public static synchronized MainWindow getMainWindow()
  {
    if (sMainWindow == null)
      sMainWindow = new MainWindow();
    return sMainWindow;
  }

  /** Recorded here so that the main window need not exist (it needs a display) to know it. */
  public static void setLastActiveView(View view)
  {
    sLastActiveView = view;
  }

  static View getLastActiveView()
  {
    return sLastActiveView;
  }

  /** Saves every modified node. */
  public static void saveAll() throws IOException
  {
    for (Node node : NodeFactory.getCachedNodes())
    {
      if (node.isDirty())
        node.save();
    }
  }
}
