/* Stand-in for the host IDE: a named migrator that runs its helpers on pending nodes. */
package oracle.ide.migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.panels.TraversableContext;

public class NodeMigrator
{
  private static final Map<String, NodeMigrator> sMigrators = new HashMap<>();
  private final List<NodeMigratorHelper> mHelpers = new ArrayList<>();

  static
  {
    new oracle.ide.model.ProjectMigrator();
  }

  protected NodeMigrator(String name)
  {
    sMigrators.put(name, this);
  }

  public static NodeMigrator getNodeMigrator(String name)
  {
    return sMigrators.get(name);
  }

  public void addHelper(NodeMigratorHelper helper)
  {
    mHelpers.add(helper);
  }

  public void migrate(MigrationInfo[] infos)
  {
    TraversableContext context = new TraversableContext();
    for (NodeMigratorHelper helper : new ArrayList<>(mHelpers))
      helper.migrate(infos, context);
  }
}
