/*
 * Stand-in for the host IDE's diagram engine: the registrations of one diagram type (shapes,
 * drop handlers, model bridges, action receivers), made when the type's add-in initializes.
 */
package oracle.bm.diagrammer.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bm.diagrammer.DiagramConstants;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.dropHandler.BaseDropHandler;
import oracle.bm.diagrammer.resolve.BaseModelBridge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;

public class RBaseDiagramComponent
{
  private static final Map<String, RBaseDiagramComponent> sComponents = new HashMap<>();

  private final String mDiagramType;
  private final Map<String, RBaseShape> mShapes = new LinkedHashMap<>();
  private final List<String> mPaletteTypes = new ArrayList<>();
  private final Map<String, BaseDropHandler> mDropHandlers = new LinkedHashMap<>();
  private final List<BaseModelBridge> mBridges = new ArrayList<>();

  public RBaseDiagramComponent(String diagramType, boolean presentable)
  {
    mDiagramType = diagramType;
  }

  public static RBaseDiagramComponent getDiagramComponent(String diagramType)
  {
    return sComponents.get(diagramType);
  }

  /** Makes the registrations and publishes them for the diagram type. */
  public void initialize()
  {
    registerElements();
    registerDropHandlers();
    registerModelBridges();
    registerReceivers();
    sComponents.put(mDiagramType, this);
  }

  public String getDiagramType()
  {
    return mDiagramType;
  }

  public void registerElements()
  {
  }

  protected void registerDropHandlers()
  {
  }

  protected void registerModelBridges()
  {
  }

  protected void registerReceivers()
  {
  }

  /** registration is a subclass of RBaseShape with a no-argument constructor. */
  protected void registerShape(String type, Class registration, boolean onPalette)
  {
    try
    {
      mShapes.put(type, (RBaseShape) registration.getDeclaredConstructor().newInstance());
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("cannot register " + registration, e);
    }
    if (onPalette)
      mPaletteTypes.add(type);
  }

  protected void registerDropHandler(String key, BaseDropHandler handler)
  {
    mDropHandlers.put(key, handler);
  }

  protected void registerModelBridge(BaseModelBridge bridge)
  {
    mBridges.add(bridge);
  }

  /** A receiver that is a Controller carries the action out. */
  protected void registerReceiver(IdeAction action, Object receiver)
  {
    if (receiver instanceof Controller)
      action.setController((Controller) receiver);
  }

  public RBaseShape getRegisteredShape(String type)
  {
    return mShapes.get(type);
  }

  /** The type whose registration makes shapes of exactly the shape's class. */
  public String getRegisteredType(DiagramShape shape)
  {
    for (Map.Entry<String, RBaseShape> e : mShapes.entrySet())
    {
      if (e.getValue().getShapeClass() == shape.getClass())
        return e.getKey();
    }
    return null;
  }

  public List<String> getPaletteTypes()
  {
    return new ArrayList<>(mPaletteTypes);
  }

  public Collection<BaseDropHandler> getDropHandlers()
  {
    return new ArrayList<>(mDropHandlers.values());
  }

  public List<BaseModelBridge> getModelBridges()
  {
    return new ArrayList<>(mBridges);
  }

  /**
   * Starts every context menu of the diagram with the engine's own items ("Add to Diagram" and,
   * for a shape, "Remove from Diagram"); diagram types may take them out again.
   */
  public void addPopupItems(DiagramElement element, ContextMenu contextMenu, PopupMenu popupMenu)
    throws Exception
  {
    contextMenu.add(contextMenu.createMenuItem(new IdeAction(DiagramConstants.CMD_ADD_TO_DIAGRAM, "Add to Diagram...")),
                    MenuConstants.SECTION_DEFAULT);
    if (element instanceof DiagramShape)
      contextMenu.add(contextMenu.createMenuItem(new IdeAction(DiagramConstants.CMD_REMOVE_FROM_DIAGRAM, "Remove from Diagram")),
                      MenuConstants.SECTION_DEFAULT);
  }
}
