/*
 * Declares a readable and writable path for implementing objects.
 */
package oracle.adfdt.controller.jsf.diagram.model;

public interface PathHolder
{
  String getPath();
  void setPath(String path);
}
