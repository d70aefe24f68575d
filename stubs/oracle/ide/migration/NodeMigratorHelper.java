/* Stand-in for the host IDE: a piece of migration work that a node migrator runs. */
package oracle.ide.migration;

import oracle.ide.panels.TraversableContext;

public class NodeMigratorHelper
{
  public void migrate(MigrationInfo[] infos, TraversableContext context)
  {
  }
}
