/* Stand-in for the host IDE: the node of a faces-config.xml file, with its faces-config model. */
package oracle.jdevimpl.webapp.faces.config;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.FacesConfigImpl;

import org.w3c.dom.Element;

public class FacesConfigNode extends XMLSourceNode
{
  public FacesConfigNode()
  {
  }

  /** The FacesConfig over the root element of the current document, or null when it has none. */
  public FacesConfig getFacesConfig(Project project)
  {
    XmlModel model = getModel(project);
    Element root = model.getDocument().getDocumentElement();
    return root == null ? null : FacesConfigImpl.getInstance(model, root);
  }
}
