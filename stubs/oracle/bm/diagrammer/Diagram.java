/*
 * Stand-in for the host IDE's diagram engine: a diagram of shapes, shown in views, saved to and
 * loaded from its file. It also carries out the user's gestures through the registrations of
 * its type: palette drops, drawn edges, deletes, double clicks, context menus, copy and paste.
 * No drawing and no layout.
 */
package oracle.bm.diagrammer;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.event.ShapeChangeEvent;
import oracle.bm.diagrammer.registry.RBaseDiagramComponent;
import oracle.bm.diagrammer.registry.RBaseEdge;
import oracle.bm.diagrammer.registry.RBaseNode;
import oracle.bm.diagrammer.registry.RBaseShape;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.shape.BaseDiagramEdge;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.bm.diagrammer.util.BaseShapeSet;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.bm.render.geom.MRDimension;
import oracle.bm.util.alert.CWException;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Diagram implements DiagramElementContainer, DiagramElement
{
  private final AppContext mAppContext;
  private final String mType;
  private final String mFileName;
  private final ContentMap mContents = new ContentMap(this);
  private final List<DiagramView> mViews = new ArrayList<>();
  private final List<DiagramElement> mSelection = new ArrayList<>();
  private final List<DiagramShape> mClipboard = new ArrayList<>();
  private Map<String, DiagramShape> mShapeCache;

  public Diagram(AppContext appContext, String type, String fileName)
  {
    mAppContext = appContext;
    mType = type;
    mFileName = fileName;
  }

  public AppContext getApplicationContext()
  {
    return mAppContext;
  }

  public String getType()
  {
    return mType;
  }

  public String getFileName()
  {
    return mFileName;
  }

  public Diagram getDiagram()
  {
    return this;
  }

  /** Sets the diagram up: with load, from its file. */
  public void init(boolean load)
  {
    if (load && new File(mFileName).exists())
      load();
  }

  // ---- contents

  public ContentMap getContentMap()
  {
    return mContents;
  }

  public ContentMap getContents()
  {
    return mContents;
  }

  public ShapeSet getShapeSet()
  {
    return mContents;
  }

  public ShapeSet getShape(String name)
  {
    return getShape(name, false);
  }

  /** The shapes with that name (null finds the shapes without one); includeAll adds hidden ones. */
  public ShapeSet getShape(String name, boolean includeAll)
  {
    ShapeSet result = new BaseShapeSet();
    for (Iterator it = mContents.elements(); it.hasNext(); )
    {
      DiagramShape shape = (DiagramShape) it.next();
      if (Objects.equals(name, shape.getName()) && (includeAll || shape.isVisible()))
        result.addShape(shape);
    }
    return result;
  }

  public boolean contains(ElementReference reference)
  {
    for (Iterator it = mContents.elements(); it.hasNext(); )
    {
      if (Objects.equals(reference, ((DiagramShape) it.next()).getPrimaryElement()))
        return true;
    }
    return false;
  }

  /** The shape with that diagram id, from the shape cache. */
  public Object getElementByDrUID(Object drUID)
  {
    if (mShapeCache == null)
      reloadShapeCache();
    return drUID == null ? null : mShapeCache.get(drUID.toString());
  }

  /** Rebuilds the cache of shapes by diagram id. */
  public void reloadShapeCache()
  {
    mShapeCache = new HashMap<>();
    for (Iterator it = mContents.elements(); it.hasNext(); )
    {
      DiagramShape shape = (DiagramShape) it.next();
      mShapeCache.put(shape.getDrUID(), shape);
    }
  }

  public RBaseShape getRegisteredShape(String type)
  {
    RBaseDiagramComponent component = RBaseDiagramComponent.getDiagramComponent(mType);
    return component == null || type == null ? null : component.getRegisteredShape(type);
  }

  public String getRegisteredType(DiagramShape shape)
  {
    RBaseDiagramComponent component = RBaseDiagramComponent.getDiagramComponent(mType);
    return component == null ? null : component.getRegisteredType(shape);
  }

  private RBaseShape registrationOf(DiagramElement element)
  {
    return element instanceof DiagramShape ? getRegisteredShape(getRegisteredType((DiagramShape) element)) : null;
  }

  public void addShape(DiagramShape shape, boolean notify)
  {
    if (mContents.contains(shape))
      return;
    shape.setDocument(this);
    mContents.addShape(shape);
    mShapeCache = null;
    try
    {
      shape.initShape(true, false);
    }
    catch (CWException e)
    {
      mContents.removeShapeNoNotify(shape);
      throw new IllegalStateException(e);
    }
    if (shape instanceof BaseDiagramEdge)
      ((BaseDiagramEdge) shape).connect();
    if (notify)
    {
      for (DiagramView view : new ArrayList<>(mViews))
        view.shapeAdded(new ShapeChangeEvent(ShapeChangeEvent.SHAPE_ADDED, shape));
    }
    contentsChanged();
  }

  /** Adds the shapes, each moved by offset when one is given. */
  public void addShapes(DiagramShape[] shapes, Point2D.Float offset, boolean notify) throws CWException
  {
    for (DiagramShape shape : shapes)
    {
      if (shape == null)
        throw new CWException("no shape to add");
      if (offset != null)
        shape.adjustOffset(offset.x, offset.y);
      addShape(shape, notify);
    }
  }

  public void removeShape(DiagramShape shape) throws CWException
  {
    removeShape(shape, true);
  }

  /** Takes the shape off the diagram; the edges at a node go with it. */
  public void removeShape(DiagramShape shape, boolean notify)
  {
    if (shape instanceof EdgeTargetElement)
    {
      EdgeTargetElement node = (EdgeTargetElement) shape;
      for (DiagramEdge edge : node.getSrcEdges())
        removeShape(edge, notify);
      for (DiagramEdge edge : node.getDstEdges())
        removeShape(edge, notify);
    }
    mContents.removeShapeNoNotify(shape);
    mSelection.remove(shape);
    mShapeCache = null;
    if (notify)
    {
      for (DiagramView view : new ArrayList<>(mViews))
        view.shapeRemoved(new ShapeChangeEvent(ShapeChangeEvent.SHAPE_REMOVED, shape));
    }
    contentsChanged();
  }

  /** A shape told the diagram that it changed. */
  public void shapeChanged(DiagramShape shape)
  {
    contentsChanged();
  }

  /** Called whenever a shape is added, removed or changed. */
  protected void contentsChanged()
  {
  }

  // ---- selection and views

  public void setSelection(DiagramElement[] elements)
  {
    mSelection.clear();
    for (DiagramElement e : elements)
      mSelection.add(e);
  }

  public DiagramElement[] getSelection()
  {
    return mSelection.toArray(new DiagramElement[0]);
  }

  public DiagramElement getSelectedElement()
  {
    return mSelection.isEmpty() ? null : mSelection.get(0);
  }

  public boolean isSingleSelection()
  {
    return mSelection.size() == 1;
  }

  public void redraw()
  {
    for (DiagramView view : new ArrayList<>(mViews))
      view.repaint();
  }

  void addView(DiagramView view)
  {
    mViews.add(view);
  }

  public List<DiagramView> getViews()
  {
    return new ArrayList<>(mViews);
  }

  /** The diagram type's texts live in res.DiagramResource beside the diagram class. */
  public String getResourceText(String key)
  {
    try
    {
      return ResourceBundle.getBundle(getClass().getPackage().getName() + ".res.DiagramResource",
                                      Locale.getDefault(), getClass().getClassLoader()).getString(key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  // ---- gestures

  private static Frame modalFrame()
  {
    return GraphicsEnvironment.isHeadless() ? null : Ide.getMainWindow();
  }

  /** A shape of the registered type dropped from the palette at the point. */
  public DiagramShape createFromPalette(String type, Point2D.Float point) throws Exception
  {
    RBaseShape registration = getRegisteredShape(type);
    if (!(registration instanceof RBaseNode) || !((RBaseNode) registration).isThisAValidContext(this))
      return null;
    RBaseNode rn = (RBaseNode) registration;
    DiagramNode node = rn.createNode(modalFrame(), false, this);
    if (node == null)
      return null;
    MRDimension size = rn.getDefaultSize(rn.getShapeStates(mType)[0]);
    node.getDisplayData().setProperty("width", Float.toString(size.getWidth()));
    node.getDisplayData().setProperty("height", Float.toString(size.getHeight()));
    if (point != null)
      node.adjustOffset(point.x, point.y);
    addShape(node, true);
    return node;
  }

  /** An edge of the registered type drawn from source to destination; null when refused. */
  public DiagramEdge drawEdge(String type, EdgeTargetElement source, EdgeTargetElement destination)
    throws Exception
  {
    RBaseShape registration = getRegisteredShape(type);
    if (!(registration instanceof RBaseEdge))
      return null;
    RBaseEdge re = (RBaseEdge) registration;
    if (!re.isValidSource(source) || !re.isValidConnection(source, destination))
      return null;
    if (!re.isDuplicatableBetweenEnd())
    {
      for (DiagramEdge e : source.getSrcEdges())
      {
        if (e.getDstNode() == destination && e.getClass() == re.getShapeClass())
          return null;
      }
    }
    DiagramEdge edge = re.createEdge(false, new EdgeContextImpl(this, source, destination));
    if (edge != null)
      addShape(edge, true);
    return edge;
  }

  /** Deletes the elements that their registrations let go; destroy also deletes what they stand for. */
  public void removeElements(DiagramElement[] elements, boolean destroy) throws Exception
  {
    ShapeSet selection = new BaseShapeSet();
    for (DiagramElement e : elements)
      selection.addShape((DiagramShape) e);
    for (DiagramElement e : elements)
    {
      RBaseShape registration = registrationOf(e);
      if (mContents.contains(e) && registration != null && registration.isRemovableFromContext(selection, e, destroy))
        registration.removeElement(e, destroy, false);
    }
  }

  /** A double click on the element. */
  public void editContents(DiagramElement element) throws Exception
  {
    RBaseShape registration = registrationOf(element);
    if (registration != null)
      registration.editContents(modalFrame(), element);
  }

  /** The context menu of an element (a shape, or the diagram itself); a shape is selected first. */
  public ContextMenu showContextMenu(DiagramElement element) throws Exception
  {
    if (element instanceof DiagramShape)
      setSelection(new DiagramElement[] { element });
    ContextMenu menu = new ContextMenu(new Context(mAppContext.getContext()));
    PopupMenu popup = new PopupMenu();
    RBaseDiagramComponent.getDiagramComponent(mType).addPopupItems(element, menu, popup);
    RBaseShape registration = registrationOf(element);
    if (registration != null)
      registration.addPopupItems(element, menu, popup);
    return menu;
  }

  /** Puts the copyable elements on the clipboard; an edge goes only together with both its ends. */
  public void copy(DiagramElement[] elements)
  {
    ShapeSet selection = new BaseShapeSet();
    for (DiagramElement e : elements)
      selection.addShape((DiagramShape) e);
    mClipboard.clear();
    for (DiagramElement e : elements)
    {
      RBaseShape registration = registrationOf(e);
      boolean ends = !(e instanceof DiagramEdge) || selection.contains(((DiagramEdge) e).getSrcNode()) &&
                                                   selection.contains(((DiagramEdge) e).getDstNode());
      if (ends && registration != null && registration.isCopyableFromContext(selection, e))
        mClipboard.add((DiagramShape) e);
    }
  }

  public List<DiagramShape> getClipboard()
  {
    return new ArrayList<>(mClipboard);
  }

  /** Makes new shapes for the clipboard's elements through their registrations: nodes, then edges. */
  public List<DiagramShape> paste() throws Exception
  {
    List<DiagramShape> pasted = new ArrayList<>();
    for (int pass = 0; pass < 2; pass++)
    {
      for (DiagramShape original : new ArrayList<>(mClipboard))
      {
        RBaseShape registration = registrationOf(original);
        if (registration == null || !registration.isPasteable(original))
          continue;
        DiagramShape shape = null;
        if (pass == 0 && registration instanceof RBaseNode)
          shape = ((RBaseNode) registration).createNode(original.getPrimaryElement(), this);
        else if (pass == 1 && registration instanceof RBaseEdge)
          shape = ((RBaseEdge) registration).createEdge(original.getPrimaryElement(), new EdgeContextImpl(this, null, null));
        if (shape != null)
        {
          Point2D.Float at = original.getLocation();
          shape.adjustOffset(at.x + 20, at.y + 20);
          addShape(shape, true);
          pasted.add(shape);
        }
      }
    }
    return pasted;
  }

  /** Adds the shapes that the diagram's registration makes for dropped objects. */
  public List<DiagramShape> addDroppedObjects(List objects) throws Exception
  {
    List<DiagramShape> added = new ArrayList<>();
    oracle.bm.diagrammer.registry.RegisteredDiagramAddin registration =
      oracle.bm.addinUtil.ModelAddin.getRegisteredDiagram(mType);
    for (Object o : objects)
    {
      DiagramShape shape = registration.createDroppedShape(mAppContext.getProject(), this, o);
      if (shape != null && !mContents.contains(shape))
      {
        addShape(shape, true);
        added.add(shape);
      }
    }
    return added;
  }

  // ---- file

  /** Writes each shape's type, display data and references to the diagram's file. */
  public void save() throws IOException
  {
    try
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element root = doc.createElement("diagram");
      root.setAttribute("type", mType);
      doc.appendChild(root);
      for (Iterator it = mContents.elements(); it.hasNext(); )
      {
        DiagramShape shape = (DiagramShape) it.next();
        String type = getRegisteredType(shape);
        if (type == null)
          continue;
        shape.storeGraphicalData();
        Element e = doc.createElement("shape");
        e.setAttribute("type", type);
        InfoMap data = shape.getDisplayData();
        for (String key : data.keys())
        {
          Object value = data.getProperty(key);
          Element p = doc.createElement(value instanceof ElementReference ? "reference" : "property");
          p.setAttribute("name", key);
          if (value instanceof ElementReference)
          {
            p.setAttribute("type", ((ElementReference) value).getType());
            p.setAttribute("id", String.valueOf(((ElementReference) value).getReferenceID()));
          }
          else
            p.setAttribute("value", String.valueOf(value));
          e.appendChild(p);
        }
        root.appendChild(e);
      }
      File file = new File(mFileName);
      if (file.getParentFile() != null)
        file.getParentFile().mkdirs();
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.transform(new DOMSource(doc), new StreamResult(file));
    }
    catch (Exception e)
    {
      throw new IOException("cannot save " + mFileName, e);
    }
  }

  /** Rebuilds the shapes of the file with their registered shape classes, then restores them. */
  protected void load()
  {
    try
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(mFileName));
      NodeList shapes = doc.getDocumentElement().getElementsByTagName("shape");
      List<DiagramShape> loaded = new ArrayList<>();
      for (int i = 0; i < shapes.getLength(); i++)
      {
        Element e = (Element) shapes.item(i);
        RBaseShape registration = getRegisteredShape(e.getAttribute("type"));
        if (registration == null)
          continue;
        InfoMap data = new InfoMap();
        NodeList props = e.getChildNodes();
        for (int j = 0; j < props.getLength(); j++)
        {
          if (!(props.item(j) instanceof Element))
            continue;
          Element p = (Element) props.item(j);
          data.setProperty(p.getAttribute("name"), "reference".equals(p.getTagName())
            ? ElementReference.createElementReference(p.getAttribute("id"), p.getAttribute("type"))
            : p.getAttribute("value"));
        }
        DiagramShape shape =
          (DiagramShape) registration.getShapeClass().getConstructor(InfoMap.class).newInstance(data);
        shape.setDocument(this);
        mContents.addShape(shape);
        loaded.add(shape);
      }
      reloadShapeCache();
      for (DiagramShape shape : loaded)
      {
        if (shape instanceof BaseDiagramEdge)
        {
          BaseDiagramEdge edge = (BaseDiagramEdge) shape;
          edge.setEnds((EdgeTargetElement) getElementByDrUID(edge.getSrcDrUID()),
                       (EdgeTargetElement) getElementByDrUID(edge.getDstDrUID()));
        }
      }
      for (DiagramShape shape : loaded)
      {
        if (!(shape instanceof DiagramEdge))
          shape.restoreGraphicalData();
      }
      for (DiagramShape shape : loaded)
      {
        if (shape instanceof DiagramEdge)
          shape.initShape(false, false);
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot load " + mFileName, e);
    }
  }

  private static class EdgeContextImpl implements RegisteredEdge.EdgeContext
  {
    private final DiagramElementContainer mParent;
    private final EdgeTargetElement mSource;
    private final EdgeTargetElement mDestination;

    EdgeContextImpl(DiagramElementContainer parent, EdgeTargetElement source, EdgeTargetElement destination)
    {
      mParent = parent;
      mSource = source;
      mDestination = destination;
    }

    public DiagramElementContainer getParentContext()
    {
      return mParent;
    }

    public EdgeTargetElement getSourceElement()
    {
      return mSource;
    }

    public EdgeTargetElement getDestinationElement()
    {
      return mDestination;
    }

    public Frame getModalContext()
    {
      return modalFrame();
    }
  }
}
