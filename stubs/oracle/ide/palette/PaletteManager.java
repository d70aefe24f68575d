/* Stand-in for the host IDE: the component palette; it records the page it shows. */
package oracle.ide.palette;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.editor.Editor;

public class PaletteManager
{
  private static final PaletteManager sInstance = new PaletteManager();
  private final List<PaletteDisplayableListener> mListeners = new ArrayList<>();
  private String mShownPage;

  public static PaletteManager getPaletteManager()
  {
    return sInstance;
  }

  public void addPaletteDisplayableListener(PaletteDisplayableListener listener)
  {
    mListeners.add(listener);
  }

  public void showPalettePage(String name)
  {
    mShownPage = name;
  }

  public String getShownPage()
  {
    return mShownPage;
  }

  /** Called when an editor is shown: the listeners pick the page. */
  public void editorShown(Context context, Editor editor)
  {
    for (PaletteDisplayableListener l : new ArrayList<>(mListeners))
      l.paletteDisplayed(context, editor);
  }
}
