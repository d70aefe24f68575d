/*
 * Static helpers for the JSF page-flow diagram: finding the page file behind a diagram shape,
 * telling whether the diagram itself is in front, labelling shapes, and stepping in when a large
 * faces-config file is opened. Page lookup is the core. addRunAndDebugToContextMenu resolves a
 * PageNode's path through getPageNode, which resolves it against the project's HTML root and can
 * launch the page wizard when the page is missing. isJSFDiagramShowing builds on
 * isOverviewEditorActive and the inherited XML-editor check. handleOpenLargeDiagram counts
 * navigation cases and lets the user open the source editor instead of the diagram.
 */
package oracle.adfdt.controller.jsf.diagram;

import java.net.URL;
import java.util.List;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.jsf.JSFArb;
import oracle.adfdt.controller.jsf.JSFConstants;
import oracle.adfdt.controller.jsf.addin.AddinArb;
import oracle.adfdt.controller.jsf.diagram.model.FacesConfigElement;
import oracle.adfdt.controller.jsf.diagram.model.JSFModel;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bm.diagrammer.DiagramElement;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.Debugger;
import oracle.ide.util.Assert;
import oracle.ide.view.View;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;

public abstract class JSFDiagramUtils extends DiagramUtils
{

  public static void addRunAndDebugToContextMenu(ContextMenu popup, Context context, DiagramElement element)
  {
    // Without a debugger the menu is left unchanged.
    Debugger debugger = Debugger.getDebugger();

    if (debugger != null)
    {
      Node page = null;
      if (element instanceof PageNode)
      {
        PageNode pageNode = (PageNode)element;
        // The leading slash is dropped so getPageNode resolves the path relative to the HTML root;
        // for example "/home.jsp" becomes "home.jsp".
        String path = pageNode.getPagePath();
        if (path != null && path.charAt(0) == '/')
          path = path.substring(1);
        // create is false, so building a context menu never launches the page wizard.
        page = getPageNode((PageFlowDiagram)element.getDiagram(), path, false);
      }

      // A shape that is not a PageNode, or a page with no file or an empty JSP, gets no run or
      // debug entries.
      if (page == null) return;

      // A copy of the context is pointed at the page so the debugger sees the page, not the
      // diagram, as node and selection.
      Context newContext = new Context(context);
      newContext.setNode(page);
      newContext.setSelection(new Element[] {page});
      debugger.addRunAndDebugToContextMenu(popup, newContext);
    }
  }

  public static boolean canBeDroppedOnDiagram(Object element)
  {
    // Only JSP source nodes that pass the base check are accepted, and anything that is also a
    // FacesConfigElement is excluded.
    if (DiagramUtils.canBeDroppedOnDiagram(element) &&
        element instanceof JspSourceNode &&
        !(element instanceof FacesConfigElement))
    {
      return true;
    }
    return false;
  }

  /**
   * Passes -1 so the page type is derived from the path, and turns any exception into a printed
   * stack trace and a null result.
   */
  public static TextNode getPageNode(PageFlowDiagram diagram,
                                     String         path,
                                     boolean        create)
  {
    try
    {
      return getPageNode(diagram, path, create, -1);
    }
    catch (Exception ex)
    {
      Assert.printStackTrace(ex);
      return null;
    }
  }

  public static TextNode getPageNode(PageFlowDiagram diagram,
                                     String         path,
                                     boolean        create,
                                     /*
                                      * -1 means the page type is derived from the path.
                                      */
                                     int            pageType) throws Exception
  {
    URL url = null;
    TextNode node = null;
    // The project comes from the diagram's editor, not from the active project.
    Project project = diagram.getApplicationContext().getProject();
    // Anything after '?' is a query string and not part of the file name; for example
    // "home.jsp?id=3" is looked up as "home.jsp".
    int questionMarkIndex = path.indexOf('?');
    if (questionMarkIndex == -1)
    {
      // There is no question mark in the path;
      // look for a plain page with the given path.
      questionMarkIndex = path.length();
    }

    String lookupPath = path.substring(0, questionMarkIndex);

    URL htmlRoot = CommonUtils.getHtmlRootDirectory(project);
    url = URLFactory.newURL(htmlRoot, lookupPath);

    // find returns only a node the factory already knows, and findOrCreate runs only when the file
    // is on disk, so no node is made for a page that does not exist.
    boolean exists = URLFileSystem.exists(url);
    node = (TextNode)NodeFactory.find(url);

    if (node == null && exists)
    {
      node = (TextNode)NodeFactory.findOrCreate(url);
    }

// Check for an empty JSP
// In this case treat it as non-existent
    if (node != null &&
        node instanceof JspSourceNode &&
        node.hasEmptyTextBuffer())
    {
      node = null;
    }

    // With create set, a missing or empty page launches the page wizard on the URL computed above.
    if (create && node == null)
    {
      // When the caller passed -1, the type is derived from the full path, query string included.
      pageType = ( pageType == -1) ? CommonUtils.getPageType(path) : pageType;
      String urlString = CommonUtils.invokePageWizard(((JSFModel)diagram.getModel()).getFacesConfigNode(),
                                                      diagram.getApplicationContext().getContext(),
                                                      url.toString(),
                                                      pageType);

      // If the wizard returns no URL, no page was created and null is returned.
      if (urlString == null)
        return null;

      URL newPageNodeURL = URLFactory.newURL(urlString);

      // The wizard may settle on a different URL than the one passed in, so the node is looked up
      // by the URL it returned.
      node = (TextNode)NodeFactory.find(newPageNodeURL);
    }

    return node;
  }

  /**
   * Returns true if the last active view is a visible faces-config overview
   * editor on the context's node.
   */
  public static boolean isOverviewEditorActive(Context context)
  {
    View view = Ide.getMainWindow().getLastActiveView();
    Editor editor = null;
    Node doc = context.getNode();

    if (view != null && view instanceof Editor)
    {
      editor = (Editor)view;

      // The node must be the very instance the editor shows; an overview editor on another
      // faces-config file does not count.
      if ((doc == editor.getContext().getNode()) &&
          (doc instanceof XMLSourceNode) &&
          (editor instanceof FacesConfigEditor) &&
          ((FacesConfigEditor)editor).isVisible())
      {
        return true;
      }

      return false;
    }

    return false;
  }

  public static final boolean isJSFDiagramShowing(JSFDiagram diagram)
  {
    if (diagram == null)
      return false;

    // A diagram's application context is treated as its JSFEditor.
    JSFEditor editor = (JSFEditor)diagram.getApplicationContext();

    // make sure that neither an XML editor nor the overview editor is
    // active in front of the real diagram
    if (editor != null &&
        editor.isVisible() &&
        !DiagramUtils.isXMLEditorActive(editor.getContext()) &&
        !isOverviewEditorActive(diagram.getApplicationContext().getContext()))
    {
      return true;
    }
    return false;
  }

  public static String getPresentationName(String shapeType)
  {
    // Base-class names take precedence; the JSF labels fill in only for the two JSF shape types,
    // and any other type returns the base result unchanged.
    String presentationName =
       DiagramUtils.getPresentationName(shapeType);
    if (CommonUtils.isDefined(presentationName))
      return presentationName;

    if ("JSFPage".equals(shapeType))
        presentationName = JSFArb.getString( JSFArb.JSF_PAGE_SHAPE );
    else if ("JSFTransition".equals(shapeType))
        presentationName = JSFArb.getString( JSFArb.JSF_TRANSITION_SHAPE );

    return presentationName;
  }

  /**
    * May be called by application context implementations to give user right to
    * open a large diagram in the diagrammer or the source XML editor.
    * @param context Application context where the action originates.
    * @param node Node to be opened.
    * @return true - caller need NOT do any more processing.
    */
  public static boolean handleOpenLargeDiagram( Context context, Node node )
  {
    // With no node given, the context's node is used; if that is null too, the method returns
    // false.
    if(null == node)
      node = context.getNode();
    boolean ret = false;
    // The prompt is skipped when a page flow editor is already open on the file.
    if ((null != node) && (node instanceof FacesConfigNode) && !isPageFlowEditorOpen((FacesConfigNode)node))
    {
        FacesConfigNode configNode = (FacesConfigNode)node;
        String recentEditor = getRecentEditor( configNode );
        // The prompt is offered only when no editor is recorded for the file, or the last one was
        // the diagram editor or this addin.
        if( null == recentEditor || JSFEditor.class.getName().equals(recentEditor) || JSFModelAddin.class.getName().equals(recentEditor))
        {
            int numNavCases = 0;
            Project project = Ide.getActiveProject();
            // Cases are counted in the faces config as the active project sees it; a null or empty
            // list leaves the count at zero.
            List navCases = Utils.getAllNavCases(configNode.getFacesConfig(project));
            if(null != navCases && !navCases.isEmpty())
                numNavCases = navCases.size();
            // a diagram with more than 80 navigation cases counts as large
            if( numNavCases > JSFConstants.NAV_CASE_LIMIT_FOR_DIAGRAM )
            {
            int conf = MessageDialog.confirmOrCancel( Ide.getMainWindow(), AddinArb.format( AddinArb.OPEN_SOURCE_CONFIRM_TEXT, URLFileSystem.getFileName( configNode.getURL() ), "" + numNavCases), AddinArb.getString( AddinArb.OPEN_SOURCE_CONFIRM_TITLE ), null);
            // Result 1 opens the faces-config source editor and returns true; -1 returns true
            // without opening anything; any other result returns whatever openDiagram reports.
            if(conf == 1)
            {
                // open xml view return true
                EditorManager editorManager = EditorManager.getEditorManager();
                Context ctxForEditorOpen = context;
                // The editor must open on the faces-config node, so when the context points
                // elsewhere a copy is pointed at it.
                if(!(context.getNode() instanceof FacesConfigNode))
                {
                    ctxForEditorOpen = new Context(context);
                    ctxForEditorOpen.setNode(configNode);
                }
                editorManager.openEditor(new OpenEditorOptions(ctxForEditorOpen, FacesConfigEditor.class));
                ret = true;
            } else
            if(conf == -1)
                ret = true;
            else
                ret = DiagramUtils.openDiagram(configNode);
            }
        }
    }
    // False means the file was not eligible or not large, and the caller should go on opening it
    // as usual.
    return ret;
  }



}
