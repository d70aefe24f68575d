/*
 * Declares a readable and writable name for implementing objects.
 */
package oracle.adfdt.controller.jsf.diagram.model;

public interface NameHolder
{
  String getName();
  void setName(String name);
}
