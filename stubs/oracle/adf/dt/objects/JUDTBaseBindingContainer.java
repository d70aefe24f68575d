package oracle.adf.dt.objects;


public class JUDTBaseBindingContainer {

}
