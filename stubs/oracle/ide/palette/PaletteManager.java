/*
 * Stand-in for the host IDE: the component palette; it records the page it shows. A page may
 * have a registered context, which is asked about the shown editor's context before the page shows.
 */
package oracle.ide.palette;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.editor.Editor;

public class PaletteManager
{
  private static final PaletteManager sInstance = new PaletteManager();
  private final List<PaletteDisplayableListener> mListeners = new ArrayList<>();
  private final Map<String, PaletteContext> mPageContexts = new HashMap<>();
  private String mShownPage;
  private Context mContext;

  public static PaletteManager getPaletteManager()
  {
    return sInstance;
  }

  public void addPaletteDisplayableListener(PaletteDisplayableListener listener)
  {
    mListeners.add(listener);
  }

  /** The palette context asked before the named page shows. */
  public void registerPaletteContext(String name, PaletteContext context)
  {
    mPageContexts.put(name, context);
  }

  /** Shows the page, or none when the page's registered context refuses the current context. */
  public void showPalettePage(String name)
  {
    PaletteContext pageContext = mPageContexts.get(name);
    mShownPage = pageContext == null || pageContext.canShowPage(mContext) ? name : null;
  }

  public String getShownPage()
  {
    return mShownPage;
  }

  /** Called when an editor is shown: the listeners pick the page. */
  public void editorShown(Context context, Editor editor)
  {
    mContext = context;
    for (PaletteDisplayableListener l : new ArrayList<>(mListeners))
      l.paletteDisplayed(context, editor);
  }
}
