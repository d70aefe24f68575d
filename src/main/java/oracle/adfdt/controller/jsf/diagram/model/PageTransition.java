package oracle.adfdt.controller.jsf.diagram.model;

import oracle.adfdt.controller.diagram.model.TransitionAdapter;

public class PageTransition extends TransitionAdapter {
    public PageTransition() { }
}
