package oracle.adfdtinternal.view.faces.binding.action;

import oracle.adf.dt.objects.JUDTBaseBindingContainer;
import oracle.adf.dt.objects.JUDTPageDefinitionUsage;
import oracle.ide.Context;

public class NodeToPageDefinitionAction {
    public NodeToPageDefinitionAction(Context a0) { }
    public Context getIdeContext() { return null; }
    protected JUDTPageDefinitionUsage findPageDefinitionUsage() { return null; }
    protected JUDTBaseBindingContainer createNewContainer() { return null; }
}
