package oracle.bm.diagrammer.registry;

import java.awt.Frame;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

public interface RegisteredEdge {
    public static interface EdgeContext {
        DiagramElementContainer getParentContext();
        EdgeTargetElement getSourceElement();
        EdgeTargetElement getDestinationElement();
        Frame getModalContext();
    }
}
