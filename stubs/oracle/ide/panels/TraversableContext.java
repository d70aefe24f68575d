/* Stand-in for the host IDE: the context a migration runs in. */
package oracle.ide.panels;

public class TraversableContext
{
}
