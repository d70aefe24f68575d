package oracle.ide.model;


public class TechnologyScopeConfiguration {
    public static TechnologyScopeConfiguration getInstance(Project a0) { return null; }
    public TechnologyScope getTechnologyScope() { return null; }
}
