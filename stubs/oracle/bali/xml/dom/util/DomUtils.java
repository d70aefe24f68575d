/* Stand-in for the host IDE: DOM helpers of the XML model (lookups, edits that keep the layout, file I/O). */
package oracle.bali.xml.dom.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DomUtils
{
  /** The node if it is an element, else null. */
  public static Element asElement(Node node)
  {
    return node instanceof Element ? (Element) node : null;
  }

  /**
   * The first child element with the local name. The namespace must match only when both the
   * given one and the element's are non-null.
   */
  public static Node getNamedChild(Node parent, String namespace, String localName)
  {
    if (parent == null)
      return null;
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (matches(c, namespace, localName))
        return c;
    }
    return null;
  }

  public static Node getNamedChild(Node parent, String localName)
  {
    return getNamedChild(parent, null, localName);
  }

  /** The child elements with the local name (any namespace), in document order. */
  public static List<Element> getNamedChildren(Node parent, String localName)
  {
    List<Element> children = new ArrayList<>();
    if (parent != null)
    {
      for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
      {
        if (matches(c, null, localName))
          children.add((Element) c);
      }
    }
    return children;
  }

  /** The node's local name, or its node name without a prefix. */
  public static String getLocalName(Node node)
  {
    if (node.getLocalName() != null)
      return node.getLocalName();
    String name = node.getNodeName();
    return name.substring(name.indexOf(':') + 1);
  }

  /** The element's trimmed text, or null when it is missing or blank. */
  public static String getText(Element element)
  {
    if (element == null)
      return null;
    String text = element.getTextContent();
    text = text == null ? "" : text.trim();
    return text.isEmpty() ? null : text;
  }

  /**
   * Sets the element's text. A single text child keeps its node and only its data changes (a value
   * change); otherwise the children are replaced by one text node.
   */
  public static void setText(Element element, String text)
  {
    if (text == null)
      text = "";
    Node only = element.getFirstChild();
    if (only instanceof Text && only.getNextSibling() == null)
    {
      if (!text.equals(((Text) only).getData()))
        ((Text) only).setData(text);
      return;
    }
    while (element.getFirstChild() != null)
      element.removeChild(element.getFirstChild());
    element.appendChild(element.getOwnerDocument().createTextNode(text));
  }

  /** A new element in the parent's namespace (with its prefix), not yet inserted. */
  public static Element createElement(Element parent, String localName)
  {
    String prefix = parent.getPrefix();
    return parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(),
                                                     prefix == null ? localName : prefix + ":" + localName);
  }

  /**
   * Inserts child before refChild (appends when refChild is null), copying the indentation of its
   * neighbours so that the file keeps its layout. A new element without layout of its own is
   * indented like its new siblings before it goes in.
   */
  public static void insertChild(Node parent, Node child, Node refChild)
  {
    if (parent.getNodeType() == Node.DOCUMENT_NODE)
    {
      parent.insertBefore(child, refChild);
      return;
    }
    Document doc = parent.getOwnerDocument();
    if (refChild != null)
    {
      Node before = refChild.getPreviousSibling();
      if (isWhitespace(before))
        indent(child, ((Text) before).getData(), parent);
      parent.insertBefore(child, refChild);
      if (isWhitespace(before))
        parent.insertBefore(doc.createTextNode(((Text) before).getData()), refChild);
      return;
    }
    Node last = parent.getLastChild();
    if (!isWhitespace(last))
    {
      parent.appendChild(child);
      return;
    }
    Node lastElement = last;
    while (lastElement != null && lastElement.getNodeType() != Node.ELEMENT_NODE)
      lastElement = lastElement.getPreviousSibling();
    String indent = null;
    if (lastElement == null)
      indent = ((Text) last).getData() + "  ";
    else if (isWhitespace(lastElement.getPreviousSibling()))
      indent = ((Text) lastElement.getPreviousSibling()).getData();
    if (indent != null)
    {
      indent(child, indent, parent);
      parent.insertBefore(doc.createTextNode(indent), last);
    }
    parent.insertBefore(child, last);
  }

  /** Inserts child right after the node after, with the indentation that after has. */
  public static void insertAfter(Node parent, Node child, Node after)
  {
    Node before = after.getPreviousSibling();
    Node next = after.getNextSibling();
    if (isWhitespace(before))
      indent(child, ((Text) before).getData(), parent);
    parent.insertBefore(child, next);
    if (isWhitespace(before))
      parent.insertBefore(parent.getOwnerDocument().createTextNode(((Text) before).getData()), child);
  }

  /**
   * Indents a detached element that has element children and no text of its own: its children go
   * on their own lines, one step deeper than indent (the whitespace that will precede it).
   */
  private static void indent(Node child, String indent, Node parent)
  {
    if (child.getParentNode() != null || !(child instanceof Element))
      return;
    // one step = the child's indentation beyond its parent's (the root's children: their whole indentation)
    String step = indent.substring(indent.lastIndexOf('\n') + 1);
    Node parentBefore = parent.getPreviousSibling();
    if (isWhitespace(parentBefore))
    {
      String outer = ((Text) parentBefore).getData();
      if (indent.startsWith(outer) && indent.length() > outer.length())
        step = indent.substring(outer.length());
    }
    if (step.isEmpty() || !step.trim().isEmpty())
      step = "  ";
    indentTree((Element) child, indent, step);
  }

  private static void indentTree(Element element, String indent, String step)
  {
    boolean hasElements = false;
    for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() == Node.ELEMENT_NODE)
        hasElements = true;
      else if (c.getNodeType() != Node.COMMENT_NODE)
        return; // text of its own (or layout already): leave it as it is
    }
    if (!hasElements)
      return;
    Document doc = element.getOwnerDocument();
    String inner = indent + step;
    for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling())
    {
      element.insertBefore(doc.createTextNode(inner), c);
      if (c instanceof Element)
        indentTree((Element) c, inner, step);
    }
    element.appendChild(doc.createTextNode(indent));
  }

  /** Removes the child and the indentation before it. */
  public static void removeChild(Node child)
  {
    Node parent = child.getParentNode();
    if (parent == null)
      return;
    Node before = child.getPreviousSibling();
    parent.removeChild(child);
    if (isWhitespace(before))
      parent.removeChild(before);
  }

  /** True for a text node (not CDATA) that holds only whitespace. */
  private static boolean isWhitespace(Node node)
  {
    return node != null && node.getNodeType() == Node.TEXT_NODE &&
      ((CharacterData) node).getData().trim().isEmpty();
  }

  /**
   * Parses the file namespace-aware, without loading external DTDs.
   * @throws IOException when the file cannot be read or is not well-formed XML
   */
  public static Document parse(File file) throws IOException
  {
    try
    {
      return newBuilder().parse(file);
    }
    catch (SAXException e)
    {
      throw new IOException(file + ": " + e.getMessage(), e);
    }
  }

  /** An empty document. */
  public static Document newDocument()
  {
    try
    {
      return newBuilder().newDocument();
    }
    catch (IOException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes the document as UTF-8 with an XML declaration, keeping its DOCTYPE ids and internal
   * subset and the whitespace inside the root element. Parent directories are created.
   */
  public static void write(Document document, File file) throws IOException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    write(document, bytes);
    if (file.getParentFile() != null)
      file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file))
    {
      bytes.writeTo(out);
    }
  }

  private static void write(Document document, OutputStream stream) throws IOException
  {
    Writer out = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
    out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    try
    {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      for (Node n = document.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (n.getNodeType() == Node.DOCUMENT_TYPE_NODE)
          out.write(doctype((DocumentType) n));
        else
        {
          out.flush();
          transformer.transform(new DOMSource(n), new StreamResult(out));
        }
        out.write("\n");
      }
    }
    catch (TransformerException e)
    {
      throw new IOException(e.getMessage(), e);
    }
    out.flush();
  }

  private static String doctype(DocumentType type)
  {
    StringBuilder sb = new StringBuilder("<!DOCTYPE ").append(type.getName());
    if (type.getPublicId() != null)
    {
      sb.append(" PUBLIC \"").append(type.getPublicId()).append('"');
      if (type.getSystemId() != null)
        sb.append(" \"").append(type.getSystemId()).append('"');
    }
    else if (type.getSystemId() != null)
      sb.append(" SYSTEM \"").append(type.getSystemId()).append('"');
    if (type.getInternalSubset() != null && !type.getInternalSubset().isEmpty())
      sb.append(" [").append(type.getInternalSubset()).append(']');
    return sb.append('>').toString();
  }

  private static boolean matches(Node node, String namespace, String localName)
  {
    if (node.getNodeType() != Node.ELEMENT_NODE || !getLocalName(node).equals(localName))
      return false;
    return namespace == null || node.getNamespaceURI() == null || namespace.equals(node.getNamespaceURI());
  }

  private static DocumentBuilder newBuilder() throws IOException
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    try
    {
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      factory.setAttribute("http://apache.org/xml/features/dom/defer-node-expansion", Boolean.FALSE);
    }
    catch (ParserConfigurationException | IllegalArgumentException e)
    {
      // another parser: keep its defaults
    }
    try
    {
      DocumentBuilder builder = factory.newDocumentBuilder();
      builder.setEntityResolver(new EntityResolver()
      {
        public InputSource resolveEntity(String publicId, String systemId)
        {
          return new InputSource(new StringReader(""));
        }
      });
      builder.setErrorHandler(new ErrorHandler()
      {
        public void warning(SAXParseException e)
        {
        }

        public void error(SAXParseException e)
        {
        }

        public void fatalError(SAXParseException e) throws SAXException
        {
          throw e;
        }
      });
      return builder;
    }
    catch (ParserConfigurationException e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }
}
