/* Stand-in for the host IDE: a view shown in the main window. */
package oracle.ide.view;

public class View
{
}
