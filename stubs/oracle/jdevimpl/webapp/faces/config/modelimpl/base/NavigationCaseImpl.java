/* Stand-in for the host IDE: a navigation-case of faces-config.xml, over its DOM element. */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;

import org.w3c.dom.Element;

public class NavigationCaseImpl extends ElementHolder implements NavigationCase
{
  private static final String[] sOrder =
    { "description", "display-name", "icon", "from-action", "from-outcome", "to-view-id", "redirect" };

  private NavigationCaseImpl(Element element)
  {
    super(element);
  }

  /** The one wrapper of a navigation-case element. */
  static synchronized NavigationCaseImpl getInstance(Element element)
  {
    Object wrapper = findWrapper(element);
    return wrapper instanceof NavigationCaseImpl ? (NavigationCaseImpl) wrapper : new NavigationCaseImpl(element);
  }

  public String getToViewId()
  {
    return getChildText("to-view-id");
  }

  public void setToViewID(String toViewId)
  {
    setChildText("to-view-id", toViewId, sOrder);
  }

  public String getFromOutcome()
  {
    return getChildText("from-outcome");
  }

  public void setFromOutcome(String fromOutcome)
  {
    setChildText("from-outcome", fromOutcome, sOrder);
  }

  public String getFromAction()
  {
    return getChildText("from-action");
  }

  public void setFromAction(String fromAction)
  {
    setChildText("from-action", fromAction, sOrder);
  }

  /** Adds or removes an empty redirect element. */
  public void setRedirect(boolean redirect)
  {
    Element child = (Element) DomUtils.getNamedChild(mElement, "redirect");
    if (redirect && child == null)
      insertInOrder(DomUtils.createElement(mElement, "redirect"), sOrder);
    else if (!redirect && child != null)
      DomUtils.removeChild(child);
  }
}
