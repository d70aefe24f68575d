/* Stand-in for the host IDE: one value change in a DOM (character data or an attribute). */
package oracle.bali.xml.dom.changes;

public class DomChange
{
  private final NodeRef mNodeRef;

  public DomChange(NodeRef nodeRef)
  {
    mNodeRef = nodeRef;
  }

  /** The text (or attribute) node whose value changed. */
  public NodeRef getNodeRef()
  {
    return mNodeRef;
  }
}
