/* Stand-in for the host IDE: the DOM nodes that one committed XML model transaction inserted and removed. */
package oracle.bali.xml.model;

import java.util.Collections;
import java.util.Set;

public class NodeChangeDetails
{
  private final Set mAddedNodes;
  private final Set mRemovedNodes;

  NodeChangeDetails(Set addedNodes, Set removedNodes)
  {
    mAddedNodes = Collections.unmodifiableSet(addedNodes);
    mRemovedNodes = Collections.unmodifiableSet(removedNodes);
  }

  /** The roots of the inserted subtrees (org.w3c.dom.Node), in the order of insertion. */
  public Set getAddedNodes()
  {
    return mAddedNodes;
  }

  /** The roots of the removed subtrees (org.w3c.dom.Node), in the order of removal. */
  public Set getRemovedNodes()
  {
    return mRemovedNodes;
  }
}
