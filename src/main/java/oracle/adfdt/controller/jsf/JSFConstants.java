/*
 * Shared names for the JSF page-flow tooling: the diagram modeler id, the default faces-config
 * location, the FacesServlet and its mapping prefix, diagram shape and property names, and the
 * faces-config.xml element names, with PageFlowConstants inherited as well.
 */
package oracle.adfdt.controller.jsf;

import oracle.adfdt.controller.PageFlowConstants;

public interface JSFConstants extends PageFlowConstants
{
  public static final String JSF_PAGE_FLOW_MODELER = "oxd_faces";
  
  public static final String DEFAULT_JSF_CONFIG_URI = "/public_html/WEB-INF/faces-config.xml";
  
  /**
   * Standard JSF context parameter that lists extra faces-config files, separated by commas in
   * web.xml.
   */
  public static final String CONFIG_FILES_CONTEXT_PARAM = "javax.faces.CONFIG_FILES";
  
  public static final String JSF_SERVLET_NAME = "javax.faces.webapp.FacesServlet";
  public static final String JSF_SERVLET_MAPPING_PREFIX = "/faces";
  
  /* JSF shapes properties */  
  public static final String JSF_PAGE_SHAPE = "JSFPage";
  public static final String JSF_TRANSITION_SHAPE = "JSFTransition"; 
  public static final String PATH_PROPERTY = "path";
  
  /* JSF tags (must match faces-config.xml) */
  public static final String JSF_CONFIG_TAG = "faces-config";
  public static final String FROM_VIEW_ID_TAG = "from-view-id";
  public static final String TO_VIEW_ID_TAG = "to-view-id";
  public static final String FROM_OUTCOME_TAG = "from-outcome";
  public static final String FROM_ACTION_TAG = "from-action";
  public static final String REDIRECT_TAG = "redirect";
    public static final String NAVIGATION_RULE_TAG = "navigation-rule";
  public static final String NAVIGATION_CASE_TAG = "navigation-case";
  public static final String DESCRIPTION_TAG = "description";
  public static final String DISPLAY_NAME_TAG = "display-name";
  
  public static final String DEFAULT_TRANSITION_NAME = "success";
  public static final String DEFAULT_TRANSITION_PREFIX = "case";
  /**
   * The part after the dot equals JSF_PAGE_FLOW_MODELER.
   */
  public static final String JSF_DIAGRAM_FILENAME = "faces-config.oxd_faces";
  
  public static final String JSF_CORE_URI_FRAGMENT = "/jsf/core";
  
  public static final int NAV_CASE_LIMIT_FOR_DIAGRAM = 80; 
  
  /**
   * Declared without public, but interface fields are implicitly public, static and final anyway.
   */
  static final String JSFPAGE_ICON_LOCATION = "/oracle/adfdt/controller/jsf/diagram/images/faces-page.png";
}
