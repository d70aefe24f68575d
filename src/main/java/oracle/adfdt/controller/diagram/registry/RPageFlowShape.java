package oracle.adfdt.controller.diagram.registry;

/**
 * Registration of a page-flow shape; its type names the registration and the element
 * references of its shapes.
 */
public interface RPageFlowShape
{
  public String getType();
}
