/* Stand-in for the host IDE: a reference to a DOM node that a change touched. */
package oracle.bali.xml.dom.changes;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class NodeRef
{
  private final Node mNode;

  public NodeRef(Node node)
  {
    mNode = node;
  }

  /** The referenced node (an org.w3c.dom.Node) if it belongs to the document, else null. */
  public Object getCorrespondingNode(Document document)
  {
    if (mNode == null || document == null)
      return null;
    return mNode == document || mNode.getOwnerDocument() == document ? mNode : null;
  }
}
