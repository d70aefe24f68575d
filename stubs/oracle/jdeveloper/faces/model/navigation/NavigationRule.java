/* Stand-in for the host IDE: a navigation-rule of faces-config.xml. */
package oracle.jdeveloper.faces.model.navigation;

import java.util.List;

public interface NavigationRule
{
  /** Live list of the NavigationCases: add and remove change the file's DOM. */
  List getNavigationCases();

  /** The trimmed from-view-id, or null. */
  String getFromViewId();

  void setFromViewId(String fromViewId);

  /** A new navigation case that is not yet in the rule (add it to getNavigationCases()). */
  NavigationCase createNavigationCase(String toViewId);
}
