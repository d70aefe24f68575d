/*
 * Registers one page-flow diagram type. Each instance puts itself in a static map under its type
 * as it is constructed, so getRegistration returns the last one built for that type. The
 * RegisteredDiagramAddin methods forward to protected hooks that a subclass overrides. Diagrams
 * and views are built by reflection from the classes those hooks return.
 */
package oracle.adfdt.controller.diagram.registry;

import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowDiagramView;
import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.registry.RBaseDiagramComponent;
import oracle.bm.diagrammer.registry.RegisteredDiagramAddin;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.model.Project;

/**
 * Registration of a page-flow diagram type: the classes of its diagram, view, editor and model
 * node, its shape registrations, its preferences and the shapes made for dropped objects.
 * Registrations are kept by diagram type.
 */
public class RPageFlowDiagram implements RegisteredDiagramAddin
{
  /**
   * Shared by all instances and not synchronized; registering a type again replaces the earlier
   * entry.
   */
  private static final Map sRegistrations = new HashMap();
  private final String mDiagramType;
  private RBaseDiagramComponent mDiagramComponent;

  public RPageFlowDiagram(String diagramType)
  {
    mDiagramType = diagramType;
    sRegistrations.put(diagramType, this);
  }

  public static RPageFlowDiagram getRegistration(String diagramType)
  {
    return (RPageFlowDiagram) sRegistrations.get(diagramType);
  }

  protected RBaseDiagramComponent getBaseDiagramComponent()
  {
    return new RBaseDiagramComponent(mDiagramType, true);
  }

  protected Class getDiagramViewClass()
  {
    return PageFlowDiagramView.class;
  }

  protected Class getDiagramClass()
  {
    return PageFlowDiagram.class;
  }

  protected Class getEditorClass()
  {
    return PageFlowEditor.class;
  }

  protected Class getModelNodeClass()
  {
    return PageFlowModelNode.class;
  }

  public Object getPreferencesUIForDiagram()
  {
    return null;
  }

  protected boolean canBeDroppedOnDiagram(Object element)
  {
    return DiagramUtils.canBeDroppedOnDiagram(element);
  }

  protected DiagramShape createShapeFromDroppedElement(Project project, PageFlowDiagram diagram, Object element)
    throws Exception
  {
    return null;
  }

  /** A new diagram of the type, shown in the application context and kept in the file. */
  public PageFlowDiagram createDiagram(AppContext appContext, String fileName)
  {
    try
    {
      // The diagram class needs a public constructor taking (AppContext, String, String); the
      // second argument is the diagram type and the third the file name. getConstructor finds only
      // public constructors, and failures become IllegalStateException.
      return (PageFlowDiagram) getDiagramClass().getConstructor(AppContext.class, String.class, String.class)
                                                 .newInstance(appContext, mDiagramType, fileName);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public DiagramView createDiagramView(Diagram diagram)
  {
    try
    {
      // The view class needs a public constructor taking a single Diagram.
      return (DiagramView) getDiagramViewClass().getConstructor(Diagram.class).newInstance(diagram);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  // ---- RegisteredDiagramAddin

  public String getDiagramType()
  {
    return mDiagramType;
  }

  /**
   * Made once on first request and cached; synchronized so that concurrent callers get the same
   * component.
   */
  public synchronized RBaseDiagramComponent getDiagramComponent()
  {
    if (mDiagramComponent == null)
      mDiagramComponent = getBaseDiagramComponent();
    return mDiagramComponent;
  }

  public Class getModelNodeType()
  {
    return getModelNodeClass();
  }

  public Class getEditorType()
  {
    return getEditorClass();
  }

  public Object getPreferencesUI()
  {
    return getPreferencesUIForDiagram();
  }

  public DiagramShape createDroppedShape(Project project, Diagram diagram, Object element) throws Exception
  {
    // Elements the check rejects give null without calling the hook; accepted ones require the
    // diagram to be a PageFlowDiagram, or the cast throws ClassCastException.
    return canBeDroppedOnDiagram(element) ? createShapeFromDroppedElement(project, (PageFlowDiagram) diagram, element)
                                          : null;
  }
}
