package oracle.adfdt.controller.jsf.diagram.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;

/**
 *
 * This is a diagram Page, which corresponds to a concrete JSP page in the JSF application.
 *
 */
public class JSFPageNode extends PageNode
{
    /**
     * Adds no behaviour of its own; all page handling comes from PageNode.
     */
    public JSFPageNode(ElementReference modelRef)
    {
        super(modelRef);
    }
    
    public JSFPageNode( InfoMap rootNode )
    {
        super( rootNode );
    }
}
