package oracle.adf.dt.objects;

import oracle.ide.model.Project;

public class JUDTPageDefinitionUsage {
    public JUDTBaseBindingContainer getPageDefinition(Project a0) { return null; }
}
