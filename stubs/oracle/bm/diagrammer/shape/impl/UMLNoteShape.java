package oracle.bm.diagrammer.shape.impl;

import oracle.bm.diagrammer.shape.DiagramShape;

public abstract class UMLNoteShape implements DiagramShape {

}
