/*
 * A diagram edge for a JSF navigation case. It keeps no state of its own: name, path and action
 * are read from and written to the model component returned by getModelComponentImpl, cast to the
 * matching holder interface. Each setter captures the old value first and then fires a
 * property-change notice with the new and old values. The tooltip is built as HTML from the lines
 * that getToolTipLines supplies.
 */
package oracle.adfdt.controller.jsf.diagram.model;

import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.TransitionAdapter;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.jsf.diagram.JSFModelAddin;
import oracle.adfdt.controller.jsf.diagram.shape.Res;
import oracle.ide.controller.IdeAction;

/**
 * A JSF navigation case edge. For example: <br><blockquote><pre>
 * &lt;navigation-rule&gt;
 *   &lt;from-view-id&gt;/start.jsp&lt;/from-view-id&gt;
 *   &lt;navigation-case&gt;
 *     &lt;from-outcome&gt;success&lt;/from-outcome&gt;
 *     &lt;to-view-id&gt;/success.jsp&lt;/to-view-id&gt;
 *     &lt;redirect/&gt;
 *   &lt;/navigation-case&gt;
 *   &lt;navigation-case&gt;
 *   &lt;from-outcome&gt;failure&lt;/from-outcome&gt;
 *     &lt;to-view-id&gt;/failure.jsp&lt;/to-view-id&gt;
 *     &lt;redirect/&gt;
 *   &lt;/navigation-case&gt;
 * &lt;/navigation-rule&gt;
 * </pre></blockquote>
 */
public class JSFPageTransition extends TransitionAdapter
                                implements FacesConfigElement, NameHolder, PathHolder
{
    public String getShortLabel()
    {
        // A fixed label, the same for every instance.
        return "JSFTransition";
    }

    public String getPath()
    {
        return ((PathHolder)getModelComponentImpl()).getPath();
    }

    public void setPath(String path)
    {
        // The old value has to be read before the set, because reading it afterwards would return
        // the new path and the notice would carry the same value twice.
        String originalValue = getPath();
        ((PathHolder)getModelComponentImpl()).setPath(path);
        notifyPropertyChange("path", path,
                             originalValue);
    } /// setPath(String)

    public String getName()
    {
        return ((NameHolder)getModelComponentImpl()).getName();
    }

    public void setName(String name)
    {
        String originalValue = getName();
        ((NameHolder)getModelComponentImpl()).setName(name);
        notifyPropertyChange("name", name,
                             originalValue);
    } /// setName()
    
    public String getAction()
    {
        // This class does not implement ActionHolder itself, so this cast depends on the impl
        // component, which JSFPageTransitionImpl does implement.
        return ((ActionHolder)getModelComponentImpl()).getAction();
    }
    
    public void setAction(String action)
    {
        String originalValue = getAction();
        ( (ActionHolder) getModelComponentImpl()).setAction(action);
        notifyPropertyChange("action", action,
                             originalValue);
    } /// setAction()

    protected Class getImplClass()
    {
        // The adapter is told to use JSFPageTransitionImpl, which implements NameHolder,
        // PathHolder and ActionHolder, so the holder casts in this class match it.
        return JSFPageTransitionImpl.class;
    }

    public boolean isReady()
    {
        return getModelComponentImpl().isReady();
    }

    public String getToolTip()
    {
        ArrayList strings = getToolTipLines();
        StringBuffer buf  = new StringBuffer();

        // A null or empty list gives an empty string with no HTML wrapper.
        if (strings != null && strings.size() > 0)
        {
            buf.append("<html>");
            buf.append("<body>");
            buf.append("<table>");
            buf.append("<tr>");
            buf.append("<td>");

            int length = strings.size();
    
            for (int i=0; i < length; i++)
            {
                buf.append(strings.get(i));

                // Lines are separated by "<br>", with none after the last one; for the two lines
                // "a" and "b" the cell holds "a<br>b".
                if (i < length - 1)
                {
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
    
    protected ArrayList getToolTipLines()
    {
        ArrayList strings = new ArrayList();
        Vertex    dst     = getDestNode();
        String    target  = null;

        // Any destination that is not a JSFPage is read as a PlainPage.
        if (dst instanceof JSFPage)
        {
            target = ((JSFPage)dst).getPath();
        }
        else
        {
            target = ((PlainPage)dst).getPath();
        }

        // There is a single line: the TARGET resource string, a space, then the path. A null path
        // prints as "null".
        strings.add(Res.getString(Res.TARGET) + " " + target);
        
        return strings;
    } /// getToolTipLines


  /**
   * The overridden variant of getAllowedActons() that returns the IdeActions
   * that should be available for the PageTransition instance.
   *
   * @return a non-null array of IdeAction objects
   */
    public IdeAction[] getAllowedActions()
    {
        // A new one-element array holding only the customize action is built on each call.
        IdeAction[] actions = { JSFModelAddin.getMenuActions().ACT_CUSTOMIZE };
        return actions;
    } // end of getAllowedActions()
    
} /// JSFPageTransition
