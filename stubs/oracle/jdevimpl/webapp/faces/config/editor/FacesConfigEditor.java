/* Stand-in for the host IDE: the overview/source editor of a faces-config node. */
package oracle.jdevimpl.webapp.faces.config.editor;

import oracle.ide.editor.Editor;

public class FacesConfigEditor extends Editor
{
  public FacesConfigEditor()
  {
  }
}
