/*
 * Builds and maintains the diagram model of a JSF page flow from the navigation rules of a
 * faces-config file, and writes diagram edits back to that file. initialize loads the model and
 * then registers a listener on the XML model of the config node; it throws when no XML model is
 * found. Loading first creates a page for each non-wildcard from-view-id not already present.
 * Then, only if any page paths are known, it creates a transition for each navigation case of the
 * rules that start at a known page. The faces-config is reached through the model node's source
 * node and the project, so both must be set before loading. removeComponent deletes the navigation
 * entries behind a removed page or transition, and selectComponent copies the diagram selection
 * into the XML model.
 */
package oracle.adfdt.controller.jsf.diagram.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentImpl;
import oracle.adfdt.controller.diagram.model.ModelImpl;
import oracle.adfdt.controller.jsf.diagram.JSFModelNode;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.ide.util.Assert;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * JSFModelImpl class contains methods to manipulate models from the
 * faces-config file. It also holds a JSFModelNode which relates back to the
 * IDE diagram and shape.
 */

public class JSFModelImpl extends ModelImpl implements IJSFModel{
  /**
   * Diagram node whose source node is the faces-config node; while it is null, getFacesConfigNode
   * and getFacesConfig return null.
   */
  private JSFModelNode mModelNode = null;
  private Project mProject= null;
  private XmlModel mXmlModel = null;
  /**
   * Set once loadModel has built pages and transitions; reloadModel clears it so the next load
   * runs again.
   */
  private boolean mModelLoaded = false;

  /** Construct a new ModelImpl instance.
    *
    * @param modelNode The instance of ModelNode to which this ModelImpl instance
    * is to be attached.
   */

  public JSFModelImpl (Project project,JSFModelNode modelNode){
    setProject(project);
    mModelNode = modelNode;
  }

  public void initialize(){
    // A failed load is printed and not rethrown, so the listener below is still attached.
    try { loadModel(); }
    catch ( Exception e ) { Assert.printStackTrace( e ); }

    XmlModel xmlModel = getXmlModel();
    if ( xmlModel == null )                                                       
       throw new IllegalArgumentException( "XML Model is null" );                 
    xmlModel.addModelListener( new JSFXmlModelListener( this ) );                 
  }

  public void removeComponent(ModelComponentImpl componentImpl){
    FacesConfig facesConfig = getFacesConfig();
    String path = null;
    // For a page, each rule whose from-view-id equals the page path is removed, and in the other
    // rules each case that ModelUtils.findNavigationCases finds for that path is removed.
    if(componentImpl instanceof JSFPageImpl){
      NavigationRule tempRule = null;
      NavigationCase tempCase = null;
      path = ((JSFPageImpl)componentImpl).getPath();

      List navRules = facesConfig.getNavigationRules();
      List navCases = null;
      for(int i=0;i<navRules.size();i++){
          tempRule = (NavigationRule)navRules.get(i);
          //if the path is the same as the from-view id - must remove rule
          if(path.equals(tempRule.getFromViewId())){
           ModelUtils.removeNavigationRule(facesConfig,tempRule);
           // i is stepped back so the loop visits index i again, which keeps the next rule from
           // being skipped when the removal shortens navRules.
           i--;
          }
          else{
            //check to see if we must remove any navigation-cases
            navCases = ModelUtils.findNavigationCases(tempRule, path);
            for(int j=0;j<navCases.size();j++){
                tempCase = (NavigationCase)navCases.get(j);
                //remove the case
                ModelUtils.removeNavigationCase(facesConfig, tempRule, tempCase);
            }
          }
        }
     }
     else if(componentImpl instanceof JSFPageTransitionImpl){
        // For a transition, only its own case is removed, after the transition's references to its
        // rule and case are cleared.
        NavigationRule navRule = ((JSFPageTransitionImpl)componentImpl).getNavigationRule();
        NavigationCase navCase = ((JSFPageTransitionImpl)componentImpl).getNavigationCase();
        ((JSFPageTransitionImpl)componentImpl).setNavigationCase(null);
        ((JSFPageTransitionImpl)componentImpl).setNavigationRule(null);
        ModelUtils.removeNavigationCase(facesConfig, navRule, navCase);
    }
  }



  public FacesConfig getFacesConfig(){
    Project proj = getProject();
    FacesConfigNode facesConfigNode = getFacesConfigNode();
    // Both the project and the config node are needed; if either is missing, null is returned and
    // loadModel skips loading.
    if(proj!=null && facesConfigNode!=null){
        return facesConfigNode.getFacesConfig(proj);
    }
    else{
      return null;
    }
  }

  public void setProject(Project proj){
    mProject = proj;
  }

  public Project getProject(){
    return mProject;
  }

  public void setModelNode(JSFModelNode modelNode){
    mModelNode = modelNode;
  }

  public JSFModelNode getModelNode(){
    return mModelNode;
  }

  public FacesConfigNode getFacesConfigNode(){
    return mModelNode!=null? (FacesConfigNode)mModelNode.getSourceNode(): null;
  }

  public boolean isModelLoaded(){
    return mModelLoaded;
  }

  protected void loadModel() throws Exception{
      List navRules=null;
      FacesConfig facesConfig = null;
      //if already loaded - we assume the model needs no further work
      if(!mModelLoaded &&
         (facesConfig=getFacesConfig())!=null &&
         (navRules=facesConfig.getNavigationRules())!=null) {
          Iterator navRuleIter = navRules.iterator();
          ArrayList jsfPages = loadJSFPages(navRuleIter);
        // Transitions are built only when at least one page path is known, because a rule
        // contributes cases only if its from-view-id is in jsfPages.
        if(jsfPages!=null && !jsfPages.isEmpty()){
            // A fresh iterator is needed because loadJSFPages has used up the first one.
            navRuleIter = navRules.iterator();
            loadJSFPageTransitions(navRuleIter,jsfPages);
        }
        mModelLoaded = true;
      }
  }

  private ArrayList loadJSFPages(Iterator navigationRules) throws Exception
  {
    ArrayList jsfPages=new ArrayList();
    // Paths of pages already in the model, such as those kept by reloadModel, are collected first
    // so they are not created again.
    List existingJsfPages=getModel().getModelComponents(JSFPage.class);
    for(int i=0;i<existingJsfPages.size();i++)
      jsfPages.add(((JSFPage)existingJsfPages.get(i)).getPath());
    NavigationRule navRule = null;
    String fromViewId = null;
    JSFPage jsfPage = null;
    Model model = getModel();
    while(navigationRules.hasNext()){
      navRule = (NavigationRule)navigationRules.next();
      fromViewId = navRule.getFromViewId();
      // A from-view-id ending in '*' is a pattern and gets no page.
      if(fromViewId!=null && fromViewId.charAt(fromViewId.length()-1)!='*'){
        if(!jsfPages.contains(fromViewId)){
          jsfPage = ModelUtils.createJSFPage(this, fromViewId);
          // The page is added and its path recorded only when no component with that id exists
          // yet.
          if(model.getComponent(fromViewId)==null){
             model.addComponent(jsfPage);
             jsfPages.add(fromViewId);
           }
        }
      }
    }
    return jsfPages;
  }

  private void loadJSFPageTransitions(Iterator navigationRules,
                                      ArrayList jsfPages)throws Exception {
    NavigationRule navRule = null;
    String fromViewId = null;
    List navCases = null;
    Iterator navCaseIter = null;
    NavigationCase navCase = null;
    JSFPageTransition pageTransition = null;
    Model model = getModel();
    while (navigationRules.hasNext()) {
      navRule = (NavigationRule)navigationRules.next();
      fromViewId = navRule.getFromViewId();
      // Rules whose from-view-id got no page, such as patterns, contribute no transitions.
      if (jsfPages.contains(fromViewId)) {
        navCases = navRule.getNavigationCases();
        navCaseIter = navCases.iterator();
        while (navCaseIter.hasNext()) {
          navCase = (NavigationCase)navCaseIter.next();
          pageTransition =
              ModelUtils.createTransition(this, navRule, navCase);
          // createTransition may return null, and that case is then left out of the diagram.
          if (pageTransition != null) {
            model.addComponent(pageTransition);
          }
        }
      }
    }
  }

  public void reloadModel() throws Exception{
    mModelLoaded = false;
    PlainPage currPage = null;
    Model model = getModel();
    List pages = model.getModelComponents(PlainPage.class);
    // The component map is emptied but every PlainPage, which includes JSFPage, is added back, so
    // pages survive while all transitions are rebuilt by loadModel.
    model.setModelComponents(new HashMap());
     for(int i=0;i<pages.size();i++){
       currPage = (PlainPage)pages.get(i);
       model.addComponent((ModelComponent)pages.get(i));
      }
     loadModel();
  }

  /** Selects the XML node of the given transition in the XML model, or
   * clears the current selection when no component is given.
   */

  public void selectComponent (ModelComponent modelComp)
  {
     XmlModel xmlModel = getXmlModel();
     // If we weren't passed a ModelComponent then clear the current selection.
    if( modelComp == null && xmlModel != null)
    {
        // On failure the transaction is rolled back; the finally block rolls back again only if a
        // transaction is still open.
        try
        {
            xmlModel.startTransaction("Clearing Selection");
            xmlModel.getSelection().clear();
            xmlModel.commitTransaction();
        }
        catch (Exception clearException)
        {
            if ( xmlModel.isInTransaction() )
                xmlModel.rollbackTransaction();
            Assert.printStackTrace();
        }
        finally
        {
          if ( xmlModel.isInTransaction() )
            xmlModel.rollbackTransaction();

        }
            return;
    }
    if( modelComp == null )
        return;
    ModelComponentImpl impl = modelComp.getModelComponentImpl();
     if(impl!=null && xmlModel!=null){
                Node node = null;

                // Only a transition has an XML node to select, taken from its navigation case; for
                // any other component node stays null and nothing changes.
                if(modelComp instanceof JSFPageTransition){
                    node = ((NodeHolder)((JSFPageTransitionImpl)impl).getNavigationCase()).getNode();
                }
                if(node!=null){
                   Selection selection = xmlModel.getSelection();
                   String txnDescription = "Selecting " + modelComp.getId() ;
                   try{
                     xmlModel.startTransaction(txnDescription);
                     selection.set(node);
                     xmlModel.commitTransaction( true );
                 } catch (Exception e){
                     if ( xmlModel.isInTransaction() )
                     xmlModel.rollbackTransaction();
                     Assert.printStackTrace();
                 }
                 finally
                 {
                   if ( xmlModel.isInTransaction() )
                     xmlModel.rollbackTransaction();
                 }
            }
     }
    }

    /**
     * A new XML model is fetched and returned on every call; mXmlModel keeps only the first one
     * seen.
     */
    private XmlModel getXmlModel()
    {
        // get the XML model from the faces config node
        XmlModel xml = getFacesConfigNode().getModel(getProject());
        if ( mXmlModel == null )
            mXmlModel = xml;
        return xml;
    }

}
