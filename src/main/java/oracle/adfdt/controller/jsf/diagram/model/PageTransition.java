package oracle.adfdt.controller.jsf.diagram.model;

import oracle.adfdt.controller.diagram.model.TransitionAdapter;

/**
 * The component of a page link: a transition from a page to a page it includes. It lives in the
 * diagram only, not in faces-config.xml.
 */
public class PageTransition extends TransitionAdapter
{
  public String getShortLabel()
  {
    return "PageLink";
  }

  protected Class getImplClass()
  {
    return PageTransitionImpl.class;
  }
}
