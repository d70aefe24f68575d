/*
 * A page redactor that matches the edited element only against JSFPageNode shapes, keeping all
 * other page-editing behaviour unchanged.
 */
package oracle.adfdt.controller.jsf.diagram.redact;

import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;

public class JSFPageRedactor extends PageRedactor {

    public JSFPageRedactor(AppContext ac, DiagramView diagramView) {
        super(ac, diagramView);
    }

    protected Class getNodeClass() {
        return JSFPageNode.class;
    }
}
