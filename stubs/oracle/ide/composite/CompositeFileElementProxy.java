package oracle.ide.composite;

import java.net.URL;

public interface CompositeFileElementProxy {
    Class getCompositeElementClass();
    URL[] getCompositeFileURLs(oracle.ide.model.Element a0);
}
