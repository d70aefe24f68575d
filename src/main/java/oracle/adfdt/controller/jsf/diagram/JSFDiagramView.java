package oracle.adfdt.controller.jsf.diagram;

import oracle.adfdt.controller.diagram.PageFlowDiagramView;
import oracle.adfdt.controller.jsf.diagram.shape.BaseJSFNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.event.ShapeChangeEvent;
import oracle.bm.diagrammer.shape.DiagramShape;

/**
 * Diagram view that makes a page node refresh when a navigation case leaving it is added.
 */
public class JSFDiagramView extends PageFlowDiagramView
{

  public JSFDiagramView( Diagram doc )
  {
    super( doc );
  }

  /**
   * Whenever a transition shape is added to the document, notify its source
   * page node of the change.
   */
  public boolean shapeAdded( ShapeChangeEvent evt )
  {

    boolean returnValue = super.shapeAdded( evt );

    // if the shape is added to the document and it is a transition,
    // notify its source that it needs to refresh

    if (evt.getAction() == 11)
    {
      DiagramShape shape = evt.getShape();
      boolean isJSFTransition = shape instanceof JSFTransition;

      // Notification runs only when the superclass accepted the shape.
      if (returnValue && isJSFTransition)
      {
        try
        {
          if (isJSFTransition )
          {
            JSFTransition forward = (JSFTransition) shape;
            BaseJSFNode source = (BaseJSFNode) forward.getSrcNode();

            if (source instanceof  JSFPageNode)
            {
              if (((JSFPageNode)source).getSrcEdges().length > 0)
              {
                ((JSFPageNode)source).notifyChange();
              }

            }
          }
        }
        catch( Exception e )
        {
          // Any failure while notifying reports the add as not handled.
          returnValue = false;
        }
      }
    }

    return returnValue;
  }

}
