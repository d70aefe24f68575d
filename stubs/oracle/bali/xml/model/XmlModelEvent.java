/* Stand-in for the host IDE: what one committed XML model transaction changed. */
package oracle.bali.xml.model;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class XmlModelEvent
{
  private static final int sNodesAdded = 1;
  private static final int sNodesRemoved = 2;

  private final XmlModel mModel;
  private final NodeChangeDetails mDetails;
  private final List mDomChanges;
  private final boolean mTreeChanged;
  private final boolean mInUndoOrRedo;

  XmlModelEvent(XmlModel model, Set addedNodes, Set removedNodes, List domChanges,
                boolean treeChanged, boolean inUndoOrRedo)
  {
    mModel = model;
    mDetails = new NodeChangeDetails(addedNodes, removedNodes);
    mDomChanges = Collections.unmodifiableList(domChanges);
    mTreeChanged = treeChanged;
    mInUndoOrRedo = inUndoOrRedo;
  }

  public AbstractModel getModel()
  {
    return mModel;
  }

  /** True when the transaction changed the DOM at all. */
  public boolean isDomTreeChanged()
  {
    return mTreeChanged;
  }

  /** True when nodes were added or removed. */
  public boolean isDomStructureChanged()
  {
    return !mDetails.getAddedNodes().isEmpty() || !mDetails.getRemovedNodes().isEmpty();
  }

  /** One DomChange per value change (character data or attribute), in order. */
  public List getBaseModelDomChanges()
  {
    return mDomChanges;
  }

  /** Only set when the whole document was replaced, which this model never does. */
  public Object getDomDocumentPropertyChange()
  {
    return null;
  }

  /** True when every bit of flags is set: 1 = nodes were added, 2 = nodes were removed. */
  public boolean matchesFlags(int flags)
  {
    int mask = (mDetails.getAddedNodes().isEmpty() ? 0 : sNodesAdded) |
               (mDetails.getRemovedNodes().isEmpty() ? 0 : sNodesRemoved);
    return flags != 0 && (mask & flags) == flags;
  }

  public NodeChangeDetails getNodeChangeDetails()
  {
    return mDetails;
  }

  /** True when the change is an undo or a redo. */
  public boolean isInUndoOrRedo()
  {
    return mInUndoOrRedo;
  }
}
