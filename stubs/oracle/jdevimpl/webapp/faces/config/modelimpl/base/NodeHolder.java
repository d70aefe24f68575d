/* Stand-in for the host IDE: a faces-config model object that wraps a DOM node. */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

public interface NodeHolder
{
  /** The wrapped DOM element. */
  org.w3c.dom.Node getNode();
}
