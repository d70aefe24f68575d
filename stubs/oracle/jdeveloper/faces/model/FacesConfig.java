/* Stand-in for the host IDE: the faces-config model of a faces-config.xml file. */
package oracle.jdeveloper.faces.model;

import java.util.List;

import oracle.jdeveloper.faces.model.navigation.NavigationRule;

public interface FacesConfig
{
  /** Live list of the NavigationRules: add and remove change the file's DOM. */
  List getNavigationRules();

  /** A new navigation rule that is not yet in the file (add it to getNavigationRules()). */
  NavigationRule createNavigationRule();

  /** Transactions on the XML model of the file. */
  void startTransaction(String description);

  void commitTransaction();

  void rollbackTransaction();
}
