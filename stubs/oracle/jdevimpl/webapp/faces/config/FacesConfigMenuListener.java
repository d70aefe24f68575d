package oracle.jdevimpl.webapp.faces.config;

import oracle.ide.controller.Controller;

public class FacesConfigMenuListener {
    public static void setDelegateController(Controller a0) {  }
}
