/* Stand-in for the host IDE: a live list of the texts of an element's children of one name. */
package oracle.javatools.xml.bind;

import java.util.AbstractList;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

/**
 * E.g. the welcome-file entries of a welcome-file-list. Reads go to the DOM each time; add and remove
 * change the children.
 */
public class ElementList extends AbstractList
{
  private final Element mParent;
  private final String mLocalName;

  public ElementList(Element parent, String localName)
  {
    mParent = parent;
    mLocalName = localName;
  }

  private List<Element> children()
  {
    return DomUtils.getNamedChildren(mParent, mLocalName);
  }

  public int size()
  {
    return children().size();
  }

  /** The trimmed text (a String) of the index-th child, "" when it is empty. */
  public Object get(int index)
  {
    String text = DomUtils.getText(children().get(index));
    return text == null ? "" : text;
  }

  /** Inserts a new child before the index-th one, or after the last one at the end. */
  public void add(int index, Object value)
  {
    List<Element> children = children();
    if (index < 0 || index > children.size())
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + children.size());
    Element child = DomUtils.createElement(mParent, mLocalName);
    child.appendChild(mParent.getOwnerDocument().createTextNode(String.valueOf(value)));
    if (index < children.size())
      DomUtils.insertChild(mParent, child, children.get(index));
    else if (!children.isEmpty())
      DomUtils.insertAfter(mParent, child, children.get(children.size() - 1));
    else
      DomUtils.insertChild(mParent, child, null);
    modCount++;
  }

  /** Removes the index-th child; returns its text. */
  public Object remove(int index)
  {
    Element child = children().get(index);
    Object old = get(index);
    DomUtils.removeChild(child);
    modCount++;
    return old;
  }
}
