package oracle.bm.diagrammer.registry;


public interface RegisteredContainer {
    boolean isRegisteredContainer();
}
