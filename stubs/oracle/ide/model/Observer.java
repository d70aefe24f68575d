/* Stand-in for the host IDE: receives the update messages of the nodes it is attached to. */
package oracle.ide.model;

public interface Observer
{
  void update(Object observed, UpdateMessage change);
}
