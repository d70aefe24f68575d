package oracle.adfdt.controller.jsf.addin;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.jsf.diagram.JSFModelNode;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.ide.Ide;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * This class moves the diagrams for faces-config.xml files from the old location,
 * derived from the HTML root dir, to the location derived from the project base dir.
 */
public class JSFProjectMigrator extends NodeMigratorHelper
{
  public JSFProjectMigrator()
  {
  }
  
  /**
   * Registers only if a project migrator exists; otherwise nothing is hooked in.
   */
  public static void initProjectMigrator()
  {
    JSFProjectMigrator mig = new JSFProjectMigrator();
    NodeMigrator projectMigrator = NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME);
    if(projectMigrator != null)
    {
      projectMigrator.addHelper(mig);    
    }
  }
  
  /**
   * Only infos still marked pending are handled. All others are skipped.
   */
  public void migrate(MigrationInfo[] infos,TraversableContext traversableContext)
  {
    MigrationInfo currInfo = null;

    for (int i = 0; i < infos.length; i++)
    {
    	currInfo = infos[i];
      /* only migrate pending items */
      if(currInfo.getMigrationStatus() == MigrationInfo.MIGRATION_PENDING)
      {         
        migrateModelNode(currInfo);
      }
    }    
  }
  
  private void migrateModelNode(MigrationInfo modelNodeInfo)
  {
    Node node = modelNodeInfo.getNode();
    LogPage page = LogManager.getLogManager().getMsgPage();  
    
    float currIdeVersion = Ide.getVersion();
    
    // Nodes that are not projects are ignored.
    if(node instanceof Project)
    {
      Project project = (Project) node;      
      
      int version = new Integer(modelNodeInfo.getVersion()); 
           
      //only projects saved before version 10131 are migrated
      if(version < 10131)
      {        
        List listOfConfigNodes = Utils.getAllFacesConfigNodes(project);
        
        if(listOfConfigNodes == null || listOfConfigNodes.isEmpty())
        {
          return;
        }
        
        //loop through here if more than one faces-config.xml
        URL projectDir = URLFactory.newDirURL(project.getBaseDirectory());
        // The old diagram name was derived relative to the HTML root and the new one relative to
        // the project base. Both live under the same diagramPath.
        URL htmlDir = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        URL diagramPath = DiagramUtils.getBaseDiagramPath(project);
      
        for (int i = 0; i < listOfConfigNodes.size(); i++)
        {        
        	FacesConfigNode configNode = (FacesConfigNode) listOfConfigNodes.get(i);
          if(configNode != null)
          {
            // For a config at public_html/WEB-INF/faces-config.xml with public_html as the HTML
            // root, this gives public_html/WEB-INF/faces-config.xml, and the next line gives
            // WEB-INF/faces-config.xml.
            String configNodeUri = Utils.extractRelativeUri(projectDir, configNode.getURL());
            String configNodeUriOld = Utils.extractRelativeUri(htmlDir, configNode.getURL());
                        
            //old diagram derived from the old location off the html dir
            String oldDiagramUri = Utils.deriveDiagramUriOld(configNodeUriOld);
            URL oldDiagramNodeURL = URLFactory.newURL(diagramPath, oldDiagramUri);      
            JSFModelNode oldModelNode = (JSFModelNode) NodeFactory.find(oldDiagramNodeURL);
            
            //new diagram location based off of base dir
            String diagramUri = Utils.deriveDiagramUri(configNodeUri);
            URL diagramNodeURL = URLFactory.newURL(diagramPath, diagramUri);
            
            // If no old diagram node is found, this config file is left alone.
            if(oldModelNode != null)
            {
              // If a diagram already exists at the new location, this config file is left alone
              // and the remaining config files of the project are still processed.
              if(URLFileSystem.exists(diagramNodeURL))
              {
                //new diagram exists, do not migrate this config file
                continue; 
              }
              
              page.log(AddinArb.format(AddinArb.MIGRATE_MESSAGE,oldDiagramNodeURL.getPath(),
                                                                "JDev " +version,
                                                                "JDev " +currIdeVersion));
              
              //backup old diagram file
              URL copyDiagramNodeURL = URLFactory.newURL(diagramPath, 
                                                         oldDiagramUri + "_" + version);
                           
              // The backup sits beside the old diagram with "_" and the project version appended,
              // e.g. old.oxd_faces_10130.
              page.log(AddinArb.format(AddinArb.BACKINGUP_MESSAGE,oldDiagramNodeURL.getPath(),copyDiagramNodeURL.getPath()));
    
              //create back up file
              try
              {
                // The copy must succeed before the rename. If it fails, the method stops and the
                // old diagram stays where it was.
                URLFileSystem.copy(oldDiagramNodeURL, copyDiagramNodeURL);
              }
              catch (IOException e)
              {
                page.log(AddinArb.format(AddinArb.BACKUP_ERROR,copyDiagramNodeURL.getPath()));
                
                //report the exception and stop
                Utils.showException(e);
                return;
              }
                      
              // now we need to rename the old file to be the new one
              if(!URLFileSystem.renameTo(oldDiagramNodeURL, diagramNodeURL))
              {
                // A failed rename is only logged. The backup copy is kept.
                page.log(AddinArb.format(AddinArb.MIGRATION_ERRORMESSAGE,diagramNodeURL.getPath()));
              }
              else
              {
                page.log(AddinArb.format(AddinArb.SUCCESS_MESSAGE,diagramNodeURL.getPath()));
              }                                            
            } // end oldDiagramNode
          } // end facesConfigNode     
        } // end for loop
      }
    }    
  }  
}
