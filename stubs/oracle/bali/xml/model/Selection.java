/* Stand-in for the host IDE: the node selected in an XML model (what XML views highlight). */
package oracle.bali.xml.model;

import org.w3c.dom.Node;

public class Selection
{
  private Node mNode;

  Selection()
  {
  }

  public void set(Node node)
  {
    mNode = node;
  }

  public void clear()
  {
    mNode = null;
  }

  /** The selected node, or null. */
  public Node getNode()
  {
    return mNode;
  }
}
