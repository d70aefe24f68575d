/*
 * Diagram component for a JSF page whose path is kept by its implementation object. It finds the
 * transitions that leave the page and builds an HTML tooltip from lines describing the page's
 * state and path.
 */
package oracle.adfdt.controller.jsf.diagram.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.jsf.diagram.shape.Res;
import oracle.adfdt.controller.jsf.util.Utils;

/**
 * JSFPage class contains methods to interact with the JSFPageImpl class
 */

public class JSFPage extends PlainPage implements PathHolder{

  public String getShortLabel() {
    return "JSFPage";
  }

  /**
   * JSFPageImpl is this component's implementation class.
   */
  protected Class getImplClass() {
    return JSFPageImpl.class;
  }


  public String getPath(){
    return ((PathHolder)getModelComponentImpl()).getPath();
  }

  public void setPath(String path){
    // The old path is read before the change so the property-change event can report both old and
    // new values.
    String originalValue = getPath();
    ((PathHolder)getModelComponentImpl()).setPath(path);
    notifyPropertyChange("path", path, originalValue);
  }

  public List getTransitions(){
    List comps=getModel().getModelComponents(JSFPageTransition.class);
    Iterator values = comps.iterator();
    JSFPageTransition currComp=null;
    ArrayList returnList = new ArrayList();
    while(values.hasNext()){
        currComp = (JSFPageTransition)values.next();
       // A transition belongs to this page when the id of its source node, cast to JSFPage, equals
       // this page's id.
       if(((JSFPage)currComp.getSourceNode()).getId().equals(this.getId())){
         returnList.add(currComp);
        }
     }
      return returnList;
   }

  public String getToolTip(){
    super.getToolTip();
    ArrayList strings = getToolTipLines();
    StringBuffer buf = new StringBuffer();
    int length = 0;

    // With no lines, an empty string is returned; otherwise the lines go into one HTML table cell,
    // joined by <br> with none after the last, so two lines give line1<br>line2.
    if(strings!=null && strings.size()>0){
      buf.append("<html>");
      buf.append("<body>");
      buf.append("<table>");
      buf.append("<tr>");
      buf.append("<td>");

      length = strings.size();
      for(int i=0;i<length;i++){
         buf.append(strings.get(i));
        if(i<length-1)
          buf.append("<br>");
      }
      buf.append("</td>");
      buf.append("</tr>");
      buf.append("</table>");
      buf.append("</body>");
      buf.append("</html>");
      }
      return buf.toString();
  }

  protected ArrayList getToolTipLines(){

    ArrayList strings = new ArrayList();

    // A page that is not ready gets a first line asking for a double click.
    if(!isReady()){
      String realizeIt =  Res.format(Res.DOUBLE_CLICK,Res.getString(Res.JSF_PAGE_SHAPE));
      strings.add(realizeIt);
    }
    String pagePath = getPath();

    // An undefined path is shown as the resource text for undefined instead of its raw value.
    strings.add(Res.getString(Res.PAGE_PATH) + " " + (!Utils.isDefined(pagePath) ? Res.getString(Res.UNDEFINED) : pagePath));

   return strings;
  }

}
