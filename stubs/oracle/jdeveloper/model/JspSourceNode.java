/* Stand-in for the host IDE: the node of a JSP page. */
package oracle.jdeveloper.model;

import oracle.bali.xml.addin.XMLSourceNode;

/**
 * An XML page (.jspx) has its DOM in the XML model; a page that is not XML has an empty document.
 */
public class JspSourceNode extends XMLSourceNode
{
  public JspSourceNode()
  {
  }
}
