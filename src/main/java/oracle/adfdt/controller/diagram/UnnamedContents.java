package oracle.adfdt.controller.diagram;

import oracle.bm.diagrammer.shape.DiagramShape;

public class UnnamedContents {
    public void removeShape(DiagramShape a0) {  }
    public void removeShapeNoNotify(DiagramShape a0) {  }
}
