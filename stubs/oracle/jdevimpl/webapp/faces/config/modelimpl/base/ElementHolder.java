/* Stand-in for the host IDE: the common part of the faces-config wrappers. */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.AbstractList;
import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One wrapper per element (kept in the element's user data); wrappers are equal when their elements are.
 */
abstract class ElementHolder implements NodeHolder
{
  private static final String sWrapperKey = "oracle.jdevimpl.webapp.faces.config.modelimpl.base.wrapper";

  protected final Element mElement;

  protected ElementHolder(Element element)
  {
    mElement = element;
    element.setUserData(sWrapperKey, this, null);
  }

  /** The wrapper already made for the element, or null. */
  static Object findWrapper(Element element)
  {
    return element.getUserData(sWrapperKey);
  }

  public Node getNode()
  {
    return mElement;
  }

  /** The trimmed text of the named child, or null. */
  protected String getChildText(String localName)
  {
    return DomUtils.getText((Element) DomUtils.getNamedChild(mElement, localName));
  }

  /**
   * Sets the text of the named child: null or "" removes the child, an existing child changes in
   * place, a new child goes where the order of the children puts it.
   */
  protected void setChildText(String localName, String value, String[] order)
  {
    Element child = (Element) DomUtils.getNamedChild(mElement, localName);
    if (value == null || value.isEmpty())
    {
      if (child != null)
        DomUtils.removeChild(child);
    }
    else if (child != null)
      DomUtils.setText(child, value);
    else
    {
      child = DomUtils.createElement(mElement, localName);
      child.appendChild(mElement.getOwnerDocument().createTextNode(value));
      insertInOrder(child, order);
    }
  }

  /** Inserts a new child before the first child that comes later in order. */
  protected void insertInOrder(Element child, String[] order)
  {
    int rank = rank(DomUtils.getLocalName(child), order);
    Node lastElement = null;
    for (Node c = mElement.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() != Node.ELEMENT_NODE)
        continue;
      if (rank(DomUtils.getLocalName(c), order) > rank)
      {
        DomUtils.insertChild(mElement, child, c);
        return;
      }
      lastElement = c;
    }
    if (lastElement != null)
      DomUtils.insertAfter(mElement, child, lastElement);
    else
      DomUtils.insertChild(mElement, child, null);
  }

  private static int rank(String localName, String[] order)
  {
    for (int i = 0; i < order.length; i++)
    {
      if (order[i].equals(localName))
        return i;
    }
    return -1;
  }

  public boolean equals(Object o)
  {
    return o instanceof ElementHolder && ((ElementHolder) o).mElement == mElement;
  }

  public int hashCode()
  {
    return System.identityHashCode(mElement);
  }

  public String toString()
  {
    return getClass().getSimpleName() + "[" + DomUtils.getLocalName(mElement) + "]";
  }

  /**
   * A live list of the wrappers of the parent's children with one local name: reads go to the DOM
   * each time; add and remove change it.
   */
  abstract static class ChildList extends AbstractList
  {
    private final Element mParent;
    private final String mLocalName;

    ChildList(Element parent, String localName)
    {
      mParent = parent;
      mLocalName = localName;
    }

    /** The wrapper of a child element. */
    abstract Object wrap(Element element);

    private List<Element> children()
    {
      return DomUtils.getNamedChildren(mParent, mLocalName);
    }

    public Object get(int index)
    {
      return wrap(children().get(index));
    }

    public int size()
    {
      return children().size();
    }

    /** Inserts before the index-th child; at the end, after the last child of this name (or at the parent's end). */
    public void add(int index, Object wrapper)
    {
      if (!(wrapper instanceof NodeHolder) || !(((NodeHolder) wrapper).getNode() instanceof Element))
        throw new IllegalArgumentException("not a wrapper of an element: " + wrapper);
      Element element = (Element) ((NodeHolder) wrapper).getNode();
      if (!mLocalName.equals(DomUtils.getLocalName(element)))
        throw new IllegalArgumentException("not a " + mLocalName + ": " + wrapper);
      List<Element> children = children();
      if (index < 0 || index > children.size())
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + children.size());
      if (element.getParentNode() != null)
      {
        DomUtils.removeChild(element);
        children = children();
        index = Math.min(index, children.size());
      }
      if (index < children.size())
        DomUtils.insertChild(mParent, element, children.get(index));
      else if (!children.isEmpty())
        DomUtils.insertAfter(mParent, element, children.get(children.size() - 1));
      else
        DomUtils.insertChild(mParent, element, null);
      modCount++;
    }

    public Object remove(int index)
    {
      Element element = children().get(index);
      Object wrapper = wrap(element);
      DomUtils.removeChild(element);
      modCount++;
      return wrapper;
    }
  }
}
