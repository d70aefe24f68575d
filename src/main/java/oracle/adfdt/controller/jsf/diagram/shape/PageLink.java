/*
 * Page link edge that brings the source page's JSP into line with the diagram once it has
 * connected. The inherited connect runs first. Only when it succeeds and the source page has an
 * existing page node does it call synchJSPFromDiagram on that page. A failed page-node lookup is
 * logged and treated as no node.
 */
package oracle.adfdt.controller.jsf.diagram.shape;

import oracle.adfdt.controller.diagram.PageFlowDiagramListener;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.ide.model.Node;
import oracle.ide.util.Assert;

/**
 * A PageFlow shape which links two Pages and is represented using a
 * directed line.
 */
public class PageLink extends
        oracle.adfdt.controller.diagram.shape.PageLink
        implements PageFlowDiagramListener, ModelComponentClient
{
    public PageLink(ElementReference modelRef, EdgeTargetElement source,
          EdgeTargetElement dest)
    {
        super(modelRef, source, dest);
    }
    
    public PageLink( InfoMap rootNode )
    {
        super( rootNode );
    }

    public boolean connect()
    {
        boolean value = super.connect();

        if (value)
        {
          // Make sure the page is in synch for connection with  the JSP
          Page page = (Page)getSrcNode();
          if (page != null)
          {
              Node node = null;
              try
              {
                  // false looks up an existing page node only, so connecting never creates one.
                  node = page.getPageNode(false);
              }
              catch (Exception e)
              {
                  Assert.printStackTrace(e);
                  node = null;
              }

              if (node != null)
              {
                ( (BaseJSFNode) page ).synchJSPFromDiagram();
              }
          }
        }
        return value;
    }
}
