package oracle.adfdt.controller.diagram.model;


public interface IModelComponent {
    String getId();
}
