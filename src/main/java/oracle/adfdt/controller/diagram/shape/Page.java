package oracle.adfdt.controller.diagram.shape;


public interface Page {
    void synchPage();
    oracle.ide.model.Node getPageNode(boolean a0) throws Exception;
    String getPagePath();
    void setPagePath(String a0);
}
