package oracle.bm.diagrammer.registry;


public interface RegisteredDiagramAddin {

}
