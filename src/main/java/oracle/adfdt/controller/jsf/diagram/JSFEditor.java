/*
 * Editor for the faces-config navigation diagram, built on the shared page-flow editor. It maps
 * the diagram's model node to its faces-config source node and back through Utils, and counts only
 * FacesConfigElement components as part of the source document. It picks a context-help topic from
 * the single selected shape. When an XML editor or the faces-config overview editor is in front,
 * deactivation releases the XML context's active GUI.
 */
package oracle.adfdt.controller.jsf.diagram;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.adfdt.controller.jsf.diagram.model.FacesConfigElement;
import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.adfdt.controller.jsf.diagram.shape.PageLink;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.impl.GenericDottedEdge;
import oracle.bm.diagrammer.shape.impl.UMLNoteShape;
import oracle.ide.Context;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class JSFEditor extends PageFlowEditor
{

  /**
   * Topic returned when the selection is not a single shape or the shape has no topic of its own.
   */
  private HelpInfo              mHelpInfo = new HelpInfo("f1_sfnavmod_main_html");

  private static final String   PAGE_HELP_TOPIC = "f1_sfnm_cp_page_html";
  private static final String   FACES_PAGE_HELP_TOPIC = "f1_sfnm_cp_sfpage_html";
  private static final String   PAGE_LINK_HELP_TOPIC = "f1_sfnm_cp_pagelink_html";
  private static final String   ATTACHMENT_HELP_TOPIC = "f1_sfnm_cp_attachment_html";
  private static final String   NOTE_HELP_TOPIC = "f1_sfnm_cp_note_html";
  private static final String   JSFTRANSITION_HELP_TOPIC = "f1_sfnm_cp_navcase_html";

  public JSFEditor()
  {
    super("oxd_faces");
  }

  public HelpInfo getHelpInfo()
  {
    PageFlowDiagram diagram = (PageFlowDiagram)getModelNode().getDiagram();

    // With anything but a single selection, the general diagram topic is returned.
    if (!diagram.isSingleSelection())
      return mHelpInfo;

    DiagramElement element = diagram.getSelectedElement();
    String helpTopic = null;
    // Order matters: JSFPageNode is tested before PageNode, so a JSF page that is also a PageNode
    // gets the faces page topic rather than the plain page one.
    if (element instanceof JSFPageNode)
    {
      helpTopic = FACES_PAGE_HELP_TOPIC;
    }
    else
    if (element instanceof PageLink)
    {
      helpTopic = PAGE_LINK_HELP_TOPIC;
    }
    else
    if (element instanceof JSFTransition)
    {
      helpTopic = JSFTRANSITION_HELP_TOPIC;
    }
    else if (element instanceof GenericDottedEdge)
    {
      helpTopic = ATTACHMENT_HELP_TOPIC;
    }
    else if (element instanceof PageNode)
    {
      helpTopic = PAGE_HELP_TOPIC;
    }
    else if (element instanceof UMLNoteShape)
    {
      helpTopic = NOTE_HELP_TOPIC;
    }

    // A new HelpInfo is built for each shape topic; the default one is reused.
    HelpInfo helpInfo = null;
    if (helpTopic != null)
    {
      helpInfo = new HelpInfo(helpTopic);
    }
    else
    {
      helpInfo = mHelpInfo;
    }
    return helpInfo;
  }

  /**
   * Return the source node corresponding to the model node. In the case of
   * diagrams, the returned sourceNode is the JSF primary source file.
   */
  protected XMLSourceNode getSourceNode( Project project, PageFlowModelNode modelNode )
  {
    // The model node must be a JSFModelNode for this cast to succeed.
    return Utils.getFacesConfigNode( project, (JSFModelNode)modelNode );
  }

  /**
   * Return the model node corresponding to the source node.
   */
  protected PageFlowModelNode getModelNode( Project project, XMLSourceNode sourceNode )
  {
    return Utils.getModelNode( project, (FacesConfigNode)sourceNode );
  }

  /**
   * True for any ModelComponent in the faces-config.xml representing the
   * diagram, false otherwise.
   */
  protected boolean isInSourceDocument(ModelComponent mc )
  {
    // Any other kind of component is treated as outside the faces-config document.
    return mc instanceof FacesConfigElement;
  }

  /**
   * Releases the active gui of the XML context whenever an XML editor or the
   * overview editor is active.
   */
  protected void deactivateInternal()
  {
    Context ctx = getContext();

    // The GUI is released only when another view stands in front of the diagram; otherwise nothing
    // is done.
    if (DiagramUtils.isXMLEditorActive(ctx) ||
        JSFDiagramUtils.isOverviewEditorActive(ctx))
    {
      releaseActiveGui(getXmlContext());
    }
  }

   /**
    * Typed forms of the inherited source and model node accessors.
    */
   public FacesConfigNode getFacesConfigNode()
   {
      return (FacesConfigNode) getSourceNode();
   }

   public JSFModelNode getJSFModelNode()
   {
     return (JSFModelNode) getModelNode();
   }

}
