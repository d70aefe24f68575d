package oracle.adfdt.controller.diagram.registry;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.bm.diagrammer.registry.RBaseDiagramComponent;
import oracle.bm.diagrammer.registry.RegisteredDiagramAddin;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.model.Project;

public class RPageFlowDiagram implements RegisteredDiagramAddin {
    public RPageFlowDiagram(String a0) { }
    protected RBaseDiagramComponent getBaseDiagramComponent() { return null; }
    protected Class getDiagramViewClass() { return null; }
    protected Class getDiagramClass() { return null; }
    protected Class getEditorClass() { return null; }
    protected Class getModelNodeClass() { return null; }
    public Object getPreferencesUIForDiagram() { return null; }
    protected boolean canBeDroppedOnDiagram(Object a0) { return false; }
    protected DiagramShape createShapeFromDroppedElement(Project a0, PageFlowDiagram a1, Object a2) throws Exception { return null; }
}
