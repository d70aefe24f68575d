/* Stand-in for the host IDE: the faces-config root of faces-config.xml, over its DOM element. */
package oracle.jdevimpl.webapp.faces.config.modelimpl.base;

import java.util.List;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;

import org.w3c.dom.Element;

public class FacesConfigImpl extends ElementHolder implements FacesConfig
{
  private final XmlModel mModel;
  private final List mRules;

  private FacesConfigImpl(XmlModel model, Element root)
  {
    super(root);
    mModel = model;
    mRules = new ChildList(root, "navigation-rule")
    {
      Object wrap(Element e)
      {
        return NavigationRuleImpl.getInstance(e);
      }
    };
  }

  /** The one wrapper of the root element of the model's document. */
  public static synchronized FacesConfigImpl getInstance(XmlModel model, Element root)
  {
    Object wrapper = findWrapper(root);
    return wrapper instanceof FacesConfigImpl ? (FacesConfigImpl) wrapper : new FacesConfigImpl(model, root);
  }

  /** Live list of the NavigationRules: add puts the rule after the last one, remove removes it. */
  public List getNavigationRules()
  {
    return mRules;
  }

  /** A new navigation-rule, not yet in the file. */
  public NavigationRule createNavigationRule()
  {
    return NavigationRuleImpl.getInstance(DomUtils.createElement(mElement, "navigation-rule"));
  }

  public void startTransaction(String description)
  {
    mModel.startTransaction(description);
  }

  public void commitTransaction()
  {
    mModel.commitTransaction();
  }

  public void rollbackTransaction()
  {
    mModel.rollbackTransaction();
  }
}
