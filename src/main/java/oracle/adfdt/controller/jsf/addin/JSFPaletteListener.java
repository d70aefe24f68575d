/*
 * Switches the component palette when one is displayed for a faces-config file: the diagram page
 * for the JSF diagram editor, the faces-config structure page for any other editor.
 */
package oracle.adfdt.controller.jsf.addin;

import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.palette.PaletteDisplayableListener;
import oracle.ide.palette.PaletteManager;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class JSFPaletteListener implements PaletteDisplayableListener
{
	
  public JSFPaletteListener()
  {
    super();
  }
  
  public void paletteDisplayed(Context ctx,Editor editor)
  {
    // For any other node the palette is left as it is.
    if(ctx.getNode() instanceof FacesConfigNode)
    {
      if(editor instanceof JSFEditor)
      {
        PaletteManager.getPaletteManager().showPalettePage(JSF_NAVIGATION_DIAGRAM);
      }
      else
      {
        PaletteManager.getPaletteManager().showPalettePage(JSF_STRUCTURE);
      }          
    }
  }

  private static final String JSF_STRUCTURE = FacesConfigAddin.getTranslatedString("GRAMMAR_NAME");
  /**
   * A literal, so this page name is the same in every locale, unlike JSF_STRUCTURE.
   */
  private static final String JSF_NAVIGATION_DIAGRAM = "JSF Navigation Diagram";
}
