package oracle.adfdt.controller.diagram.model;

import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

public class MenuActions {
    public MenuActions() { }
    public void addPopupItems(ContextMenu a0, boolean a1, IdeAction[] a2) {  }
    public IdeAction ACT_JSF_REFRESH_DIAGRAM;
    public IdeAction ACT_SYNCH_ALLPAGES;
    public IdeAction ACT_HIDE_INCLUDED;
    public IdeAction ACT_SHOW_INCLUDED;
    public IdeAction ACT_GOTO_PAGE;
    public IdeAction ACT_CREATE_PAGE;
    public IdeAction ACT_SET_AS_DEFAULT;
    public IdeAction ACT_CUSTOMIZE;
    public IdeAction[] ACT_LIST;
    public Object[] RCV_LIST;
}
