/* Stand-in for the host IDE: the welcome-file-list of web.xml, over its DOM element. */
package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

import org.w3c.dom.Element;

public class WelcomeFileList
{
  private final Element mElement;

  WelcomeFileList(Element element)
  {
    mElement = element;
  }

  /** Live list of the welcome-file texts (Strings). */
  public ElementList getWelcomeFiles()
  {
    return new ElementList(mElement, "welcome-file");
  }
}
