/* Stand-in for the host IDE's diagram engine: the diagram's popup menu, shown through a ContextMenu. */
package oracle.bm.diagrammer.ui;

public class PopupMenu
{
}
