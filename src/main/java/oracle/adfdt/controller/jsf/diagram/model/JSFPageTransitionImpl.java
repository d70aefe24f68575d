package oracle.adfdt.controller.jsf.diagram.model;

import oracle.adfdt.controller.diagram.model.IModelComponent;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.TransitionImplAdapter;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.util.Assert;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * This class represents a JavaServer Faces navigation case edge.  For
 * example:<br> <p> 
 * 
 * testPages.default.faces-config.xml<br> 
 * <blockquote><pre>
 * &lt;navigation-rule&gt;
 *   &lt;from-view-id&gt;/PageA.jsp&lt;/from-view-id&gt;
 *   &lt;navigation-case&gt;
 *     &lt;from-outcome&gt;geta&lt;/from-outcome&gt;
 *     &lt;to-view-id&gt;/Get2A.jsp&lt;/to-view-id&gt;
 *   &lt;/navigation-case&gt;
 *   &lt;navigation-case&gt;
 *     &lt;from-outcome&gt;geta2&lt;/from-outcome&gt;
 *     &lt;to-view-id&gt;/Get2A.jsp&lt;/to-view-id&gt;
 *   &lt;/navigation-case&gt;
 * &lt;/navigation-rule&gt;
 * </pre>
 * </blockquote>
 */      
 
public class JSFPageTransitionImpl extends TransitionImplAdapter
  implements FacesConfigElement, NameHolder, PathHolder, ActionHolder
{
  /**
   * The controlling navigation-rule.
   */
  private NavigationRule mNavRule;
  
  /**
   * The navigation-case
   */
  private NavigationCase mNavCase;

  /**
   * JSFPageTransitionImpl default constructor.
   * Not recommended for use except by the diagram framework.
   */
  public JSFPageTransitionImpl()
  {
  }

  /**
   * JSFPageTransitionImpl constructor
   */
  public JSFPageTransitionImpl(NavigationRule navRule, NavigationCase navCase)
  {
    // The rule and the case are stored as given. Neither one is checked against the other.
    setNavigationRule(navRule);
    setNavigationCase(navCase);
  }

  /**
   * Post-construction initialization.
   */
    public void initialize()
    {
        NavigationCase navCase = null;

        try
        {
          FacesConfig config = getFacesConfig();
          
          // A case supplied by the constructor is kept. A new one is created only when none is set
          // yet.
          navCase = getNavigationCase();

          // if a case isn't already associated with this transition, create
          // and associate one
          if (navCase == null)
          {
            navCase = createNavigationCase(config);
            setNavigationCase(navCase);
          } /// if
        } /// try
        catch (Exception e) {
          Assert.printStackTrace(e);
          // Any failure in finding or creating the case ends initialization with an unchecked
          // exception.
          throw new RuntimeException("Could not find or create Element: " + getId() +  "\n   Original Message: " + e);
        }
    } /// initialize()
    

  /**
   * PathHolder implementation.  Overridden variant to return the
   * to-view-id of the navigation-rule's navigation-case.
   */
    public String getPath() {
        FacesConfig facesConfig = getFacesConfig();
        // Reads also run in a transaction. Any Throwable rolls it back and the method returns
        // null, so callers cannot tell a failure from a missing case.
        facesConfig.startTransaction("Get navigation case to-view-id");
        
        String returnString = null;
        
        try
        {
            NavigationCase navCase = getNavigationCase();
            
            returnString = (navCase != null) ? navCase.getToViewId() : null;
            
            facesConfig.commitTransaction();
        }
        catch (Throwable t)
        {
            facesConfig.rollbackTransaction();
            Assert.printStackTrace(t);
            returnString = null;
        }

        return returnString;
    } /// getPath()

    
    /**
     * PathHolder implementation.  Overridden variant to set the
     * to-view-id of the navigation-rule's navigation-case.
     */
    public void setPath(String path)
    {
        FacesConfig facesConfig = getFacesConfig();
        facesConfig.startTransaction("Set navigation case to-view-id");

        try
        {
            NavigationCase navCase = getNavigationCase();
            // A missing case or a failed write is rolled back and logged. No exception reaches the
            // caller.
            navCase.setToViewID(path);
            facesConfig.commitTransaction();
        }
        catch (Throwable t)
        {
            facesConfig.rollbackTransaction();
            Assert.printStackTrace(t);
        }
        
    } /// setPath(String)
    
    protected Class getComponentClass()
    {
        return JSFPageTransition.class;
    } /// getComponentClass

  
  /**
   * Returns the value of the diagram node iconography.
   */
  public String getImageLocation() {
      return null;
  }

  /**
   * Returns the value of the diagram node tooltip.
   */
  public String getToolTip() {
      return "";
  }
  
    /**
     * NameHolder implementation.  Sets the value of the navigation case
     * <outcome>.
     *
     * @param   name
     */
    public void setName(String name)
    {
        boolean sanitize = true;
        // The id includes the outcome, so it is captured before the change. After a successful
        // commit, sanitizeRef maps references from the old id to the new one.
        String originalId = getId();
        FacesConfig facesConfig = getFacesConfig();
        facesConfig.startTransaction("Set navigation case outcome");

        try
        {
            NavigationCase navCase = getNavigationCase();
            // A null or empty name removes the from-outcome element instead of writing an empty
            // one.
            if ( (name != null)
                 && !"".equals(name) )
              navCase.setFromOutcome(name);
            else {
              Node navCaseNode = ((NodeHolder) navCase).getNode();
              if (navCaseNode != null) {
                // Only a child in the JSF configuration namespace is matched, and only that one is
                // removed.
                Node fromOutcomeNode = DomUtils.getNamedChild(navCaseNode,
                                                              "http://java.sun.com/JSF/Configuration", "from-outcome");
                if (fromOutcomeNode != null) {
                  navCaseNode.removeChild(fromOutcomeNode);
                }
              }
            }
            
          facesConfig.commitTransaction();
        } /// try
        catch (Throwable t) {
            facesConfig.rollbackTransaction();
            Assert.printStackTrace(t);
            sanitize = false;
        } /// catch

        // References are repaired only after a successful commit. On rollback the id has not
        // changed.
        if (sanitize) {
          // notify the model to repair references
          getModel().getModel().sanitizeRef(originalId, getId());
        } /// if
    } /// setName(String)

    
    /**
     * NameHolder implementation.  Returns the value of the navigation case
     * <outcome>.
     *
     * @return  String - edge label
     */
    public String getName()
    {
        FacesConfig facesConfig = getFacesConfig();
        facesConfig.startTransaction("Get navigation case outcome");

        String returnString = null;
        
        try
        {
            NavigationCase navCase = getNavigationCase();            
            returnString = (navCase != null) ? navCase.getFromOutcome() : null;
            facesConfig.commitTransaction();
        } /// try
        catch (Throwable t) {
            facesConfig.rollbackTransaction();
            Assert.printStackTrace(t);
            returnString = null;
        } /// catch

        return returnString;
    } /// getName()
    
    /**
     * 
     * ActionHolder implementation.  Causes the model to overwrite any
     * value for the from-action of the navigation case for this transition.
     *
     * @param   action
     */
     
    public void setAction(String action)
    {
        boolean sanitize = true;
        String originalId = getId();
        FacesConfig facesConfig = getFacesConfig();
        facesConfig.startTransaction("Set navigation case action");

        try
        {
            NavigationCase navCase = getNavigationCase();
            // A null or empty action removes the from-action element instead of writing an empty
            // one.
            if ((action != null) && !"".equals(action)) {
              navCase.setFromAction(action);
            } /// if
            else {
              Node navCaseNode =  ((NodeHolder) navCase).getNode();

              Node fromActionNode = DomUtils.getNamedChild(navCaseNode,
                                                           "http://java.sun.com/JSF/Configuration", "from-action");
              if (fromActionNode != null)
                navCaseNode.removeChild(fromActionNode);
            } /// else
            
            facesConfig.commitTransaction();
        }
        catch (Throwable t)
        {
            facesConfig.rollbackTransaction();
            Assert.printStackTrace(t);
            sanitize = false;
        }

        // As in setName, the old id is mapped to the new one only after a successful commit.
        if (sanitize) {
          // notify the model to repair references
          getModel().getModel().sanitizeRef(originalId, getId());
        } /// if

    } /// setAction(String)
    
    /**
     * [internal]
     * 
     * ActionHolder implementation.  Returns the value for the from-action
     * for the navigation case that controls this transition.
     *
     * @return
     */
    public String getAction()
    {
        FacesConfig facesConfig = getFacesConfig();
        facesConfig.startTransaction("Set navigaction case action");

        String returnString = null;
        
        try
        {
            NavigationCase navCase  = getNavigationCase();
            returnString = (navCase != null) ? navCase.getFromAction() : null;
            facesConfig.commitTransaction();
        } /// try
        catch (Throwable t) {
            facesConfig.rollbackTransaction();
            Assert.printStackTrace(t);
            returnString = null;
        } /// catch

        return returnString;
    } /// getAction()

    /**
     * [internal]
     * 
     * Returns the edge label built from the from-action and the
     * from-outcome of the navigation case.
     *
     * @return String - label underwritten by anchor.
     */
    public String getLabel()
    {
        String action  = getAction();
        String outcome = getName();
        // setLabel splits this label back into action and outcome.
        return Utils.bakeTransitionLabel(action,outcome);
    } /// getLabel()

    /**
     * [internal]
     * 
     * Returns the value of the edge identifier for this transition,
     * built from the id. of the source page, the from-action, the
     * from-outcome and the to-view-id, joined by underscores.
     *
     * @return  String - the id. of the transition.
     */
    public String getId()
    {
        // The id is recomputed on every call, so it changes whenever the action, outcome or path
        // changes. That is why the setters call sanitizeRef.
        return generateId(((IModelComponent)getSourceNode()).getId(),
                              getAction(), getName(), getPath());
    } /// getId()

    public static String generateId(String fromViewId, String action, String fromOutcome,
                             String toViewId) {
      // A null value is joined in as "null". For example, ("/a.jsp", null, "ok", "/b.jsp")
      // gives "/a.jsp_null_ok_/b.jsp".
      return fromViewId + "_" +
          action + "_" + fromOutcome + "_" +
          toViewId;
    } /// generateId(String, String, String, String)

    
    /**
     * [internal]
     * 
     * Sets the value of the edge identifier for this transition.
     *
     * @param id - identifying string to apply
     */
    public void setId(String id)
    {
        // ignored
    } /// setId(String)


    /**
     * [internal]
     * 
     * Setter-variant that sets the edge label for the navigation case
     * represented by this transition, updating the from-action and the
     * from-outcome where they differ from the current values.
     *
     * @param label - label assigned to transition.
     */
    public void setLabel(String label)
    {
        // Element 0 is the action and element 1 is the outcome.
        String strings[] = Utils.unbakeTransitionLabel(label);

        String newAction     = ModelUtil.nullifyIfEmpty(strings[0]);
        String currentAction = ModelUtil.nullifyIfEmpty(getAction());

        // A setter is called only when the value really changes. An unchanged part opens no
        // transaction and triggers no reference repair.
        if (newAction != null) {
          if ((currentAction != null) && currentAction.equals(newAction)) {
          } /// disambiguate change
          else {
            setAction(newAction);
          } /// else
        } /// if action, set non-null
        else if (currentAction != null) {
          // Passing null makes setAction remove the from-action element.
          setAction(newAction);
        } /// else if action, clear

        // The outcome is handled after the action. setName therefore starts from the id that
        // setAction has already updated.
        String newOutcome     = ModelUtil.nullifyIfEmpty(strings[1]);
        String currentOutcome = ModelUtil.nullifyIfEmpty(getName());

        if (newOutcome != null) {
          if ((currentOutcome != null) && currentOutcome.equals(newOutcome)) {
          } /// disambiguate change
          else {
            setName(newOutcome);
          } /// else
        } /// if outcome, set non-null
        else if (currentOutcome != null) {
          setName(newOutcome);
        } /// else if outcome, clear
    } /// setLabel(String)    

    /**
     * [internal]
     * 
     * Normalizes the paths of the source and destination pages for this
     * transition and returns the associated vertices, creating the
     * destination page if it is missing.
     *
     * @return
     */
    Vertex[] extractSrcAndDest() {
      Project project = getProject();

      // get the source path, convert it to a canonical form, and find the
      // source model, assuming one exists
      NavigationRule navRule = getNavigationRule();
      String srcPath         = navRule.getFromViewId();
      // The from-view-id is converted with the project's technology scope and trimmed before the
      // model lookup.
      srcPath = CommonUtils.derivePagePath(
        TechnologyScopeConfiguration.getInstance(project).getTechnologyScope(),
                                           srcPath);
      Vertex src = (Vertex)
                         getModel().getModel().getComponent(srcPath.trim());

      // get the normalized path, use it to find the destination model
      // assuming one exists
      String destPath  = getPath();
      Model model      = getModel().getModel();
      Vertex dest       = null;

      // The destination is resolved only when the path contains a '.'. Otherwise, or with no
      // path, dest stays null.
      if (destPath != null && destPath.indexOf('.') >= 0) { 
        destPath = CommonUtils.derivePagePath(
          TechnologyScopeConfiguration.getInstance(project).getTechnologyScope(),
                                              destPath);
        dest  = (Vertex) model.getComponent(destPath);

        // no destination for the transition? create one out in the sea
        if (dest == null) {
          // A missing destination page is created and added to the model. If adding fails, the
          // failure is only logged and the new page is still returned.
          dest = ModelUtils.createJSFPage((JSFModelImpl) getModel(),destPath);

          try {
              model.addComponent((PlainPage) dest);
          } catch (Exception addPageException) {
              Assert.printStackTrace(addPageException);
          }
        } /// if
      } /// if

      // finish up
      // The array always has two entries, source and destination, and either may be null.
      return new Vertex[] { src, dest };
    } /// extractSrcAndDest

    /**
     * [internal]
     * 
     * Returns a new NavigationCase instance that represents this
     * edge of the diagram, creating if necessary a NavigationRule to serve
     * as the case's container.
     *
     * @param config - faces config to create the case in
     * @return - created <code>NavigationCase</code> instance
     */
    protected NavigationCase createNavigationCase(FacesConfig config) throws Exception
    {
        NavigationCase navCase        = null;
        // Both the source and the destination nodes must be PlainPage instances.
        String         fromViewId     = ((PlainPage) getSourceNode()).getPath();
        // A rule for this from-view-id is reused when one exists, so cases from the same page
        // share a rule.
        NavigationRule rule           = ModelUtils.findNavigationRule(config, fromViewId);
        
        if (rule == null) {
          rule = ModelUtils.createNavigationRule(config, fromViewId);
        }
        
        String  toViewId = ((PlainPage)getDestNode()).getPath();
        
        String       fromOutcome = ModelUtils.getUniqueFromOutcome(rule);   
        // The new case has no from-action. Its outcome comes from getUniqueFromOutcome for this
        // rule.
        navCase = ModelUtils.createNavigationCase(config,
                                                  rule, toViewId, null, fromOutcome);

        // The rule is stored only when a case was created. A null case is returned as is, and
        // initialize then stores null.
        if (navCase != null)
          setNavigationRule(rule);
    
        return navCase;
    } /// createNavigationCase(FacesConfig)

    /**
     * [internal]
     * 
     * Returns the <code>FacesConfig</code> associated with the model that
     * underwrites the transition.
     *
     * @return FacesConfig
     */
    protected FacesConfig getFacesConfig()
    {
        // The diagram model must be a JSFModelImpl.
        return ((JSFModelImpl)getModel()).getFacesConfig();
    } /// getFacesConfig()

    /**
     * [internal]
     * 
     * Returns the <code>Project</code> associated with the model that
     * underwrites the transition.
     *
     * @return Project
     */
    protected Project getProject()
    {
        return ((JSFModelImpl) getModel()).getProject();
    } /// getProject()

    /**
     * [internal]
     * 
     * Returns the <code>NavigationRule</code> that controls this transition.
     *
     * @return NavigationRule
     */
    public NavigationRule getNavigationRule()
    {
        return mNavRule;
    } /// getNavigationRule()
    
    /**
     * [internal]
     * 
     * Setter-variant for the <code>NavigationRule</code> associated with
     * this transition.
     *
     * @param navRule
     */
    public void setNavigationRule(NavigationRule navRule)
    {
        mNavRule = navRule;
    } /// setNavigationRule(NavigationRule)
    
    /**
     * [internal]
     * 
     * Returns the <code>NavigationCase</code> that underwrites this
     * transition's navigation rule.
     *
     * @return NavigationCase
     */
     public NavigationCase getNavigationCase()
     {
        return mNavCase;
     } /// getNavigationCase()

    /**
     * [internal]
     * 
     * Setter-variant for the <code>NavigationCase</code> that underwrites
     * this  transition's navigation rule.
     *
     * @param navCase
     */
     public void setNavigationCase(NavigationCase navCase)
     {
         mNavCase = navCase;
     } /// setNavigationCase(NavigationCase)

} /// JSFPageTransitionImpl
