package oracle.bm.diagrammer;


public interface DiagramConstants {
    int CMD_ADD_TO_DIAGRAM = Integer.MIN_VALUE;
}
