package oracle.jdeveloper.faces.model;

import java.util.List;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;

public interface FacesConfig {
    List getNavigationRules();
    NavigationRule createNavigationRule();
    void startTransaction(String a0);
    void commitTransaction();
    void rollbackTransaction();
}
