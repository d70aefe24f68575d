/* Stand-in for the host IDE: the node of a web.xml file, with its web-app model. */
package oracle.jdeveloper.xml.j2ee.war;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

public class WebAppNode extends XMLSourceNode
{
  public WebAppNode()
  {
  }

  /** The WebApp over the web-app root element, or null when the document has none. */
  public WebApp getWebApp()
  {
    Element root = getModel(null).getDocument().getDocumentElement();
    return root != null && "web-app".equals(DomUtils.getLocalName(root))
      ? WebApp.getInstance(root) : null;
  }
}
