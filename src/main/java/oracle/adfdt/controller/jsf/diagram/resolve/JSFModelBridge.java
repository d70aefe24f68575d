package oracle.adfdt.controller.jsf.diagram.resolve;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.Transition;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.adfdt.controller.jsf.diagram.JSFDiagram;
import oracle.adfdt.controller.jsf.diagram.JSFDiagramUtils;
import oracle.adfdt.controller.jsf.diagram.JSFEditor;
import oracle.adfdt.controller.jsf.diagram.model.JSFPage;
import oracle.adfdt.controller.jsf.diagram.model.PageTransition;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.resolve.BaseModelBridge;

/**
 * Maps element references of type JSFPage, JSFTransition, Page and PageLink to components of the
 * page-flow model. Only missing pages and links are created.
 */
public class JSFModelBridge extends BaseModelBridge {
    public JSFModelBridge()
    {
        super();
    }

    /**
     * Resolves the model component that this element reference represents. If it is not in the
     * model yet, it is created and added to the corresponding model.
     */
    public Object resolve(AppContext appContext, ElementReference elRef) throws Exception 
    {
        // the model component to return
        Object returnValue = null;
        
        // the element reference id type
        String type = elRef.getType();
        
        // A list of element reference types that this class has model objects for
        if ( type.equals( "JSFPage" ) || 
             type.equals( "JSFTransition" ) ||
             type.equals( "Page" ) ||
             type.equals( "PageLink" ))
        {
            // retrieve the data object
            PageFlowModelNode modelNode = ((JSFEditor)appContext).getJSFModelNode();
        
            // get the model root
            Model model = modelNode.getModel();
            // The model is built lazily, so it is created for the project here before the id
            // lookup below can run.
            if (model == null)
            {  
                modelNode.createAndSetModelIfNeeded(appContext.getProject());
                model = modelNode.getModel();
            }
        
            // Try to look up the component
            String idToLookup = elRef.getReferenceID().toString();
            // The reference id string doubles as the component id, and the same string is set on a
            // newly created page.
            returnValue = model.getComponent(idToLookup);
        
            if (returnValue == null)
            {

                JSFDiagram diagram = getDiagram(appContext, elRef);
        
                // With no matching diagram, or one not yet created, the component is built and
                // added.
                if( (diagram != null) && diagram.isCreated() )
                {
                    // The diagram has been created but the component is not in the model. 
                    // This implies that the model has been modified, so nothing is
                    // added to it behind the model's back.
                    return null;
                } 
        
                // Ok, create the object.
                ModelComponent modelComponent = null;
        
                // Only JSFPage and PageLink are created here. JSFTransition and Page are left
                // null, so for those types null is returned.
                if ( type.equals( "JSFPage" ))
                {
                    modelComponent = new JSFPage();
                    model.addComponent(modelComponent);
                    modelComponent.setId(idToLookup);
                }   
                else 
                if ( type.equals( "PageLink" ))
                {
                    // Create the new dereferenced transition
                    modelComponent = new PageTransition();
                
                    // Lookup the src and dst component
                    String[] ids = JSFDiagramUtils.unbakeLinkId(idToLookup);
                    // A baked link id holds the source id at index 0, the target id at index 1,
                    // and an optional visibility flag at index 2. Both endpoints are looked up in
                    // the model, so they must be resolved first.
                    Vertex src = (Vertex) model.getComponent(ids[0]);
                    Vertex dst = (Vertex) model.getComponent(ids[1]);
    
                    // And add it to the model;
                    ((Transition)modelComponent).initTransition(src, dst);
                    model.addComponent(modelComponent);
        
                    boolean visible = true;
                    // With no third part the link stays visible. parseBoolean treats anything
                    // except "true" (in any case) as false.
                    if (ids.length > 2)
                        visible = Boolean.parseBoolean(ids[2]);
                    modelComponent.setVisible(visible);
                }
        
                if (modelComponent != null)
                    returnValue = modelComponent;
            }
        
        }
        
        return returnValue;
    }
        
    /**
     * Returns the current diagram only if it is a JSF diagram that contains the reference.
     * Otherwise null, which lets resolve create the component.
     */
    private JSFDiagram getDiagram(AppContext appContext, ElementReference elRef)
    {
        Diagram diagram = appContext.getCurrentDiagram();
    
        if( (diagram instanceof JSFDiagram) && diagram.contains(elRef))
            return (JSFDiagram) diagram;

        return null;
    }
}
