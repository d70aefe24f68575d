package oracle.adfdt.controller.diagram.shape;

/**
 * A shape whose properties the user can customize.
 */
public interface Customizer
{
  public void customize();
}
