/* Stand-in for the host IDE: a project's technology settings. */
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

public class TechnologyScopeConfiguration
{
  private static final Map<Project, TechnologyScopeConfiguration> sInstances = new HashMap<>();

  private final TechnologyScope mTechnologyScope = new TechnologyScope();

  private TechnologyScopeConfiguration()
  {
  }

  /** The project's configuration, made on first request. */
  public static synchronized TechnologyScopeConfiguration getInstance(Project project)
  {
    return sInstances.computeIfAbsent(project, p -> new TechnologyScopeConfiguration());
  }

  public TechnologyScope getTechnologyScope()
  {
    return mTechnologyScope;
  }
}
