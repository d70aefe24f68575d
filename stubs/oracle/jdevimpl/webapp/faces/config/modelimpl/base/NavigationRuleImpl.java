/* Stand-in for the host IDE: a navigation-rule of faces-config.xml, over its DOM element. */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;

import org.w3c.dom.Element;

public class NavigationRuleImpl extends ElementHolder implements NavigationRule
{
  private static final String[] sOrder =
    { "description", "display-name", "icon", "from-view-id", "navigation-case" };

  private final List mCases;

  private NavigationRuleImpl(Element element)
  {
    super(element);
    mCases = new ChildList(element, "navigation-case")
    {
      Object wrap(Element e)
      {
        return NavigationCaseImpl.getInstance(e);
      }
    };
  }

  /** The one wrapper of a navigation-rule element. */
  static synchronized NavigationRuleImpl getInstance(Element element)
  {
    Object wrapper = findWrapper(element);
    return wrapper instanceof NavigationRuleImpl ? (NavigationRuleImpl) wrapper : new NavigationRuleImpl(element);
  }

  /** Live list of the NavigationCases: add appends a case element, remove removes it. */
  public List getNavigationCases()
  {
    return mCases;
  }

  public String getFromViewId()
  {
    return getChildText("from-view-id");
  }

  /** Creates the from-view-id before the first navigation-case when missing; null or "" removes it. */
  public void setFromViewId(String fromViewId)
  {
    setChildText("from-view-id", fromViewId, sOrder);
  }

  /** A new navigation-case, not yet in the rule, with a to-view-id child. */
  public NavigationCase createNavigationCase(String toViewId)
  {
    Element navCase = DomUtils.createElement(mElement, "navigation-case");
    Element to = DomUtils.createElement(mElement, "to-view-id");
    if (toViewId != null)
      to.appendChild(mElement.getOwnerDocument().createTextNode(toViewId));
    navCase.appendChild(to);
    return NavigationCaseImpl.getInstance(navCase);
  }
}
