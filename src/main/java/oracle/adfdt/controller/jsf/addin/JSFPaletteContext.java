/*
 * Palette context that shows its page only when the selected node is a faces-config file or a
 * diagram model node and the active editor is the JSF diagram editor.
 */
package oracle.adfdt.controller.jsf.addin;

import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.JSFModelNode;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.model.Node;
import oracle.ide.palette.PaletteContext;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class JSFPaletteContext extends PaletteContext
{ 
  public JSFPaletteContext()
  {
    super();
  }
  
  public boolean canShowPage(Context ctx)
  {
    boolean canShow = false;
    
    Node selectedNode = ctx.getNode();
    
    if(selectedNode instanceof FacesConfigNode || selectedNode instanceof JSFModelNode)
    {
      // A faces-config file open in another editor, such as its XML view, still gives false.
      Editor activeEditor = getEditor(ctx);
      if(activeEditor instanceof JSFEditor)
      {
        canShow = true; 
      }
    }
    
    return canShow;
  }

}
