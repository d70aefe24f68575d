/*
 * Keeps a page-flow diagram's page nodes and transition edges in step with a JSF model of pages
 * and their transitions, and ties the diagram's start node to the web application's welcome files.
 * refreshDiagramInternal is the main path: inside one beginAdd/endAdd bracket it removes stale
 * edges, adds missing page nodes and then edges, and finally picks a start node, with
 * mIsRefreshing blocking re-entry. Single model add and remove events are handled separately,
 * creating or removing one shape per event. Shapes are found by name through getShape, so page
 * paths and transition names double as lookup keys throughout.
 */
package oracle.adfdt.controller.jsf.diagram;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentEvent;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.jsf.diagram.model.JSFModel;
import oracle.adfdt.controller.jsf.diagram.model.JSFPage;
import oracle.adfdt.controller.jsf.diagram.model.JSFPageTransition;
import oracle.adfdt.controller.jsf.diagram.model.PlainPage;
import oracle.adfdt.controller.jsf.diagram.registry.RJSFPageNode;
import oracle.adfdt.controller.jsf.diagram.registry.RJSFTransition;
import oracle.adfdt.controller.jsf.diagram.registry.RPageNode;
import oracle.adfdt.controller.jsf.diagram.shape.BaseJSFNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFPageNode;
import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.registry.RBaseShape;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.util.BaseShapeSet;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.bm.util.alert.CWException;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.util.Assert;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WelcomeFileList;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * Assumes its application context is a JSFEditor whose source node is a FacesConfigNode;
 * setStartNode casts to both.
 */
public class JSFDiagram extends PageFlowDiagram {
    /**
     * Re-entry guard for refreshDiagramInternal; it is set only there and cleared in its finally
     * block, so a failed refresh does not block later ones.
     */
    boolean mIsRefreshing = false;

    public JSFDiagram(AppContext theApp, String type, String filename) {
        super(theApp, type, filename);
    }

    /**
     * A newly created diagram (load is false) has every page shape synched with its page before
     * edge visibility is updated; a loaded diagram only gets the visibility update.
     */
    public void init(boolean load) {
        super.init(load);
        if (!load) {
            synchAllPages();
        }
        updateEdgeVisibility();
    }

    /**
     * Gathers the Page shapes into a separate set first and only then calls synchPage on each one,
     * so no synchPage call runs while the content map's iterator is being walked.
     */
    public void synchAllPages() {
        Iterator it = getContentMap().shapes();
        ShapeSet shapes = new BaseShapeSet();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj instanceof Page) {
                DiagramShape spn = (DiagramShape) obj;
                shapes.addShape(spn);
            }
        }
        int size = shapes.size();
        for (int i = 0; i < size; i++) {
            Page pn = (Page) shapes.getElement(i);
            pn.synchPage();
        }
    }

    /**
     * Stores the new node's path as the starting path, calls clearStartProperties with the new
     * node, and then sets the node's start flag only if it is not already true.
     */
    public void setStartNode(BasePageFlowNode startBaseNode) {
        BaseJSFNode currStart = (BaseJSFNode) getStartNode();
        BaseJSFNode startNode = (BaseJSFNode) startBaseNode;
        String newPath = null, oldPath = null;
        FacesConfigNode configNode =
            (FacesConfigNode) ((JSFEditor) getApplicationContext()).getSourceNode();
        if (currStart != null) {
            oldPath = currStart.getPath();
        }
        if (startNode != null) {
            newPath = startNode.getPath();
        }
        Utils.setStartingPath(getApplicationContext().getContext(), newPath);
        clearStartProperties(startNode);
        Boolean start = startNode.getStart();
        // True when the flag is null or false, so a node already marked as start is left untouched
        // and the model node's dirty state is never read.
        if ((start != null && start == false) || start == null) {
            JSFModelNode node =
                Utils.getModelNode(getApplicationContext().getProject(), configNode);
            // Captured before setStart so the clean state can be restored afterwards.
            boolean wasDirty = node.isDirty();
            startNode.setStart(true);
            // Setting the start flag alone leaves a clean node clean
            if (!wasDirty) {
                node.markDirty(false);
            }
        }
    }

    /**
     * Runs deletes before adds, so a stale shape that still carries a page's name is removed
     * before synchAddPages decides by name whether a node is missing; the start path is set last,
     * once page nodes exist to be looked up.
     */
    protected void refreshDiagramInternal() throws Exception {
        Context ctx = getApplicationContext().getContext();
        // Skips the refresh when one is already running, or when this diagram is inactive while
        // the XML editor is active and the overview editor is not.
        if (mIsRefreshing ||
            (!isActive() && DiagramUtils.isXMLEditorActive(ctx) && !JSFDiagramUtils.isOverviewEditorActive(ctx)))
            return;

        try {
            mIsRefreshing = true;

            beginAdd();
            synchDeletes();
            synchAdds();
            synchStartPath();
        } finally {
            // endAdd is in the finally block so it always pairs with beginAdd, even when a synch
            // step throws.
            endAdd();
            mIsRefreshing = false;
        }
    }

    /**
     * Pages are added before transitions because synchAddTransitions finds edge endpoints by
     * looking up page shapes by name.
     */
    private void synchAdds() {
        Model model = getModel();
        if (model == null) {
            return;
        }
        List jsfPages =
            model.getModelComponents(JSFPage.class);
        if (jsfPages == null)
            return;
        synchAddPages(jsfPages);
        synchAddTransitions(jsfPages);
    }


    /**
     * Creates and places a node for each JSFPage that has no shape under either its raw path or
     * its derived path; a page whose node fails to be created or added is logged and skipped, and
     * the loop goes on with the next page.
     */
    private void synchAddPages(List jsfPages) {
        Project project = getApplicationContext().getProject();
        TechnologyScope techScope =
            TechnologyScopeConfiguration.getInstance(project).getTechnologyScope();
        RJSFPageNode rJSFPageNode = null;
        // The one-element array and the offset point are reused for every page, since addShapes
        // takes an array and each page gets its own offset.
        DiagramShape[] shapeArray = new DiagramShape[1];
        Point2D.Float offset = new Point2D.Float();
        int numJsfPages = jsfPages.size();

        for (int i = 0; i < numJsfPages; i++) {
            ModelComponent component = (ModelComponent) jsfPages.get(i);
            String name = ((JSFPage) component).getPath();
            String niceName = CommonUtils.derivePagePath(techScope, name);
            JSFPageNode node = null;

            //now we just need to make sure that this page already does not exist
            if ((getShape(name, true).size() == 0) && (getShape(niceName, true).size() == 0)) {
                // The registered shape is fetched once, from the first page that needs a node, and
                // reused for all later pages.
                if (rJSFPageNode == null)
                    rJSFPageNode = (RJSFPageNode) component.getRegisteredShape(this);

                try {
                    node = (JSFPageNode) rJSFPageNode.createNode(this, false, component, null);
                } catch (Exception createNodeException) {
                    Assert.printStackTrace(createNodeException);
                    continue;
                }

                if (node != null) {
                    // The first two entries become the x and y of the offset passed to addShapes.
                    float[] offsets = getNewShapeOffset();
                    offset.setLocation(offsets[0], offsets[1]);
                    shapeArray[0] = node;

                    try {
                        this.addShapes(shapeArray, offset, true);
                    } catch (CWException e) {
                        Assert.printStackTrace(e);
                        continue;
                    }
                }
            }
        }
    }

    /**
     * For each page with transitions, finds the source and destination shapes by the first path
     * component of their derived paths, creating a plain page node when the destination has no
     * shape, and adds an edge unless one with the same label and endpoints already exists;
     * failures are logged and that transition is skipped.
     */
    protected void synchAddTransitions(List jsfPages) {
        Project project = getApplicationContext().getProject();
        TechnologyScope techScope =
            TechnologyScopeConfiguration.getInstance(project).getTechnologyScope();
        RPageNode rPageNode = null;
        RJSFTransition rTransition = null;
        DiagramShape[] shapeArray = new DiagramShape[1];
        Point2D.Float offset = new Point2D.Float();
        int numJsfPages = jsfPages.size();

        for (int i = 0; i < numJsfPages; i++) {
            ModelComponent component = (ModelComponent) jsfPages.get(i);
            // The source path is derived once per page and shared by all its transitions.
            String jsfTransitionLabel = null, srcName =
                CommonUtils.derivePagePath(techScope, ((JSFPage) component).getPath());
            Collection jsfTransitions = ((JSFPage) component).getTransitions();

            if ((jsfTransitions == null) || jsfTransitions.isEmpty()) {
                continue;
            }

            Iterator jsfTransitionIter = jsfTransitions.iterator();
            JSFPageTransition jsfTransitionComponent = null;

            //now we just need to make sure that this transition already does not exist
            while (jsfTransitionIter.hasNext()) {
                jsfTransitionComponent = (JSFPageTransition) jsfTransitionIter.next();
                jsfTransitionLabel = jsfTransitionComponent.getLabel();

                String destName =
                    CommonUtils.derivePagePath(TechnologyScopeConfiguration.getInstance(project)
                                               .getTechnologyScope(),
                                               jsfTransitionComponent.getPath());
                // Only the first entry of the path components is used as the lookup key, for both
                // source and destination.
                String destSearchName = CommonUtils.getPathComponents(destName)[0];
                String srcSearchName = CommonUtils.getPathComponents(srcName)[0];
                // A null element is how a missing shape is detected in the checks below.
                DiagramElement dest = getShape(destSearchName, true).getElement(0);
                DiagramElement src = null;
                src = getShape(srcSearchName, true).getElement(0);

                String pagePath = jsfTransitionComponent.getPath();
                String pageSearchName = CommonUtils.getPathComponents(pagePath)[0];

                //A pagenode was not found for the derived path, try the transition's own path
                if (dest == null) {
                    dest = getShape(pageSearchName, true).getElement(0);

                    //A corresponding page node was not found for this Page transition
                    //Create a page node now.
                    if (dest == null) {
                        if (rPageNode == null) {
                            rPageNode = (RPageNode) getRegisteredShape("JSFPage");
                        }

                        PageNode page;
                        try {
                            // The node is created with no model component, only the transition's
                            // search name, so it is not tied to a JSFPage.
                            page = (PageNode) rPageNode.createNode(this, false, null, pageSearchName);
                        } catch (Exception createNodeException) {
                            Assert.printStackTrace(createNodeException);
                            continue;
                        }

                        //layout page nodes in a visible location
                        float[] pageOffset = getNewShapeOffset();
                        offset.setLocation(pageOffset[0], pageOffset[1]);
                        shapeArray[0] = page;

                        try {
                            this.addShapes(shapeArray, offset, true);
                        } catch (CWException addPageException) {
                            Assert.printStackTrace(addPageException);
                            continue;
                        }
                        // The destination is read back by name from the diagram after the add
                        // rather than taken from the local page variable.
                        dest = getShape(pageSearchName, true).getElement(0);
                    }
                }

                // The existence check compares against the derived source path and the
                // transition's raw path, while the lookups above used first path components.
                if (!this.transitionShapeExists(jsfTransitionLabel, srcName,
                                                jsfTransitionComponent.getPath())) {
                    // When no source shape was found, the transition is silently skipped rather
                    // than creating a source node.
                    if ((src != null) && (dest != null)) {
                        // Fetched lazily from the first transition that needs an edge and reused
                        // afterwards.
                        if (rTransition == null)
                            rTransition =
                                    (RJSFTransition) jsfTransitionComponent.getRegisteredShape(this);

                        JSFTransition jsfTransitionShape =
                            (JSFTransition) rTransition.createEdge(this, (EdgeTargetElement) src,
                                                                   (EdgeTargetElement) dest,
                                                                   jsfTransitionComponent, null);

                        // Link the page nodes by adding the edge connecting them
                        if (jsfTransitionShape != null) {
                            shapeArray[0] = jsfTransitionShape;

                            try {
                                // Edges are added with a null offset, unlike nodes, which get a
                                // new shape offset.
                                this.addShapes(shapeArray, null, true);
                            } catch (CWException addTransitionException) {
                                Assert.printStackTrace(addTransitionException);
                                continue;
                            }
                        }
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Returns early when there is no model or no page list; an empty page list removes every
     * transition edge before page nodes are checked one by one.
     */
    private void synchDeletes() {
        Model model = getModel();
        if (model == null)
            return;
        List jsfPages =
            model.getModelComponents(JSFPage.class);
        if (jsfPages == null)
            return;
        if (jsfPages.isEmpty())
            removeAllJSFTransitions();

        // Iterates over a copy of the shape set because verifyPageAndTransitions can remove edges
        // from the diagram during the walk.
        Iterator pagesIter =
            this.getShapeSet().copy()
        .shapes(JSFPageNode.class);
        JSFPageNode pageShape = null;

        //1.iterate through the page nodes on the diagram, and check to make sure transitions exist for this page
        //if no corresponding transitions exist for a given page node, delete the transitions on that node
        while (pagesIter.hasNext()) {
            pageShape = (JSFPageNode) pagesIter.next();
            this.verifyPageAndTransitions(pageShape);
        }

        //2. clean up orphaned Transitions, i.e. edges that lost their source or destination node.
        this.removeOrphanedTransitions();
    }

    /**
     * Makes the page node's name unique, then checks each outgoing JSFTransition edge against the
     * page's model transitions, removing any edge that has no transition with the same label and
     * destination path.
     */
    private void verifyPageAndTransitions(JSFPageNode jsfPageShape) {
        JSFModel model = (JSFModel) getModel();
        String regularName = jsfPageShape.getPath();
        Project project = getApplicationContext().getProject();
        String name =
            CommonUtils.derivePagePath(TechnologyScopeConfiguration.getInstance(project).getTechnologyScope(),
                                       regularName);

        //jsfPageShape must represent a unique jsf Page
        this.ensureUniquePage(jsfPageShape, name);
        RJSFTransition rTransition = null;
        // The model component is looked up by the derived path; when it is not a JSFPage,
        // including when none is found, the transition list is empty and every JSFTransition edge
        // leaving this node is treated as unmatched.
        PlainPage pageComponent = (PlainPage) model.getComponent(name);

        //Get out the page shape, and get hold of the model component to get all the jsftransition components
        //and JSF Page components
        List currTransitions =
            pageComponent instanceof JSFPage ? ((JSFPage) pageComponent).getTransitions() :
            new ArrayList(0);
        DiagramElement[] edges = jsfPageShape.getSrcEdges();

        //now that we have the JSFPage model Component, iterate through the source edges of the jsfPageShape
        //this will give us the JSFTransition shapes. Get hold of the model component for that transition shape
        //and compare to the one from the JSFPage component
        for (int i = 0; i < edges.length; i++) {
            if (edges[i] instanceof JSFTransition) {
                JSFTransition currEdge = (JSFTransition) edges[i];
                String jsfTransitionLabel = currEdge.getName();
                String dstNodePath = null;
                JSFPageTransition currEdgeComponent = null;
                // A destination that is not a JSFPageNode leaves the path null, which
                // findTransition never matches, so such an edge is removed.
                DiagramShape dstNode = (DiagramShape) currEdge.getDstNode();

                if (dstNode instanceof JSFPageNode) {
                    dstNodePath = ((JSFPageNode) dstNode).getPath();
                } else {
                    dstNodePath = null;
                }

                List transitions = this.findTransition(currTransitions, jsfTransitionLabel, dstNodePath);
                currEdgeComponent = transitions.isEmpty() ? null : (JSFPageTransition) transitions
                                                                   .get(0);
                String currEdgePath = null;

                if (currEdgeComponent != null) {
                    currEdgePath = currEdgeComponent.getPath();
                    // Only the first path component of the model transition's path is compared,
                    // case-insensitively, with the destination node's full path.
                    currEdgePath = CommonUtils.getPathComponents(currEdgePath)[0];
                }

                if ((currEdgeComponent == null) ||
                    ((currEdgePath != null) && !currEdgePath.equalsIgnoreCase(dstNodePath))) {
                    //The edge no longer matches a transition in the model,
                    //remove the edge from the diagram
                    if (currEdgeComponent != null) {
                        if (rTransition == null) {
                            rTransition = (RJSFTransition) currEdge.getRegisteredShape();
                        }

                        try {
                            rTransition.removeElement(currEdge, false, false);
                        } catch (Exception removeElementException) {
                            Assert.printStackTrace(removeElementException);
                            continue;
                        }
                    }

                    // The edge is dropped from the contents only if a shape is still found under
                    // its name; while refreshing, the shape cache is reloaded so later name
                    // lookups in this pass do not see the removed edge.
                    if (getShape(currEdge.getName(), true).size() > 0) {
                        getContents().removeShape(currEdge);
                        if (isRefreshing()) {
                            reloadShapeCache();
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops every JSFTransition edge that has lost its source or destination node, using the
     * no-notify removal.
     */
    private void removeOrphanedTransitions() {
        JSFTransition currEdge;
        Iterator transIter = this.getShapeSet().
        shapes(JSFTransition.class);

        while (transIter.hasNext()) {
            currEdge = (JSFTransition) transIter.next();

            if ((currEdge.getSrcNode() == null) || (currEdge.getDstNode() == null)) {
                this.getShapeSet().removeShapeNoNotify(currEdge);
            }
        }
    }

    /**
     * When more than one shape shares the name and the name contains a dot, this node is renamed
     * by inserting _N before the text from the first dot on, N counting up from 1 until no shape
     * has that name: home.jsp becomes home_1.jsp, or home_2.jsp if home_1.jsp is taken, and
     * a.b.jsp becomes a_1.b.jsp; names without a dot keep their duplicates.
     */
    private void ensureUniquePage(final JSFPageNode pageNode, final String name) {
        ShapeSet shapeSet = this.getShape(name, false);
        int totalShapes = shapeSet.size();

        if (totalShapes > 1) {
            String[] strings = new String[] { name, null };

            if (name.indexOf('.') != -1) {
                //look for a possible extension
                strings[1] = name.substring(name.indexOf('.'), name.length());
                strings[1] = strings[1] == null ? "" : strings[1];
                strings[0] = name.substring(0, name.indexOf('.'));

                int count = 0;
                String newName = name;

                while (getShape(newName).size() > 0) {
                    newName = strings[0] + "_" + ++count + strings[1];
                }
                pageNode.setName(newName);
                // Reloading while refreshing lets later name lookups in the same refresh see the
                // new name.
                if (this.isRefreshing())
                    reloadShapeCache();

            }
        }
    }

    /**
     * Returns every sibling whose label and path both equal the given values exactly and
     * case-sensitively, in list order; the list is empty when none match, and callers use only its
     * first entry.
     */
    private List findTransition(List siblings, String labelToFind, String dstNodePath) {
        ArrayList returns = new ArrayList(siblings.size());
        JSFPageTransition transition = null;

        for (int i = 0; i < siblings.size(); i++) {
            transition = (JSFPageTransition) siblings.get(i);

            if (transition.getLabel().equals(labelToFind) &&
                transition.getPath().equals(dstNodePath)) {
                returns.add(transition);
            }
        }
        return returns;
    }

    /**
     * Walks the welcome files in order and stops at the first one that either equals the current
     * start path, ignoring case, or matches a shape under its own name or with a leading slash,
     * making that shape the start node; with no web app or no welcome files nothing changes.
     */
    private void synchStartPath() throws Exception {
        WebApp webApp = CommonUtils.getWebApp(getApplicationContext().getProject());

        if (webApp == null)
            return;
        String currentStartPath = null;
        BaseJSFNode startNode = (BaseJSFNode) getStartNode();

        if (startNode != null)
            currentStartPath = startNode.getPath();
        WelcomeFileList welcomeFileList = webApp.getWelcomeFileList();

        if ((welcomeFileList == null) || (welcomeFileList.getWelcomeFiles().size() <= 0)) {
            return;
        }
        ElementList welcomeFiles = webApp.getWelcomeFileList().getWelcomeFiles();
        String currFile = null, startPath = null;
        BaseJSFNode shape;

        for (int i = 0; i < welcomeFiles.size(); i++) {
            currFile = (String) welcomeFiles.get(i);

            // Because the comparison does not add a slash, a welcome file index.jsp and a start
            // path /index.jsp do not match here; the lookup below then finds /index.jsp and calls
            // setStartNode again on the same node.
            if ((currentStartPath != null) && currentStartPath.equalsIgnoreCase(currFile)) {
                break;
            } else {
                startPath = currFile;
                BaseJSFNode startPageNode = null;
                shape = (BaseJSFNode) getShape(startPath, true).getElement(0);

                if (shape == null) {
                    shape = (BaseJSFNode) getShape("/" + startPath, true).getElement(0);
                }

                if ((shape != null)) {
                    startPageNode = shape;
                    this.setStartNode(startPageNode);

                } else {
                    continue;
                }
                break;
            }
        }
    }

    /**
     * Removes every JSFTransition edge through removeShape, logging a failure and going on with
     * the next edge.
     */
    private void removeAllJSFTransitions() {
        Iterator iter = getShapeSet().
        shapes(JSFTransition.class);
        JSFTransition currEdge = null;

        while (iter.hasNext()) {
            currEdge = (JSFTransition) iter.next();
            try {
                this.removeShape(currEdge);
            } catch (CWException cwe) {
                Assert.printStackTrace(cwe);
            }
        }
    }

    /**
     * Determines if a JSFTransition with the label supplied already exists between the source and destination page nodes
     * @param labelToFind
     * @param srcPagePath
     * @param dstPagePath
     */
    private boolean transitionShapeExists(String labelToFind, String srcPagePath,
                                          String dstPagePath) {
        // Candidates are the shapes found under the label, filtered to JSFTransition; both
        // endpoints are cast to PageNode and their paths must equal the given ones exactly.
        Iterator transitions = getShape(labelToFind).
        shapes(JSFTransition.class);
        JSFTransition transition = null;
        String srcPath, dstPath = null;

        while (transitions.hasNext()) {
            transition = (JSFTransition) transitions.next();
            srcPath = ((PageNode) transition.getSrcNode()).getPath();
            dstPath = ((PageNode) transition.getDstNode()).getPath();

            if (((srcPath != null) && srcPath.equals(srcPagePath)) &&
                ((dstPath != null) && dstPath.equals(dstPagePath))) {
                return true;
            }
        }
        return false;
    }


    protected void handleStartChanged(ModelComponentEvent event) {
        // Redraw the diagram when the start node changes
        redraw();
    }

    /**
     * Ignores events from other models and events that arrive while an add or paste is under way;
     * otherwise it adds one page node or one transition edge for the new component inside a
     * beginAdd/endAdd bracket.
     */
    protected void handleComponentAddedInternal(ModelComponentEvent event) throws Exception {
        if (event.getModel() == this.getModel()) {
            // If we're in the middle of adding or pasting something don't listen to changes.
            if (isAdding() || isPasting()) {
                return;
            }

            ModelComponent comp = null;
            String shortLabel = null, name = null;
            RBaseShape rShape = null;

            try {
                this.beginAdd();
                comp = event.getModelComponent();
                shortLabel = comp.getShortLabel();
                rShape = getRegisteredShape(shortLabel);

                if (comp instanceof PlainPage) {
                    PlainPage page = (PlainPage) comp;
                    name = page.getPath();

                    // A page whose path Utils.isDefined rejects gets the placeholder name written
                    // back into the model, so the new shape and the page share that name.
                    if (!Utils.isDefined(name)) {
                        name = "temp_name";
                        page.setPath(name);
                    }
                    String niceName =
                        CommonUtils.derivePagePath(TechnologyScopeConfiguration.getInstance(getApplicationContext()
                                               .getProject())
                                                   .getTechnologyScope(), name);

                    //now we just need to make sure that this page already does not exist
                    if ((getShape(name, true).size() == 0) &&
                        (getShape(niceName, true).size() == 0)) {
                        DiagramShape shape =
                            ((RPageNode) rShape).createNode(this, true, page,
                                                                           null);

                        if (shape != null) {
                            float[] offsets = getNewShapeOffset();
                            // The offset is applied to the shape itself before addShape, rather
                            // than passed to the add as in synchAddPages.
                            shape.adjustOffset(offsets[0], offsets[1]);
                            addShape(shape, true);
                        }
                    }
                    this.endAdd();
                } else {
                    String dest = null;
                    BaseJSFNode destination = null;
                    DiagramEdge edge = null;
                    // While RJSFTransition reports an edge add in progress, no edge is created
                    // from this event.
                    if (RJSFTransition.isAddingEdge()) {
                        this.endAdd();
                        return;
                    }

                    JSFPageTransition jsfTransition = (JSFPageTransition) comp;
                    JSFPage srcPage = (JSFPage) jsfTransition.getSourceNode();
                    name = jsfTransition.getName();

                    dest = jsfTransition.getPath();

                    //make sure this transition does not already exist
                    if (transitionShapeExists(jsfTransition.getLabel(), srcPage.getPath(),
                                              dest)) {
                        //transition already exists, return
                        return;
                    } else {
                        //single out the destination + find the source
                        destination = (BaseJSFNode) getShape(dest, true).getElement(0);
                        BaseJSFNode source =
                            (BaseJSFNode) getShape(srcPage.getPath(), true).getElement(0);

                        if (destination != null) {
                            edge =
                                    ((RJSFTransition) rShape).createEdge(this, source, destination,
                                                                                       jsfTransition,
                                                                                       null);
                            if (edge != null) {
                                addShape(edge, true);
                            } else {
                                Model model = this.getModel();
                                // When no edge could be created, the transition is removed from
                                // the model, so the model does not keep a transition that has no
                                // edge on the diagram.
                                model.removeComponent(jsfTransition);
                            }
                        } else {
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                throw e;
            } finally {
                this.endAdd();
            }
        }
    }

    /**
     * Removes the shape representing the removed page or transition from the diagram.
     * @param event
     */
    protected void handleComponentRemovedInternal(ModelComponentEvent event) throws Exception {
        // Handles only pages and transitions, removing at most one shape: the first shape in set
        // order whose referenced component is the removed component itself, or whose name equals
        // the removed name or cannot be read.
        ModelComponent comp = event.getModelComponent();
        String shortLabel = comp.getShortLabel();
        String name = null;
        RBaseShape rShape = null;

        if (comp instanceof PlainPage) {
            name = ((PlainPage) comp).getPath();
            rShape = getRegisteredShape(shortLabel);
        } else if (comp instanceof JSFPageTransition) {
            name = ((JSFPageTransition) comp).getName();
            rShape = getRegisteredShape(shortLabel);
        } else
            return;

        // The single-argument getShape is used here, so shapes of the same label elsewhere are not
        // all gathered for removal.
        ShapeSet shapes = getShape(name);

        if (shapes == null || shapes.isEmpty())
            return;

        int size = shapes.size();

        for (int i = 0; i < size; i++) {
            DiagramShape shape = (DiagramShape) shapes.getElement(i);
            ElementReference ref = shape.getPrimaryElement();
            ModelComponent refComp =
                (ModelComponent) ref.getElementReferenced(getDiagram().getApplicationContext());

            //only one shape should leave the diagram, as getShape(label) should have returned a size of 1
            // Otherwise, if the getShape(label,true) method is used, then all real instances of the same label in the diagram would be removed
            String compareName = null;
            if (refComp instanceof PlainPage) {
                compareName = ((PlainPage) refComp).getPath();
            } else if (refComp instanceof JSFPageTransition) {
                try {
                    // A failure reading the transition's name leaves compareName null, which still
                    // counts as a match below.
                    compareName = ((JSFPageTransition) refComp).getName();
                } catch (Exception e) {
                    compareName = null;
                }
            }

            if (comp == refComp) {
                rShape.removeElement(shape, false, false);
                break;
            } else if ((compareName == null) || name.equals(compareName)) {
                rShape.removeElement(shape, false, false);
                break;
            }
        }
    }


    /**
     * Only transitions count as represented in the source node; pages and any other component
     * return false.
     */
    protected boolean representedInSourceNode(ModelComponent mc) {
        return mc instanceof JSFPageTransition;
    }
}
