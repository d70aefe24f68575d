/*
 * Keeps JSF diagram model nodes in step with their faces-config files as projects change. When a
 * project other than the IDE's default one opens, each faces-config file that already has a
 * diagram model is attached to it as its source node. When faces-config nodes are removed from a
 * project, the diagram file is deleted for each one whose file is gone from disk.
 */
package oracle.adfdt.controller.jsf.addin;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.jsf.diagram.JSFModelNode;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.adfdt.controller.util.ProjectObserver;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class JSFProjectObserver extends ProjectObserver
{
  public JSFProjectObserver()
  {
    super();
  }
  
  protected void handleObjectOpened(Object observable, UpdateMessage um)
  {
    Project project = (Project) observable;
    if(project != Ide.getDefaultProject())
    {
      List allNodes = Utils.getAllFacesConfigNodes(project); 
      
      if(allNodes == null || allNodes.isEmpty())
      {
        return;
      }
            
      Iterator nodeIter = allNodes.iterator();

      while(nodeIter.hasNext())
      {
    	  FacesConfigNode configNode = (FacesConfigNode) nodeIter.next();
                
        // Config files for which no diagram model is returned are skipped.
        JSFModelNode modelNode = 
          Utils.getModelNode(project,configNode.getURL(),false);
        
        if(modelNode != null)
        {
          modelNode.setSourceNode(configNode);
        }
      }
    }
  }
  
  protected void handleChildRemoved(Object observable, UpdateMessage um)
  {
    Project project = (Project) observable;
    
    Iterator removedObjectIter = um.getRemoveObjects().iterator();    
    while (removedObjectIter.hasNext())
    {    	
      Object node = removedObjectIter.next();
      if(node instanceof FacesConfigNode)
      {
        URL url = ((FacesConfigNode) node).getURL();
        // If the file still exists, the node was only taken out of the project and its diagram is
        // kept.
        if(!URLFileSystem.exists(url))
        {
          JSFModelNode modelNode = 
            Utils.getModelNode(project,url,false);
          
          if(modelNode != null)
          {
            // Removes the diagram file itself, located through the config file's URL.
            URLFileSystem.delete(modelNode.getURL());
          }
        }
      }
    }
  }
}
