/* Stand-in for the host IDE: the web-app root of web.xml, over its DOM element. */
package oracle.jdeveloper.xml.j2ee.war;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.jdeveloper.xml.j2ee.Param;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WebApp
{
  private static final String sWrapperKey = "oracle.jdeveloper.xml.j2ee.war.WebApp";

  private final Element mElement;

  private WebApp(Element element)
  {
    mElement = element;
  }

  /** The one wrapper of a web-app element. */
  static synchronized WebApp getInstance(Element element)
  {
    Object wrapper = element.getUserData(sWrapperKey);
    if (wrapper instanceof WebApp)
      return (WebApp) wrapper;
    WebApp webApp = new WebApp(element);
    element.setUserData(sWrapperKey, webApp, null);
    return webApp;
  }

  /** The context-param whose param-name is name, or null. */
  public Param findContextParam(String name)
  {
    for (Element param : DomUtils.getNamedChildren(mElement, "context-param"))
    {
      String paramName = DomUtils.getText((Element) DomUtils.getNamedChild(param, "param-name"));
      if (paramName != null && paramName.equals(name))
        return new Param(param);
    }
    return null;
  }

  /** The welcome-file-list, or null when there is none. */
  public WelcomeFileList getWelcomeFileList()
  {
    Element list = (Element) DomUtils.getNamedChild(mElement, "welcome-file-list");
    return list == null ? null : new WelcomeFileList(list);
  }

  /** Appends an empty welcome-file-list (returns the existing one if there is one already). */
  public WelcomeFileList createWelcomeFileList()
  {
    WelcomeFileList existing = getWelcomeFileList();
    if (existing != null)
      return existing;
    Element list = DomUtils.createElement(mElement, "welcome-file-list");
    DomUtils.insertChild(mElement, list, null);
    Node before = list.getPreviousSibling();
    if (before != null && before.getNodeType() == Node.TEXT_NODE && before.getNodeValue().trim().isEmpty())
      list.appendChild(mElement.getOwnerDocument().createTextNode(before.getNodeValue())); // entries get indented
    return new WelcomeFileList(list);
  }
}
