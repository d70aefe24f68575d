package oracle.adfdt.controller.jsf.diagram.model;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelImpl;
import oracle.adfdt.controller.jsf.diagram.JSFModelAddin;
import oracle.ide.controller.IdeAction;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

/**
 * The JSFModel class is part of the logical model for a JSF diagram.
 * <p>
 * The Model represents the interface between a diagram element and the
 * ModelImpl of the diagram element. The Model has a reference to the
 * ModelImpl that supplies the information that the Model makes available.
 * </p>
 */
public class JSFModel extends Model {

  /**
   * Construct a new Model instance.
   * <p>
   * @param modelimpl The instance of ModelImpl that will provide state
   * information.
   */

  public JSFModel(ModelImpl modelimpl) {
    super(modelimpl);
  }

    /**
     * Works only when the ModelImpl implements IJSFModel; any other implementation fails with
     * ClassCastException.
     */
    public FacesConfigNode getFacesConfigNode() {
        return ((IJSFModel)getModelImpl()).getFacesConfigNode();
    }


    /**
     * Gets the allowed actions.
     *
     * Called For right mouse actions.
     *
     * @return A list of IDE actions that could fire from this model.
     */
    public IdeAction[] getAllowedActions(boolean includes) {
        // The last entry toggles: when includes is true the hide action is offered, otherwise the
        // show action, so the menu holds exactly one of the pair.
        MenuActions m = JSFModelAddin.getMenuActions();

        return
            new IdeAction[] { m.ACT_JSF_REFRESH_DIAGRAM, m.ACT_SYNCH_ALLPAGES, includes ? 
                                                                                m.ACT_HIDE_INCLUDED : m.ACT_SHOW_INCLUDED};
    }



}
