/* Stand-in for the host IDE: the migrator that runs when a project saved by an older version opens. */
package oracle.ide.model;

import oracle.ide.migration.NodeMigrator;

public class ProjectMigrator extends NodeMigrator
{
  public static final String MIGRATOR_NAME = "ProjectMigrator";

  public ProjectMigrator()
  {
    super(MIGRATOR_NAME);
  }
}
