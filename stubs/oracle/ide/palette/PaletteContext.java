/* Stand-in for the host IDE: decides whether a palette page can be shown in a context. */
package oracle.ide.palette;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;

public class PaletteContext
{
  public boolean canShowPage(Context context)
  {
    return true;
  }

  /** The editor in front, which the palette serves. */
  public Editor getEditor(Context context)
  {
    return EditorManager.getEditorManager().getCurrentEditor();
  }
}
