package oracle.adfdt.controller.jsf.diagram.model;

import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * Gives access to the faces-config node a JSF diagram model is based on.
 */

public interface IJSFModel
{
  /**
   * Get the FacesConfigNode this model is based on.
   * 
   * @return The FacesconfigNode this model is based on.
   */
  public FacesConfigNode getFacesConfigNode();

}
