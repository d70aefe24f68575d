/* Stand-in for the host IDE: told when the palette is displayed for an editor. */
package oracle.ide.palette;

import oracle.ide.Context;
import oracle.ide.editor.Editor;

public interface PaletteDisplayableListener
{
  void paletteDisplayed(Context context, Editor editor);
}
