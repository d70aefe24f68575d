/*
 * Supplies a transition implementation that starts hidden, reports an empty label and tooltip and
 * no image, and ignores label and id setters. Its id is built again on each request from the
 * source and destination ids, its hash code and its visibility.
 */
package oracle.adfdt.controller.jsf.diagram.model;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.TransitionImplAdapter;

/**
 * Default implementation of connection functionality.   <P>
 */
public class PageTransitionImpl extends TransitionImplAdapter
{
  public PageTransitionImpl()
  {
    mVisible = false;
  }

  protected Class getComponentClass()
  {
    return PageTransition.class;
  }

  public String getImageLocation()
  {
    return null;
  }

  public String getToolTip()
  {
    return "";
  }

  public String getId()
  {
    return bakeId();
  }
  
  /**
   * Example: source id A, hash code 7, destination id B and hidden gives
   * A_LINKSEP_7_LINKSEP_B_LINKSEP_false_LINKSEP_RESERVED. Both end nodes must be set, or the getId
   * call on a null end throws NullPointerException.
   */
  public String bakeId()
  {
    ModelComponent src = (ModelComponent)getSourceNode();

    StringBuffer id = new StringBuffer();
    id.append(src.getId()).append("_LINKSEP_").append(hashCode()).append("_LINKSEP_");

    ModelComponent dest = (ModelComponent)getDestNode();
    id.append(dest.getId());
    id.append("_LINKSEP_").append(isVisible()).append("_LINKSEP_").append("RESERVED");

    return id.toString();
  }

  // The id is derived from the end points, so it cannot be set.
  public void setId(String id)
  {
    // do nothing
  }

  public String getLabel()
  {
    return "";
  }

  public void setLabel(String label)
  {
    // do nothing
  }

  public boolean isVisible()
  {
    return mVisible;
  }

  /**
   * Because the visibility is part of the id, changing it also changes what getId returns.
   */
  public void setVisible(boolean visible)
  {
    mVisible = visible;
  }

  // Attributes:
  private boolean mVisible;
}
