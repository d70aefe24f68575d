package oracle.jdeveloper.faces.model.navigation;


public interface NavigationCase {
    String getToViewId();
    void setToViewID(String a0);
    String getFromOutcome();
    void setFromOutcome(String a0);
    String getFromAction();
    void setFromAction(String a0);
    void setRedirect(boolean a0);
}
