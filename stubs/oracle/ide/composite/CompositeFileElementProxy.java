/* Stand-in for the host IDE: tells which files make up one composite element of a given class. */
package oracle.ide.composite;

import java.net.URL;
import oracle.ide.model.Element;

public interface CompositeFileElementProxy
{
  /** The class of the elements this proxy answers for. */
  Class getCompositeElementClass();

  /** The URLs of all the files that make up element. */
  URL[] getCompositeFileURLs(Element element);
}
