package oracle.jdeveloper.faces.model.navigation;

import java.util.List;

public interface NavigationRule {
    List getNavigationCases();
    String getFromViewId();
    void setFromViewId(String a0);
    NavigationCase createNavigationCase(String a0);
}
