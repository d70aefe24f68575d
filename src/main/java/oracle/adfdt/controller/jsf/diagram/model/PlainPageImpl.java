/*
 * The model-side page vertex, whose path, id and stored label are one field, mId. That id is also
 * its key in the model's component map. setId keeps the map and the model's references in step
 * whenever the id changes. initialize replaces the initial "unknown" id with a default path taken
 * from the current page-flow diagram. isReady tests whether the page file exists under the
 * project's HTML root. getDiagram finds the diagram once and caches it.
 */
package oracle.adfdt.controller.jsf.diagram.model;

import java.net.URL;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.ModelImpl;
import oracle.adfdt.controller.diagram.model.VertexImplAdapter;
import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.JSFModelNode;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.adfdt.controller.jsf.diagram.shape.Res;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.ide.editor.Editor;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public class PlainPageImpl extends VertexImplAdapter implements PathHolder {

    public void initialize() {
        super.initialize();
        // "unknown" is the initial value of mId, so a new page that has no path yet gets the
        // diagram's default.
        if (getPath() == null || getPath().equals("unknown")) {
            String defaultPath = getDefaultPath(((JSFModelImpl)getModel()).getProject());
            if (defaultPath != null) {
                setPath(defaultPath);
            }
        }
    }
    
    protected Class getComponentClass() {
        return PlainPage.class;
    }

    public String getToolTip() {
        return "TODO";
    }
 
    public String getImageLocation() {
        return Res.getString(Res.IMAGES_RELATIVE_CLASS_STRING) + Res.getString(Res.IMAGES_PATH) + getImageName();
    }

    protected String getImageName() {
        return Res.getString(Res.PAGE);
    }
    
    public String getPath() {
        // The path is the id, so setPath goes through setId and re-keys the page in the model.
        return getId();
    }

    public void setPath(String path) {
        setId(path);
    }
    
    public String getLabel() {
        // The shown label is derived from the id using the project's technology scope, while
        // setLabel writes the raw id back.
        return Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(((JSFModelImpl)getModel()).getProject()).getTechnologyScope(), getId());
    }

    public void setLabel(String label) {
        setId(label);
    }
    
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        String originalId = mId;
        mId = id;
        ModelImpl model = getModel();
        // Before a model is attached only the field changes. Once attached, the entry under the
        // old id is removed and the page is put under the new one. An existing entry with the same
        // id is replaced. sanitizeRef is then given the old and new ids.
        if (model != null) {
            getModel().getModelComponentImpls().remove(originalId);
            getModel().getModelComponentImpls().put(mId, this);
            getModel().getModel().sanitizeRef(originalId, id);
        }
    }
    
    public Boolean getStart() {
        return mStart;
    }

    public void setStart(Boolean start) {
        mStart = start;
    }

    public boolean isReady() {
        URL pageURL = null;
        String page = null;
        JSFModelImpl model = (JSFModelImpl)getModel();
        // Without a model there is no project to resolve against, so the page counts as not ready.
        if (model == null) {
            return false;
        }
        Project project = model.getProject();
        try {
            page = getPath();
        } catch (Exception e) {
            return false;
        }
        int qIndex = page == null ? -1 : page.indexOf("?");
        // A query string is dropped before the lookup, so "/a.jsp?x=1" is checked as "/a.jsp".
        if (qIndex != -1) {
            page = page.substring(0, qIndex);
        }
        try {
          // The path is resolved against the project's HTML root; any failure leaves the URL null,
          // which yields false.
          pageURL = URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), page);
        } catch (Exception e) {
          pageURL = null;
        }
        return pageURL != null && URLFileSystem.exists(pageURL);
    }
    
    /**
     * Returns null when there is no model node or it has no diagram, which leaves the page's path
     * unchanged in initialize.
     */
    protected String getDefaultPath(Project project) {
        // The diagram is looked up through the model node registered for the project's
        // faces-config node.
        String path = null;
        JSFModelNode modelNode = Utils.getModelNode(project,  ((JSFModelImpl)getModel()).getFacesConfigNode());
        PageFlowDiagram diagram = modelNode == null ? null : (PageFlowDiagram)modelNode.getDiagram();
        if (diagram != null) {
            path = DiagramUtils.getDefaultPagePath(diagram, PageNode.class);
        }
        return path;
    }
    
    protected JSFDiagram getDiagram() {
        // Only a found diagram is cached; a null result is looked up again on the next call.
        if (mDiagram == null) {
            JSFModelNode modelNode = null;
            Editor editor = CommonUtils.getCurrentEditor();
            // The current editor's model node is preferred when that editor is a JSFEditor;
            // otherwise the project lookup is used.
            if (editor != null && editor instanceof JSFEditor) {
                modelNode = (JSFModelNode)((JSFEditor)editor).getModelNode();
            }
            if (modelNode == null) {
                modelNode =  Utils.getModelNode(((JSFModelImpl)getModel()).getProject(), 
                                                ((JSFModelImpl)getModel()).getFacesConfigNode());
            }
            if (modelNode != null) {
                mDiagram = (JSFDiagram)modelNode.getDiagram();
            }
        }
        
        return mDiagram;
    }
    
   private String mId = "unknown";
   private Boolean mStart = null;
   private JSFDiagram mDiagram = null;
}
