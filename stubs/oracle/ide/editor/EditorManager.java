/*
 * Stand-in for the host IDE: opens editors. Add-ins register the node classes they edit and
 * preferred layout listeners; opening an editor creates it (or reuses the open one of that
 * class on that node), opens and activates it, deactivates the previous one and tells the
 * palette.
 */
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.FileOpenHistory;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Node;
import oracle.ide.palette.PaletteManager;

public class EditorManager
{
  private static final EditorManager sInstance = new EditorManager();

  private final Map<Class, Object> mAddins = new LinkedHashMap<>();
  private final List<Object[]> mLayoutListeners = new ArrayList<>();
  private final Map<Class, Layout> mLayouts = new LinkedHashMap<>();
  private final Set<Class> mInitialized = new HashSet<>();
  private final List<Editor> mEditors = new ArrayList<>();
  private Editor mCurrent;

  public static EditorManager getEditorManager()
  {
    return sInstance;
  }

  /** addin provides getEditorClass(), the default editor for nodes of the given classes. */
  public void register(Object addin, Class[] nodeClasses)
  {
    for (Class c : nodeClasses)
      mAddins.put(c, addin);
  }

  public void registerPreferredLayoutListener(Class nodeClass, Class editorClass, String name,
                                              PreferredLayoutListener listener)
  {
    mLayoutListeners.add(new Object[] { nodeClass, editorClass, name, listener });
  }

  /** The layout that the preferred layout listeners set up for the editor class, if any. */
  public Layout getLayout(Class editorClass)
  {
    return mLayouts.get(editorClass);
  }

  public Editor getCurrentEditor()
  {
    return mCurrent;
  }

  public List<Editor> getEditors()
  {
    return new ArrayList<>(mEditors);
  }

  /** The editor class registered for the node's class; the plain Editor otherwise. */
  public Class getDefaultEditorClass(Node node)
  {
    for (Map.Entry<Class, Object> e : mAddins.entrySet())
    {
      if (e.getKey().isInstance(node))
      {
        try
        {
          return (Class) e.getValue().getClass().getMethod("getEditorClass").invoke(e.getValue());
        }
        catch (ReflectiveOperationException ex)
        {
          throw new IllegalStateException(ex);
        }
      }
    }
    return Editor.class;
  }

  public Editor openEditor(OpenEditorOptions options)
  {
    Context context = options.getContext();
    Node node = context.getNode();
    Class editorClass = options.getEditorClass() != null ? options.getEditorClass() : getDefaultEditorClass(node);
    Editor editor = null;
    for (Editor e : mEditors)
    {
      if (e.getClass() == editorClass && e.getContext().getNode() == node)
        editor = e;
    }
    if (editor == null)
    {
      try
      {
        editor = (Editor) editorClass.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
      editor.setContext(new Context(context));
      editor.open();
      mEditors.add(editor);
      FileOpenHistory.getInstance().addHistory(node);
      firePreferredLayout(node, editorClass);
    }
    activate(editor);
    return editor;
  }

  /** Brings an open editor to the front: the previous one is deactivated. */
  public void activate(Editor editor)
  {
    if (mCurrent != null && mCurrent != editor)
      mCurrent.deactivate();
    mCurrent = editor;
    editor.activate();
    Ide.setLastActiveView(editor);
    PaletteManager.getPaletteManager().editorShown(editor.getContext(), editor);
  }

  public void closeEditor(Editor editor)
  {
    editor.close();
    mEditors.remove(editor);
    if (mCurrent == editor)
      mCurrent = null;
  }

  private void firePreferredLayout(Node node, Class editorClass)
  {
    for (Object[] reg : mLayoutListeners)
    {
      if (((Class) reg[0]).isInstance(node) && reg[1] == editorClass)
      {
        PreferredLayoutListener listener = (PreferredLayoutListener) reg[3];
        PreferredLayoutEvent event = new PreferredLayoutEvent(mLayouts.computeIfAbsent(editorClass, k -> new Layout()));
        if (mInitialized.add(editorClass))
          listener.onInitializeLayout(event);
        else
          listener.onPreferredLayoutActivate(event);
      }
    }
  }
}
