package oracle.bali.xml.model;

import java.util.List;

public class XmlModelEvent {
    public AbstractModel getModel() { return null; }
    public boolean isDomTreeChanged() { return false; }
    public boolean isDomStructureChanged() { return false; }
    public List getBaseModelDomChanges() { return null; }
    public Object getDomDocumentPropertyChange() { return null; }
    public boolean matchesFlags(int a0) { return false; }
    public NodeChangeDetails getNodeChangeDetails() { return null; }
    public boolean isInUndoOrRedo() { return false; }
}
