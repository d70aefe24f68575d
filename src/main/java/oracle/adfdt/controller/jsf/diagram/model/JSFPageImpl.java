package oracle.adfdt.controller.jsf.diagram.model;

import java.util.List;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFModelNode;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.adfdt.controller.jsf.diagram.shape.Res;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.navigation.NavigationCase;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;

/**
 * JSFPageImpl class contains methods to manipulate models from the
 * faces-config file.
 */

public class JSFPageImpl extends PlainPageImpl {

  public JSFPageImpl(){
    super();
  }

  protected Class getComponentClass(){
    return JSFPage.class;
  }

  /**
   * The lookup below uses the new id, so it only finds the page after super.setId has run. The
   * rules of the page's transitions and the cases leading to the old id are updated in one
   * faces-config transaction, and references are sanitized only when at least one rule changed.
   */
  public void setId(String id){
    String oldId = getId();
    super.setId(id);
    //we need to reset all transitions - if there are any
    //so that their source node contains the correct id - if this id changed
    //it would be in the source node.
    JSFPage page = (JSFPage)getModel().getModel().getComponent(id);
    if(page!=null){
        List transitions = page.getTransitions();
        JSFPageTransition currTransition = null;
        JSFPageTransitionImpl currImpl = null;
        NavigationRule navRule = null;
        FacesConfig config = ((JSFModelImpl)getModel()).getFacesConfig();
        config.startTransaction("Set from-view-id");
        for(int i=0;i<transitions.size();i++){
            currTransition = (JSFPageTransition)transitions.get(i);
            currImpl = (JSFPageTransitionImpl)currTransition.getModelComponentImpl();
            navRule = currImpl.getNavigationRule();
            navRule.setFromViewId(id);
        }
        List navRules = config.getNavigationRules();
        for(int i=0;i<navRules.size() && !oldId.equals(id);i++){
            navRule = (NavigationRule)navRules.get(i);
            if(oldId.equals(navRule.getFromViewId()))
                navRule.setFromViewId(id);
            List navCases = ModelUtils.findNavigationCases(navRule, oldId);
            for(int j=0;j<navCases.size();j++)
                ((NavigationCase)navCases.get(j)).setToViewID(id);
        }
        config.commitTransaction();
        if(!transitions.isEmpty()){
            getModel().getModel().sanitizeRefs();
        }
      }
  }

  public String getToolTip(){
    return "TODO";
  }

  protected String getImageName(){
    return Res.getString(Res.JSF_PAGE);
  }

  /**
   * Returns null when the model node has no diagram; otherwise the diagram supplies a default path
   * for a new PageNode.
   */
  protected String getDefaultPath(Project proj){
    String path = null;
    JSFModelNode modelNode = Utils.getModelNode(proj,((JSFModelImpl)getModel()).getFacesConfigNode());
    PageFlowDiagram diagram = (PageFlowDiagram)modelNode.getDiagram();
    if(diagram!=null){
      path = DiagramUtils.getDefaultPagePath(diagram,PageNode.class);
    }
    return path;
  }


}
