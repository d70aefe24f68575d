package oracle.adfdt.controller.jsf.diagram.model;

/**
 * Implemented by model objects that carry an "Action" attribute, for reading and writing it.
 */
public interface ActionHolder {

    /**
     * Gets the "Action" attribute value from the model.
     *
     * @return The "Action" attribute value from the model.
     */
    public String getAction();

    /**
     * Sets the "Action" attribute value in the model.
     *
     * @param action The new value for the "Action" attribute
     */
    public void setAction(String action);
}
