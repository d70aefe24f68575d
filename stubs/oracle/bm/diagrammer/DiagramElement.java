/* Stand-in for the host IDE's diagram engine: anything on a diagram (shapes, and the diagram itself). */
package oracle.bm.diagrammer;

public interface DiagramElement
{
  Diagram getDiagram();
}
