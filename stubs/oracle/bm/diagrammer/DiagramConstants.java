/* Stand-in for the host IDE's diagram engine: command ids of the diagram's context menu. */
package oracle.bm.diagrammer;

public interface DiagramConstants
{
  /** "Remove from Diagram", offered for every shape. */
  int CMD_REMOVE_FROM_DIAGRAM = 56;
  /** "Add to Diagram", offered on every diagram. */
  int CMD_ADD_TO_DIAGRAM = 57;
}
