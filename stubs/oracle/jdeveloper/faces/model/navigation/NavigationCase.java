/* Stand-in for the host IDE: a navigation-case of faces-config.xml. */
package oracle.jdeveloper.faces.model.navigation;

public interface NavigationCase
{
  /** The trimmed to-view-id, or null. */
  String getToViewId();

  /** null or "" removes the to-view-id. */
  void setToViewID(String toViewId);

  String getFromOutcome();

  void setFromOutcome(String fromOutcome);

  String getFromAction();

  void setFromAction(String fromAction);

  void setRedirect(boolean redirect);
}
