/* Stand-in for the host IDE: a node waiting to be migrated from the version that saved it. */
package oracle.ide.migration;

import oracle.ide.model.Node;

public class MigrationInfo
{
  public static final int MIGRATION_PENDING = 0;

  private final Node mNode;
  private final String mVersion;
  private final int mStatus;

  public MigrationInfo(Node node, String version, int status)
  {
    mNode = node;
    mVersion = version;
    mStatus = status;
  }

  public Node getNode()
  {
    return mNode;
  }

  public String getVersion()
  {
    return mVersion;
  }

  public int getMigrationStatus()
  {
    return mStatus;
  }
}
