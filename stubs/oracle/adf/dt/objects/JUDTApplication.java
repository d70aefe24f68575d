package oracle.adf.dt.objects;


public class JUDTApplication {
    public String findPageMapEntry(String a0) { return null; }
    public JUDTPageDefinitionUsage getBindingContainerReference(String a0) { return null; }
}
