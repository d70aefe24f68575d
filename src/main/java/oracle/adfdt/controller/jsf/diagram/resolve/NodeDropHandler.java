package oracle.adfdt.controller.jsf.diagram.resolve;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.jsf.diagram.JSFDiagramUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.dropHandler.BaseDropHandler;
import oracle.ide.Context;
import oracle.ide.model.DeployableTextNode;

public class NodeDropHandler extends BaseDropHandler
{
  /**
   * Nodes from other projects may also be dropped.
   */
  @Override
  public boolean requiresSameProject()
  {
      return false;
  }

  /**
   * Tells whether the given object can be dropped on the diagram.
   */
  @Override
  public boolean interested(DiagramView diagramView, Object obj)
  {
      boolean interested = false;
  
      if (JSFDiagramUtils.canBeDroppedOnDiagram(obj))
          interested = true;
    
      return interested;
  }

  /**
   * Creates an element reference for each dropped node. If any object cannot be processed,
   * the returned list is empty.
   */
  public List processObjects(DiagramView diagramView, Context context, Object objects[])
          throws Exception
  {
      List thingsToAdd = new ArrayList();
      processList( thingsToAdd, objects);
      
      return thingsToAdd;
  }

  /**
   * The drop is all or nothing. Every object must be a DeployableTextNode, and one failed cast or
   * reference creation empties the list, so nothing is added.
   */
  private void processList(List thingsToAdd, Object[] objects)
  {
      try
      {
          for (int k = 0; k < objects.length; k++)
          {
              // Cast the object to appropriate type
              DeployableTextNode element = (DeployableTextNode)objects[k];
                
              // Create a new Element Reference
              ElementReference nodeRef = ElementReference.createElementReference(
                      element, "nodeBogusER");
                              
              // And add the element reference to be added to the Diagram.
              thingsToAdd.add(nodeRef);
          }
      } catch (Exception e)
      {
          thingsToAdd.clear();
      }
  }  
}
