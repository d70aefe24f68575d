package oracle.ide.composite;

import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

public class CompositeFileElementRegistry {
    public static void fireCompositeStateChanged(FacesConfigNode a0) {  }
    public static void registerCompositeProxy(CompositeFileElementProxy a0) {  }
}
