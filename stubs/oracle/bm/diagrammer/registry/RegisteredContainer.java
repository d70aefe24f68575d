/* Stand-in for the host IDE's diagram engine: a registration whose shapes can contain others. */
package oracle.bm.diagrammer.registry;

public interface RegisteredContainer
{
  boolean isRegisteredContainer();
}
