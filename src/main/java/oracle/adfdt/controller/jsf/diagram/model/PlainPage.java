/*
 * The diagram-facing page vertex, whose state lives in the implementation object named by
 * getImplClass. The path is read from and written to that object through PathHolder, and each
 * write fires a "path" property change. isReady() decides both what the tooltip says and which
 * menu actions are offered. The tooltip is built as a one-cell HTML table from the lines
 * getToolTipLines returns.
 */
package oracle.adfdt.controller.jsf.diagram.model;

import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.diagram.model.VertexAdapter;
import oracle.adfdt.controller.jsf.diagram.JSFModelAddin;
import oracle.adfdt.controller.jsf.diagram.shape.Res;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.ide.controller.IdeAction;

public class PlainPage extends VertexAdapter implements PathHolder {

    public String getShortLabel() {
        return "Page";
    }

    protected Class getImplClass() {
        return PlainPageImpl.class;
    }

    public String getPath() {
        return ((PathHolder)getModelComponentImpl()).getPath();
    }

    public void setPath(String path) {
        // The old path is read before the implementation changes it, so the notification can carry
        // both values: the new path first, then the old one.
        String originalValue = getPath();
        ((PathHolder)getModelComponentImpl()).setPath(path);
        notifyPropertyChange("path", path, originalValue);
    }

    public String getToolTip() {
        super.getToolTip();
        ArrayList strings = getToolTipLines();
        StringBuffer buf = new StringBuffer();
        // With no lines the tooltip is an empty string rather than an empty HTML table.
        if (strings != null && strings.size() > 0) {
            buf.append("<html>");
            buf.append("<body>");
            buf.append("<table>");
            buf.append("<tr>");
            buf.append("<td>");
            for (int i = 0, length = strings.size(); i < length; i++) {
                buf.append(strings.get(i));
                // Lines are separated by "<br>" with none after the last, so lines "a" and "b"
                // give "a<br>b".
                if (i < length-1) {
                    buf.append("<br>");
                }
            }
            buf.append("</td>");
            buf.append("</tr>");
            buf.append("</table>");
            buf.append("</body>");
            buf.append("</html>");
        }
        return buf.toString();
    }
    
    protected ArrayList getToolTipLines() {
        ArrayList strings = new ArrayList();
        // An unready page gets an extra first line telling the user to double-click the shape.
        if (!isReady()) {
            String realizeIt = Res.format(Res.DOUBLE_CLICK, Res.getString(Res.PAGE_SHAPE));
            strings.add(realizeIt);
        }
        String pagePath = getPath();
        // The path line always follows, showing the UNDEFINED text when Utils.isDefined rejects
        // the path.
        strings.add(Res.getString(Res.PAGE_PATH) + " " +
                    (!Utils.isDefined(pagePath) ? Res.getString(Res.UNDEFINED) : pagePath));
        return strings;
    }
    
    public IdeAction[] getAllowedActions() {
        boolean ready = isReady();
        MenuActions m = JSFModelAddin.getMenuActions();
        // A ready page offers "go to page" and an unready one offers "create page"; "set as
        // default" is always the second entry.
        return new IdeAction[] {ready ? m.ACT_GOTO_PAGE : m.ACT_CREATE_PAGE,
                                m.ACT_SET_AS_DEFAULT};
    }
}
