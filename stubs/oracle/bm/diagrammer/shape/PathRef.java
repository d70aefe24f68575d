package oracle.bm.diagrammer.shape;

import oracle.bm.diagrammer.shape.helper.ArrowHead;

public class PathRef {
    public void setLastGlyph(ArrowHead a0) {  }
}
