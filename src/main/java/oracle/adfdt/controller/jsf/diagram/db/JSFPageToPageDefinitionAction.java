package oracle.adfdt.controller.jsf.diagram.db;

import java.net.URL;

import oracle.adf.dt.managers.ApplicationManager;
import oracle.adf.dt.managers.PageDefinitionManager;
import oracle.adf.dt.objects.JUDTApplication;
import oracle.adf.dt.objects.JUDTBaseBindingContainer;
import oracle.adf.dt.objects.JUDTPageDefinitionUsage;
import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdtinternal.view.faces.binding.action.NodeToPageDefinitionAction;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * Finds the page definition usage for a JSF diagram page node, and creates one with its cpx
 * mapping when none exists.
 */
public class JSFPageToPageDefinitionAction extends NodeToPageDefinitionAction {
    private JSFPageNode mPageNode;

    /***
     * Creates the action for the given page node.

     * @param context The IDE context of the diagram.
     * @param pageNode The diagram element that the context menu is displayed against
     */
    public JSFPageToPageDefinitionAction(Context context,
                                         JSFPageNode pageNode) {
      super(context);

      setJSFPageNode(pageNode);
    }

    /***
     * Gets the page document URL that is represented by the diagram element
     *
     * @return The page document URL as a JDeveloper URL.
     */
    private URL getPageURL() {
      Project proj = getIdeContext().getProject();

      JSFPageNode pageNode = getJSFPageNode();

      String path =    pageNode.getPath();

      // The node path is resolved against the project's HTML root directory to give the page
      // document URL.
      URL htmlRoot = J2eeSettings.getInstance(proj).getHtmlRootDirectory();

      return URLFactory.newURL(htmlRoot, path);
    }

    /***
     * @see NodeToPageDefinitionAction#findPageDefinitionUsage()
     */
    protected JUDTPageDefinitionUsage findPageDefinitionUsage() {
      Project proj = getIdeContext().getProject();
      URL documentUrl = this.getPageURL();

      JUDTApplication app =
          ADFBindingUtils.findCpxApplication(proj);

      // Without a cpx application there is nothing to look up; unlike createNewContainer, no
      // application is created here.
      if (app == null)
        return null;

      // The page map is keyed by the path relative to the web context, so the URL is normalized
      // the same way as when the mapping is written.
      String normalizedPath = ADFBindingUtils.normalizeNodeUrlToWebContextPath(proj, documentUrl);
      String pageDefUsageId = app.findPageMapEntry(normalizedPath);
      if (pageDefUsageId != null) {
        return app.getBindingContainerReference(pageDefUsageId);
      }
      return null;
    }

    /***
     * @see NodeToPageDefinitionAction#createNewContainer()
     */
    protected JUDTBaseBindingContainer createNewContainer() {
      Project proj = getIdeContext().getProject();
      URL documentUrl = this.getPageURL();

      // find the application object
      JUDTApplication app = ApplicationManager.findOrCreateApplication(proj);

      // Find or create a PageDefUsage object for the page
      JUDTPageDefinitionUsage pdUsage =
          PageDefinitionManager.findOrCreatePageDefinitionUsage(app, proj,
                                                                documentUrl);

      // Setup the binding in the cpx file for the new page definition
      String normalizedPath = ADFBindingUtils.normalizeNodeUrlToWebContextPath(proj, documentUrl);
      // The mapping must use the same normalized path that findPageDefinitionUsage looks up, or
      // the new page definition could not be found again.
      ADFBindingUtils.setupPageDefinitionMappingsFromPath(pdUsage, app, normalizedPath);

      return pdUsage.getPageDefinition(proj);
    }

    protected void setJSFPageNode(JSFPageNode pageNode){
      mPageNode = pageNode;
    }

    protected JSFPageNode getJSFPageNode(){
      return mPageNode;
    }
}
