package oracle.adfdt.controller.jsf.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.jsf.diagram.JSFModelNode;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.Assert;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility methods for the JSF controller.
 */
public class Utils extends CommonUtils
{

  public static final String APP_RESOURCE_FILENAME = "ApplicationResources";


  /**
   * Get default config node for the project.
   */
  public static FacesConfigNode getFacesConfigNode(Project project)
  {

    if (project == null)
    {
      return null;
    }

    // The default file is looked up under "public_html" in the base directory, not under the html
    // root from J2eeSettings.
    URL jsfConfigURL =
      URLFactory.newURL((project.getBaseDirectory() + "/public_html" +
                         "/WEB-INF/faces-config.xml"));

    if (jsfConfigURL == null)
    {
      return null;
    }

    return getFacesConfigNode(project, jsfConfigURL);
  }


  /**
   * Equivalent to calling
   * getFacesConfigNode(Project project, String uri) using the uri of the
   * model node relative to the diagram path.
   */
  public static FacesConfigNode getFacesConfigNode(Project project,
                                                   JSFModelNode modelNode)
  {

    URL diagramNodeURL = null;
    URL diagramPath = DiagramUtils.getBaseDiagramPath(project);

    // The model node's location relative to the diagram directory becomes the uri from which the
    // descriptor uri is derived.
    String modelerUri =
      extractRelativeUri(diagramPath, modelNode.getURL());

    diagramNodeURL = buildAndTestNodeUrl(modelerUri, diagramPath, false);

    return getFacesConfigNode(project, modelerUri);
  }


  /**
   *  Find a FacesConfigNode in the project for the
   *  faces config file identified by the argument url.
   *
   *  @return null if a valid node cannot be found for the
   *          supplied url argument.  Otherwise, a valid node for the
   *          argument url.
   *
   *  @throws IllegalArgumentException if either argument is null.
   */
  public static FacesConfigNode getFacesConfigNode(Project project, URL url) {
    // Unlike the other overloads, null arguments throw here instead of returning null.
    if (project == null || url == null) {
      throw new IllegalArgumentException();
    }

    Object node = NodeFactory.findInFolder(project, url);

    // Only a FacesConfigNode is returned; any other node type at that URL gives null.
    if ((node != null) && (node instanceof FacesConfigNode))
    {
      return (FacesConfigNode)node;
    }

    return null;
  }

  /**
   * Derives the faces config uri from the model node uri, resolves it against
   * the project base directory and finds or creates the node for it.
   *
   * @return the FacesConfigNode, or null if none could be found or created.
   */
  public static FacesConfigNode getFacesConfigNode(Project project,
                                                   String modelNodeUri)
  {

    String jsfConfigUri = deriveDescriptorUri(modelNodeUri);
    Object node = null;

    try
    {
      // The uri is concatenated straight onto the base directory, so it must carry its own leading
      // separator.
      URL configNodeURL =
        URLFactory.newURL((project.getBaseDirectory() + jsfConfigUri.trim()));

      node = NodeFactory.findOrCreate(configNodeURL);

    }
    catch (InstantiationException ex)
    {
      // Reflection failures are only logged; the method then returns null.
      Assert.printStackTrace(ex);
    }
    catch (IllegalAccessException ex)
    {
      Assert.printStackTrace(ex);
    }

    if ((node != null) && (node instanceof FacesConfigNode))
    {
      return (FacesConfigNode)node;
    }

    return null;
  }


  /**
   *  Return a List of all of the FacesConfigNodes for a project.
   *
   *  @return a List of the FacesConfigNodes found, or null if the
   *          project has no WebApp.
   *
   */
  public static List getAllFacesConfigNodes(Project project)
  {

    /*
     * first make sure there is a WebApp available
     */
    WebApp webApp = getWebApp(project);
    if (webApp == null)
    {
      return null;
    }

    FacesConfigNode currNode = null;
    List nodes = null;
    URLPath path = getFacesConfigURLs(project, webApp);
    if ((path == null) || (path.size() == 0))
    {
      nodes = new ArrayList(1);
    }
    else
    {
      URL currURL = null;
      // One extra slot for the default config added after the loop. Duplicates are not checked, so
      // a default file also named in the parameter is added again if found.
      nodes = new ArrayList(path.size() + 1);
      Iterator pathIter = path.iterator();

      while (pathIter.hasNext())
      {

        currURL = (URL)pathIter.next();
        currNode = getFacesConfigNode(project, currURL);
        if (currNode != null)
        {
          nodes.add(currNode);
        }
      }

    }

    // now just add the "default config
    currNode = getFacesConfigNode(project);
    if (currNode != null)
    {
      nodes.add(currNode);
    }

    return nodes;
  }

  /**
   *  This method returns an URLPath correspoinding to all the
   *  non-default faces-config.xml files defined for the current
   *  WebApp, or null if none were defined.
   *
   *  @return an URLPath object with an entry for each faces-config.xml namedin the
   *          javax.faces.CONFIG_FILES context parameter in the current WebApp.
   *          A null return value indicates either a null WebApp argument, a WebApp
   *          with no javax.faces.CONFIG_FILES context parameter, or no html
   *          root directory.
   */

  public static final URLPath getFacesConfigURLs(Project project,
                                                 WebApp webApp)
  {

    if (webApp == null)
    {
      return null;
    }

    String config = null;

    Param param = webApp.findContextParam("javax.faces.CONFIG_FILES");
    if (param != null)
    {
      config = param.getParamValue();
    }

    URL htmlDir =
      J2eeSettings.getInstance(project).getHtmlRootDirectory();

    // Null here means no parameter, an empty value or no html root. getAllFacesConfigNodes treats
    // null like an empty path.
    if ((config == null) || (config.length() == 0) || (htmlDir == null))
    {
      return null;
    }

    // StringTokenizer skips empty tokens, so ",," or a trailing comma adds nothing.
    // "/WEB-INF/a.xml, /WEB-INF/b.xml" gives two entries, each resolved against the html root;
    // entries whose URL cannot be built are left out.
    StringTokenizer tokenizer = new StringTokenizer(config.trim(), ",");
    int i = 0;
    String[] configEntries = new String[tokenizer.countTokens()];
    while (tokenizer.hasMoreTokens())
    {
      configEntries[i++] = tokenizer.nextToken().trim();
    }

    // now configEntries has an entry for each config file named in the
    // context parameter
    URLPath configPath = new URLPath(i);

    URL configURL = null;
    for (int j = 0; j < i; j++)
    {
      configURL = URLFactory.newURL(htmlDir, configEntries[j]);

      if (configURL != null)
      {
        configPath.add(configURL);
      }
    }

    return configPath;
  }


  /**
   * Return the JSFModelNode for the given faces config node, creating it
   * if needed.
   */
  public static JSFModelNode getModelNode(Project project,
                                          FacesConfigNode facesConfigNode)
  {

    return getModelNode(project, facesConfigNode.getURL(), true);
  }

  /**
   * Same as getModelNode but determine the uri for the document based on the project
   *
   * @param configNodeURL - url for the config file
   * @param project - the project the config file is contained in
   * @return the valid JSFModelNode, or null if unable to create.
   */
  public static final JSFModelNode getModelNode(Project project,
                                                URL configNodeURL,
                                                boolean create)
  {

    if (project == null)
    {
      return null;
    }

    // First try the uri relative to the project URL, then fall back to one relative to the project
    // base directory.
    String configNodeUri = extractRelativeUri(project.getURL(),
                                              configNodeURL);

    if (configNodeUri != null)
    {
      JSFModelNode modelNode = getModelNode(project, configNodeUri, create);
      if (modelNode != null)
      {
        return modelNode;
      }
    }

    String configFile = configNodeURL.getFile();
    int indexOf = configFile.indexOf("/");

    // jar://<path>: protocol starts with /
    if ("jar".equals(configNodeURL.getProtocol()) && indexOf != -1)
    {
      configNodeURL = URLFactory.newFileURL(configFile.substring(indexOf));
    }

    configNodeUri = extractRelativeUri(URLFactory.newDirURL(project.getBaseDirectory()),
                                                            configNodeURL);

    if (configNodeUri == null)
    {
      return null;
    }

    return getModelNode(project, configNodeUri, create);
  }


  /**
   * Get the URL of the diagram document from its associated faces-config file.  This
   * method does NOT test the correctness of the resulting URL and does NOT
   * modify the resources it identifies in any way.
   */

  public static final URL getModelNodeURL (URL configNodeURL, Project project) {

    if (project == null)
    {
      return null;
    }

    String configNodeUri = extractRelativeUri(project.getURL(),
                                              configNodeURL);

    URL diagramDirURL = DiagramUtils.getBaseDiagramPath(project);

    String diagramUri = null;

    if (configNodeUri != null)
    {
      diagramUri = deriveDiagramUri(configNodeUri);
      // The derived uri always ends in ".oxd_faces", so it is never empty. A leading slash is
      // dropped so the uri is appended relative to the diagram directory path.
      if (diagramUri.toCharArray()[0] == '/')
      {
        diagramUri = diagramUri.substring(1);
      }

      return URLFactory.newFileURL(diagramDirURL.getFile().trim() + diagramUri.trim());
    }

    String configFile = configNodeURL.getFile();
    int indexOf = configFile.indexOf("/");

    // jar://<path>: protocol starts with /
    if ("jar".equals(configNodeURL.getProtocol()) && indexOf != -1)
    {
      configNodeURL = URLFactory.newFileURL(configFile.substring(indexOf));
    }

    configNodeUri = extractRelativeUri(URLFactory.newDirURL(project.getBaseDirectory()),
                                                            configNodeURL);
    if (configNodeUri == null)
    {
      return null;
    }

    diagramUri = deriveDiagramUri(configNodeUri);
    if (diagramUri.toCharArray()[0] == '/')
    {
      diagramUri = diagramUri.substring(1);
    }

    return URLFactory.newFileURL(diagramDirURL.getFile().trim() + diagramUri.trim());
  }

  /**
   *  Return the JSFModelNode for the given config uri, looked up in the
   *  project's base diagram path.  The node is created if it does not
   *  exist and create is true.
   */
  public static final JSFModelNode getModelNode(Project project,
                                                String configNodeUri,
                                                boolean create)
  {

    return getModelNode(configNodeUri, DiagramUtils.getBaseDiagramPath(project), create);

  }


  /**
   * Same as getModelNode but resolve the diagram against the given directory
   *
   * @param configNodeUri - uri for the config file
   * @param diagramDirURL - directory of the diagram files
   * @return the JSFModelNode, or null if not found and not created.
   */
  public static final JSFModelNode getModelNode(String configNodeUri,
                                                URL diagramDirURL,
                                                boolean create)
  {

    if (configNodeUri == null)
    {
      return null;
    }

    String diagramUri = deriveDiagramUri(configNodeUri);
    if (diagramUri.toCharArray()[0] == '/')
    {
      diagramUri = diagramUri.substring(1);
    }

    URL diagramNodeURL = URLFactory.newFileURL(diagramDirURL.getFile().trim() +
                                               diagramUri.trim());

    JSFModelNode modelNode =
      (JSFModelNode)NodeFactory.find(diagramNodeURL);

    // Look up an existing node first, so one is created only when create is true and none is
    // found.
    if ((modelNode == null) && (create))
    {
      try
      {
        modelNode =
            (JSFModelNode)NodeFactory.findOrCreate(diagramNodeURL);

      }
      catch (InstantiationException ex)
      {
        Assert.printStackTrace(ex);
      }
      catch (IllegalAccessException ex)
      {
        Assert.printStackTrace(ex);
      }
    }

    return modelNode;
  }


  public static void setStartingPath(Context context, String startPath)
  {
    // First get web app from project
    Project project = context.getProject();
    WebAppNode webAppNode = getWebAppNode(project);

    WebApp webApp = getWebApp(webAppNode);

    if (webApp == null)
    {
      return;
    }

    // Nothing is changed unless the project has a web app. The welcome file is set first, then the
    // page is marked runnable using a URL relative to the html root.
    setWelcomeFile(webAppNode, startPath, false);

    // Now, also make sure that the start page is marked as runnable
    // to allow it to be started directly from the IDE.
    URL nodeURL = null;
    URL htmlRoot =
      J2eeSettings.getInstance(project).getHtmlRootDirectory();
    nodeURL = URLFactory.newURL(htmlRoot, startPath);
    if (nodeURL != null)
    {
      setRunnableTarget(project, nodeURL);
    }
  }


  /**
   *  Derives the faces-config uri from a diagram uri by replacing the
   *  "oxd_faces" extension with "xml".  For example, a call to
   *
   *  deriveDescriptorUri("directory/faces/modelerFile.oxd_faces");
   *
   *  will return
   *
   *  "directory/faces/modelerFile.xml"
   *
   *  @return a faces-config URI
   */
  public static String deriveDescriptorUri(String modelNodeUri)
  {
    return deriveDescriptorUri(modelNodeUri, false);
  }

  public static String deriveDescriptorUriOld(String modelNodeUri)
  {
    return deriveDescriptorUri(modelNodeUri, true);
  }

  private static String deriveDescriptorUri(String modelNodeUri, boolean oldFileConvention) {
    // handle the default exception
    if ("faces-config.oxd_faces".equals(modelNodeUri))
    {
      return "faces-config.xml";
    }

    // first strip the extension, since it will be added back
    // in at the end
    int extIndex = modelNodeUri.lastIndexOf("oxd_faces");
    if (extIndex != -1)
    {
      modelNodeUri = modelNodeUri.substring(0, extIndex);
    }
    // now, if it's an old convention, do the substitution
    if (oldFileConvention)
    {
      // replaceAll takes a regex; "_SEP_" has no metacharacters, so every occurrence becomes "/".
      modelNodeUri = modelNodeUri.replaceAll("_SEP_", "/");
    }

    // add back the extension
    modelNodeUri = modelNodeUri + "xml";

    return modelNodeUri;
  }

  /**
   *  Derives the diagram uri from a faces-config uri by replacing the
   *  ".xml" extension with ".oxd_faces".  For example, a call to
   *
   *  deriveDiagramUri("/WEB-INF/directory/faces/modelerFile.xml");
   *
   *  will return
   *
   *  "/WEB-INF/directory/faces/modelerFile.oxd_faces"
   *
   *  With the old convention, "/WEB-INF/" is dropped and the remaining
   *  separators are replaced by "_SEP_".
   */
  public static String deriveDiagramUri(String descriptorNodeUri)
  {
    return deriveDiagramUri(descriptorNodeUri, false);
  }

  public static String deriveDiagramUriOld(String descriptorNodeUri)
  {
    return deriveDiagramUri(descriptorNodeUri, true);
  }

  private static String deriveDiagramUri(String descriptorNodeUri, boolean oldFileConvention) {

    // Unlike deriveDescriptorUri, this strip removes the dot too, and the dot is added back below.
    // A uri without ".xml" simply gets ".oxd_faces" appended.
    int xmlIndex = descriptorNodeUri.lastIndexOf(".xml");
    if (xmlIndex != -1)
    {
      descriptorNodeUri = descriptorNodeUri.substring(0, xmlIndex);
    }

    // now, if it's an old convention, do the substitution

    if (oldFileConvention)
    {
      // Old convention flattens the path: "/WEB-INF/sub/f.xml" becomes "sub_SEP_f.oxd_faces". The
      // old descriptor derivation turns that back into "sub/f.xml", without the "/WEB-INF/"
      // prefix.
      descriptorNodeUri = descriptorNodeUri.replaceFirst("/WEB-INF/", "");
      descriptorNodeUri = descriptorNodeUri.replaceAll("/", "_SEP_");
    }

    descriptorNodeUri =
        descriptorNodeUri + ".";

    descriptorNodeUri =
        descriptorNodeUri + "oxd_faces";

    return descriptorNodeUri;
  }


  /** Constructs a URL relative (if input was a valid relative address) to the
   *  specified URL.  If replace is true, any cached node and existing file
   *  at that URL are removed first.
   *
   *  @return the URL, or null if it could not be built or the existing
   *  file could not be removed.
   */
  public static URL buildAndTestNodeUrl(String input,
                                        URL path,
                                        boolean replace)
  {

    if ((input == null) || (path == null))
    {
      return null;
    }

    try
    {
      URL nodeUrl = URLFactory.newURL(path, input);

      if (!replace)
      {
        return nodeUrl;
      }

      // check to see if there's a cached node in the folder
      if (NodeFactory.find(nodeUrl) != null)
      {
        NodeFactory.uncache(nodeUrl);
      }

      if (URLFileSystem.exists(nodeUrl))
      {
        URLFileSystem.delete(nodeUrl);
      }

      if (URLFileSystem.exists(nodeUrl))
      {
        return null;
      }

      return nodeUrl;

    }
    catch (Exception e)
    {
      // error out to return null
    }

    return null;
  }


  /** Returns true if the document references the JSF core tag library. */
  public static final boolean isJSFPage(Project project,
                                        DeployableTextNode document)
  {
    if ((document == null) || !(document instanceof XMLSourceNode))
    {
      return false;
    }

    XmlModel model = ((XMLSourceNode)document).getModel(project);

    try
    {
      // The read lock covers both searches, and the finally block releases it on the early true
      // returns too.
      model.acquireReadLock();

      Node node = null;

      // Search for taglib directives
      for (Iterator iter =
                WebDocumentUtil.findTagLibDirectives(model); iter.hasNext(); )
      {
        node = (Node)iter.next();

        // A directive matches if its uri contains "/jsf/core" anywhere.
        Node uriAttr =
          node.getAttributes().getNamedItemNS(null, "uri");

        if ((uriAttr != null) &&
            (uriAttr.getNodeValue().indexOf("/jsf/core") != -1))
        {
          return true;
        }
      }

      // Search for taglib declarations on the top-level elements
      NodeList elements = model.getDocument().getChildNodes();
      Element currElement = null;
      NamedNodeMap attributes = null;
      Attr currAttr = null;

      for (int i = 0; i < elements.getLength(); i++)
      {
        node = elements.item(i);
        currElement = DomUtils.asElement(node);

        if (currElement == null)
        {
          continue;
        }

        attributes = currElement.getAttributes();
        for (int j = 0; j < attributes.getLength(); j++)
        {
          currAttr = (Attr)attributes.item(j);
          if ((currAttr != null) &&
              (currAttr.getName().startsWith("xmlns") &&
               (currAttr.getValue().indexOf("/jsf/core") != -1)))
          {
            return true;
          }
        }
      }
    }
    finally
    {
      model.releaseReadLock();
    }

    return false;
  }


  /**
   * Inverse of unbakeTransitionLabel. ("#{b.go}", "ok") gives "#{b.go} - ok". A null part becomes
   * empty, so (null, "ok") gives " - ok", which unbakes to a null action and "ok".
   */
  public static final String bakeTransitionLabel(String action,
                                                 String outcome)
  {
    if (null == action)
      action = "";

    if (null == outcome)
      outcome = "";

    return action.trim() + " - " + outcome.trim();
  }


  /**
   * Splits a transition label into its action (index 0) and outcome
   * (index 1).
   */
  public static final String[] unbakeTransitionLabel(String label)
  {
    int dash = label.indexOf("-");
    int actionStart = label.indexOf("#{");
    int actionEnd = label.indexOf("}");
    String[] returnValues = new String[2];

    // With no dash the whole trimmed label becomes the outcome and the action stays null. The
    // brace positions were taken from the unprefixed label, and dash 0 never lies inside them.
    if (-1 == dash) //there is no <action>-<outcome> delimiter
    {
      label = "- " + label.trim();
      dash = 0;
    }

    // A label whose last character is the dash yields both entries null. Trailing whitespace after
    // the dash does not count, so "go - " is not caught here.
    if (dash == label.length() - 1) //the string ends with the delimiter
      return returnValues;

    if (dash >= 0)
    {
      if ((actionStart != -1) && (actionEnd != -1) && (actionStart < actionEnd))
      {
        //advance past any dashes found in a method binding.
        while ((dash > actionStart) && (dash < actionEnd))
        {
          int nextDash = label.indexOf('-', dash + 1);
          if ((-1 != nextDash) && (nextDash != dash))
          {
            dash = nextDash;
          }
          else
          {
            break;
          }
        }
      }

      returnValues[1] = label.substring(dash + 1).trim();

      // A dash at index 0 leaves the action null. A blank action is also turned into null when
      // isDefined rejects it.
      if (dash > 0)
      {
        returnValues[0] = label.substring(0, dash).trim();
        if (!isDefined(returnValues[0]))
        {
          returnValues[0] = null;
        }
      }
    }

    return returnValues;
  }


  public static boolean isMethodBindingExpression(String anExpression)
  {
    if (!isDefined(anExpression))
    {
      return false;
    }

    char[] testExpr = anExpression.trim().toCharArray();
    // After trimming, the text must start with "#{" and end with "}". "#{}" passes at the minimum
    // length of 3.
    if ((testExpr.length < 3) ||
        (testExpr[0] != '#') ||
        (testExpr[1] != '{') ||
        (testExpr[testExpr.length - 1] != '}'))
    {
      return false;
    }

    return true;
  }

  /**
   * Get all of the navigation cases of all navigation rules in the config file.
   *
   * @param config
   *
   * @return <code>null</code> if there are no navigation rules for the given
   *         config file, otherwise the navigation cases found in
   *         the passed in config file.
   */
  public static List getAllNavCases (FacesConfig config) {

    // Null when the config has no rules. An empty list when rules exist but none has cases.
    ArrayList returnList  = new ArrayList ();
    List      navRules    = config.getNavigationRules ();

    if ( (null != navRules) && (!navRules.isEmpty ())) {
      Iterator         iter      = navRules.iterator ();
      NavigationRule   rule      = null;
      List             currNavCases = null;

      while (iter.hasNext ()) {
        rule = (NavigationRule) iter.next ();
        currNavCases = rule.getNavigationCases ();

        if ( (null != currNavCases) && (!currNavCases.isEmpty ())) {
          returnList.addAll (currNavCases);
        }
      }

      return returnList;
    }

    return null;
  }
}
