/* Stand-in for the host IDE: helpers over the XML model of a web page. */
package oracle.jdeveloper.webapp.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WebDocumentUtil
{
  private static final String sJspNamespace = "http://java.sun.com/JSP/Page";

  /** The page's jsp:directive.taglib elements (org.w3c.dom.Node), in document order. */
  public static Iterator findTagLibDirectives(XmlModel model)
  {
    List<Node> directives = new ArrayList<>();
    NodeList nodes = model.getDocument().getElementsByTagNameNS(sJspNamespace, "directive.taglib");
    for (int i = 0; i < nodes.getLength(); i++)
      directives.add(nodes.item(i));
    return directives.iterator();
  }
}
