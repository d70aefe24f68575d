package oracle.adfdt.controller.jsf.diagram.redact;

import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;

/**
 * Same editing as PageRedactor, but the owner is searched among JSFPageNode shapes only.
 */
public class JSFPageRedactor extends PageRedactor {

    public JSFPageRedactor(AppContext ac, DiagramView diagramView) {
        super(ac, diagramView);
    }

    protected Class getNodeClass() {
        return jsfPageNodeClass == null ? 
               (jsfPageNodeClass = classForName("oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode")) : jsfPageNodeClass;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class jsfPageNodeClass;
}
