/* Stand-in for the host IDE: a text file that is deployed with the web application. */
package oracle.ide.model;

public class DeployableTextNode extends TextNode
{
}
