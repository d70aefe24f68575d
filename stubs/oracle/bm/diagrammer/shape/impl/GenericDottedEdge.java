package oracle.bm.diagrammer.shape.impl;

import oracle.bm.diagrammer.shape.DiagramEdge;

public abstract class GenericDottedEdge implements DiagramEdge {

}
