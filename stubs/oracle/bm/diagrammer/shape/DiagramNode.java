/* Stand-in for the host IDE's diagram engine: a node shape, found by its name. */
package oracle.bm.diagrammer.shape;

public interface DiagramNode extends DiagramShape
{
  String getName();

  void setName(String name);
}
