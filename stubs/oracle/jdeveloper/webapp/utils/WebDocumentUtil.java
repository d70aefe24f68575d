package oracle.jdeveloper.webapp.utils;

import java.util.Iterator;
import oracle.bali.xml.model.XmlModel;

public class WebDocumentUtil {
    public static Iterator findTagLibDirectives(XmlModel a0) { return null; }
}
