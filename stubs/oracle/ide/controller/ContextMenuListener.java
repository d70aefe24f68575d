/* Stand-in for the host IDE: adds to the context menus of the nodes it is registered for. */
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener
{
  void menuWillShow(ContextMenu contextMenu);

  void menuWillHide(ContextMenu contextMenu);

  /** True when the listener carried out the default action itself. */
  boolean handleDefaultAction(Context context);
}
