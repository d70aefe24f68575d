package oracle.adfdt.controller.jsf.diagram.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ModelUtils contains various utility methods for retrieving data
 * from config and model objects.
 *
 */
public abstract class ModelUtils
{
  /**
   * Creates a JSF page object.
   *
   * @return The JSF page object.
   */
  public static final JSFPage createJSFPage(JSFModelImpl modelImpl, String path)
  {
    // The impl carries the model and the path; the returned component wraps it.
    JSFPage comp = null;
    JSFPageImpl compImpl = null;

    comp = new JSFPage();
    compImpl = new JSFPageImpl();
    compImpl.setModel(modelImpl);
    compImpl.setPath(path);
    comp.setModelComponentImpl(compImpl);
    return comp;
  }

  /**
   * Creates a plain page object.
   *
   * @return The plain page object.
   */
  public static final PlainPage createPage(JSFModelImpl modelImpl, String path)
  {
    PlainPage comp = null;
    PlainPageImpl compImpl = null;

    comp = new PlainPage();
    compImpl = new PlainPageImpl();
    compImpl.setModel(modelImpl);
    compImpl.setPath(path);
    comp.setModelComponentImpl(compImpl);
    return comp;
  }

  // Create transition comp and initialize to a default implementation
  public static final JSFPageTransition createTransition(JSFModelImpl modelImpl, NavigationRule rule, NavigationCase navCase)
  {
    // Returns null when navCase is null or when either end point cannot be extracted. The impl is
    // first initialized with the extracted vertices. The component is then initialized with the
    // model's own components found by the same ids, and either lookup can yield null.
    JSFPageTransition comp = null;
    JSFPageTransitionImpl compImpl = null;

    // Without a navCase no transition is created
    if (navCase != null)
    {
      comp = new JSFPageTransition();
      compImpl = new JSFPageTransitionImpl(rule, navCase);
      compImpl.setModel(modelImpl);

      Vertex[] srcAndDest = compImpl.extractSrcAndDest();

      if ((srcAndDest[0] == null) || (srcAndDest[1] == null))
        return null;

      compImpl.initTransition(srcAndDest[0], srcAndDest[1]);
      comp.setModelComponentImpl(compImpl);

      // Connect the transition to the actual components held by the model,
      // looked up by the ids of the extracted source and destination.
      Model model = modelImpl.getModel();
      
      ModelComponent src = (ModelComponent)srcAndDest[0];
      ModelComponent dst = (ModelComponent)srcAndDest[1];

      ModelComponent actualSrc = model.getComponent(src.getId());
      ModelComponent actualDst = model.getComponent(dst.getId());

      comp.initTransition((Vertex)actualSrc, (Vertex)actualDst);
    }
    return comp;
  }

  /**
   *  Find the navigation rule with the matching fromViewId.
   *
   *  @param config  The FacesConfig object to search.
   *  @param fromViewId  The fromViewId to match on.
   * 
   *  @return  The NavigationRule found, null if none found.
   */
  public static final NavigationRule findNavigationRule(FacesConfig config, String fromViewId)
  {
    // Returns the first rule whose from-view-id equals the argument. Rules without a from-view-id
    // never match, so a null fromViewId returns null.
    List rules = config.getNavigationRules();
    NavigationRule rule = null;

    if (rules != null)
    {
      Iterator iter = rules.iterator();
      String currViewId = null;

      while (iter.hasNext())
      {
        rule = (NavigationRule)iter.next();

        currViewId = rule.getFromViewId();
        if ((currViewId != null) && (currViewId.equals(fromViewId)))
          return rule;
      }
    }
    return null;
  }

  /**
   *  Find the navigation rule with a matching fromViewId,
   *  given the incoming element.
   *
   *  @param config  The FacesConfig object.
   *  @param ruleElement The navigation-rule element.
   *
   *  @return  The NavigationRule found, null if none found.
   */
  public static final NavigationRule findNavigationRule(FacesConfig config, Element ruleElement)
  {
    NavigationRule rule = null;
    // Same match as the String overload, but the id is the trimmed text of the element's
    // from-view-id child. With no such text, null is returned without searching.
    String incomingFromViewId = getFromViewId(ruleElement);

    if (incomingFromViewId != null)
    {
      Iterator rulesIter = config.getNavigationRules().iterator();

      while (rulesIter.hasNext())
      {
        rule = (NavigationRule)rulesIter.next();

        String fromViewId = rule.getFromViewId();
        if ((fromViewId == null) || (!fromViewId.equals(incomingFromViewId)))
          continue;
        else
          return rule;
      }
    }
    return null;
  }

  // Returns the text of the from-view-id child of a navigation-rule element.
  public static String getFromViewId(Element navigationRule)
  {
    // Only direct children are searched. The first from-view-id child decides, and null is
    // returned if it has no non-blank text.
    if (navigationRule == null)
      return null;

    NodeList nodeList = navigationRule.getChildNodes();
    int length = nodeList.getLength();
    Element child = null;

    for (int i=0; i<length; i++)
    {
      if (nodeList.item(i).getNodeType() != Node.ELEMENT_NODE)
        continue;
      child = (Element)nodeList.item(i);

      if (child.getTagName().equals(FROM_VIEW_ID))
        return getTextNodeValue(child);
    }
    return null;
  }


  /**
   *  Add a navigation rule for the specified fromViewId.
   *
   *  @param config  The FacesConfig object.
   *  @param fromViewId  The fromViewId to associate with the new rule.
   * 
   *  @return  The newly created NavigationRule object.
   */
  public static final NavigationRule createNavigationRule(FacesConfig config, String fromViewId)
  {
    // The rule is added inside its own transaction. from-view-id is set only when
    // CommonUtils.isDefined accepts it, and null comes back if the config creates no rule.
    NavigationRule rule = config.createNavigationRule();
    if (rule != null)
    {
      config.startTransaction("Add navigation-rule");
      if (CommonUtils.isDefined(fromViewId))
        rule.setFromViewId(fromViewId);
      config.getNavigationRules().add(rule);
      config.commitTransaction();
    }
    return rule;
  }
  
  /**
   *  Add a navigation rule to this model.
   * 
   *  @param config  The FacesConfig object.
   *  @return  The newly created NavigationRule object.
   */
  public static final NavigationRule createNavigationRule(FacesConfig config)
  {
    return createNavigationRule(config, null);  
  }

  /**
   *  Remove the specified navigation rule.
   * 
   *  @param config  The FacesConfig object.
   *  @param rule  The rule to remove.
   * 
   *  @return  The rule that was removed.
   */
  public static final NavigationRule removeNavigationRule(FacesConfig config, NavigationRule rule)
  {
    if (rule != null)
    {
      // Returns the argument, null included. Nothing is changed for a null rule.
      config.startTransaction("Remove navigation-rule");
      config.getNavigationRules().remove(rule);
      config.commitTransaction();
    }
    return rule;
  }

  /**
   *  Add a navigation case.
   * 
   *  @param config  The FacesConfig object.
   *  @param rule  The navigation rule to add the NavigtionCase to.
   *  @param toViewId  The to view id to associate with the case.
   *  @param fromAction  The action string to associate with the case.
   *  @param fromOutcome  The outcom string to associate with the case.
   *
   *  @return  The NavigationCase object that was added.
   */
  public static final NavigationCase createNavigationCase(FacesConfig config, 
                                                          NavigationRule rule,
                                                          String         toViewId,
                                                          String         fromAction,
                                                          String         fromOutcome)
  {
    // toViewId is fixed at creation. Outcome and action are set only when defined, and the case is
    // added to the rule in the same transaction.
    NavigationCase navCase = rule.createNavigationCase(toViewId);
    if (navCase != null)
    {
      config.startTransaction("Add navigation-case");
  
      if (CommonUtils.isDefined(fromOutcome))
        navCase.setFromOutcome(fromOutcome);
      if (CommonUtils.isDefined(fromAction))
        navCase.setFromAction(fromAction);
  
      rule.getNavigationCases().add(navCase);
      config.commitTransaction();
    }
    return navCase;
  }

  /**
   *  Edit the specified navigation case.
   * 
   *  @param config The FacesConfig object.
   *  @param navCase  The NavigationCase object to edit.
   *  @param propertyKey  The property to edit.
   *  @param propertyValue  The value to use for the property being edited.
   */
  public static final void editNavigationCase(FacesConfig config, 
                                              NavigationCase navCase,
                                              String         propertyKey,
                                              String         propertyValue)
  {
    if (navCase != null)
    {
      // An unrecognized propertyKey still opens and commits an empty transaction.
      config.startTransaction("Edit navigation-case");
  
      if (FROM_OUTCOME.equals(propertyKey))
      {
        navCase.setFromOutcome(propertyValue);
      }
      else if (FROM_ACTION.equals(propertyKey))
      {
        navCase.setFromAction(propertyValue);
      }
      else if (REDIRECT.equals(propertyKey))
      {
        // Boolean.parseBoolean gives true only for "true" in any case. null or other text clears
        // redirect.
        navCase.setRedirect(Boolean.parseBoolean(propertyValue));
      }
      else if (TO_VIEW_ID.equals(propertyKey))
      {
        navCase.setToViewID(propertyValue);
      }
    
      config.commitTransaction();
    }
  }

  /**
   *  Remove the given NavigationCase from the given NavigationRule.
   *
   *  @param rule  The NavigationRule.
   *  @param navCase  The NavigationCase object to remove.
   */
  public static final void removeNavigationCase(FacesConfig config, 
                                                NavigationRule rule,  
                                                NavigationCase navCase)
  {
    boolean hasTxn = false;
    if ((rule != null) && (navCase != null))
    {
      try
      {
        // Removes only while some rule in the config still has this rule's from-view-id.
        // Exceptions are swallowed; if the transaction had started, it is rolled back.
        String fromViewID = rule.getFromViewId();
        if ((fromViewID != null) && 
            (findNavigationRule(config, fromViewID) != null))
        {
          config.startTransaction("Remove navigation-case");
          hasTxn = true;
          
          rule.getNavigationCases().remove(navCase);
          config.commitTransaction();
        }
      }
      catch (Exception e)
      {
        if (hasTxn)
          config.rollbackTransaction();
      }
    }
  }
  
  /**
   *  Find a from outcome that is not yet used within the given rule.
   *
   *  @param rule  The NavigationRule to use.
   *
   *  @return  A unique from outcome String.
   */
  public static final String getUniqueFromOutcome(NavigationRule rule)
  {
    // Tries "success", then "case1", "case2", and so on. If "success" and "case1" are taken, the
    // result is "case2". A null rule returns "success".
    String newOutcome = "success";
    int num = 1;

    if (rule != null)
    {
      List navCases = rule.getNavigationCases();
      if (navCases != null)
      {
        while (findNavigationCase(rule, newOutcome) != null)
        {
          newOutcome = "case"+num++;
        }
      }
    }
    return newOutcome;
  }

  /**
   *  Find a navigation case within the given rule with the given outcome.
   * 
   *  @param rule The NavigationRule to search.
   *  @param outcome  The outcome to match.
   *
   *  @return  The NavigationCase found, null if none found.
   */
  public static final NavigationCase findNavigationCase(NavigationRule rule, String outcome)
  {
    // Exact match; the first case in list order wins. Cases without an outcome are skipped, so a
    // null outcome never matches.
    List cases = rule.getNavigationCases();
    NavigationCase currCase = null;
    String caseOutcome = null;

    for (int i=0; i<cases.size(); i++)
    {
      currCase = (NavigationCase)cases.get(i);
      caseOutcome = currCase.getFromOutcome();

      if ((caseOutcome != null) && (caseOutcome.equals(outcome)))
        return currCase;
    }
    return null;
  }

  /**
   *  Find a navigation case with fromOutcome that match the corresponding child element of 
   *  specified navCaseElement, contained within the given rule.
   *
   *  @param rule  The NavigationRule to search.
   *  @param navCaseElement The elment to match.
   *
   *  @return  The NavigationCase found, null if none found.
   */
  public static final NavigationCase findNavigationCase(NavigationRule rule, Element navCaseElement)
  {
    List cases = rule.getNavigationCases();
    NavigationCase currCase = null;

    // Null when the element has no from-outcome text, and then no case matches.
    String outcomeTest = getFromOutcome(navCaseElement);
    String caseOutcome = null;

    for (int i=0; i<cases.size(); i++)
    {
      currCase = (NavigationCase)cases.get(i);
      caseOutcome = currCase.getFromOutcome();

      if ((caseOutcome != null) && (caseOutcome.equals(outcomeTest)))
        return currCase;
    }
    return null;
  }

  /**
   *  Find any navigation cases within the given rule with the given toViewId.
   * 
   *  @param rule The NavigationRule to search.
   *  @param toViewId  The toViewId to match.
   *
   *  @return  The NavigationCases found; an empty list if none found.
   */
  public static final List findNavigationCases(NavigationRule rule, String toViewId)
  {
    // All matching cases, in the rule's order.
    ArrayList returnList = new ArrayList();
    List cases = rule.getNavigationCases();
    NavigationCase currCase = null;
    String whichViewId = null;

    for (int i=0; i<cases.size(); i++)
    {
      currCase = (NavigationCase)cases.get(i);
      whichViewId = currCase.getToViewId();

      if ((whichViewId != null) && (whichViewId.equals(toViewId)))
        returnList.add(currCase);
    }
    return returnList;
  }  

  // Returns the text of the from-outcome child of a navigation-case element.
  private static String getFromOutcome(Element navigationCase)
  {
    NodeList nodeList = navigationCase.getChildNodes();
    int length = nodeList.getLength();
    Element child = null;

    for (int i=0; i<length; i++)
    {
      if (nodeList.item(i).getNodeType() != Node.ELEMENT_NODE)
        continue;
      child = (Element)nodeList.item(i);

      if (child.getTagName().equals(FROM_OUTCOME))
        return getTextNodeValue(child);
    }
    return null;
  }

  /**
   * Only direct TEXT_NODE children count. CDATA sections are a different DOM node type and are
   * skipped. For children "  " and " /a.jsp " the result is "/a.jsp". Text split by a comment
   * returns only its first part.
   */
  public static final String getTextNodeValue(Node node)
  {
    // Return the trimmed value of the first child text node
    // that has a non-blank string value.

    if (node.hasChildNodes())
    {
      NodeList nodeList = node.getChildNodes();
      Node child = null;
      String value = null;
      for (int i=0; i<nodeList.getLength(); i++)
      {
        child = nodeList.item(i);

        if (child.getNodeType() == Node.TEXT_NODE)
        {
          value = child.getNodeValue();
          if (value != null) value = value.trim();
          if ("".equals(value)) continue;
          return value;
        }
      }
    }
    return null;
  }

  // Disallow instantiation
  private ModelUtils()
  {
  }

  /**
   * Used both as DOM tag names and as property keys in editNavigationCase.
   */
  static final String FROM_OUTCOME          = "from-outcome";
  static final String FROM_VIEW_ID          = "from-view-id";
  static final String FROM_ACTION           = "from-action";
  static final String NAVIGATION_RULE       = "navigation-rule";
  static final String NAVIGATION_CASE       = "navigation-case";
  static final String TO_VIEW_ID            = "to-view-id";
  static final String REDIRECT              = "redirect";
  static final String DESCRIPTION           = "description";
  static final String DISPLAY_NAME          = "display-name";
}
