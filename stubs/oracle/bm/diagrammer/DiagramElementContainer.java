/* Stand-in for the host IDE's diagram engine: what shapes are created in. */
package oracle.bm.diagrammer;

public interface DiagramElementContainer
{
  Diagram getDiagram();
}
