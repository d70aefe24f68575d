package oracle.adfdt.controller.diagram.registry;


public interface RPageFlowShape {
    String getType();
}
