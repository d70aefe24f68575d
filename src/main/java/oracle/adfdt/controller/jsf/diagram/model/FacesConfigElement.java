package oracle.adfdt.controller.jsf.diagram.model;

/**
 * Marker interface for faces-config elements.
 */

public interface FacesConfigElement
{
}
