/*
 * Opens the diagram for the faces-config node taken from the context when the action fires; update
 * always returns false.
 */
package oracle.adfdt.controller.jsf.diagram;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class JSFProjectMenuController  implements Controller 
{
  public boolean handleEvent(IdeAction action, Context context) 
  {
    FacesConfigNode configNode = (FacesConfigNode)context.getNode();
    if (configNode != null)
    {
      // If the large-diagram check handles the request, false is returned and the diagram is not
      // opened here.
      if (JSFDiagramUtils.handleOpenLargeDiagram(context, configNode)){
        return false;
      }          
      return DiagramUtils.openDiagram(configNode);
    }
    return false;
  }

  public boolean update(IdeAction action, Context context) 
  {
    return false;
  }
}
