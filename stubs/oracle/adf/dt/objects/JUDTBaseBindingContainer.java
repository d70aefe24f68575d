/* Stand-in for the host IDE: a page definition (binding container) file. */
package oracle.adf.dt.objects;

import java.net.URL;

public class JUDTBaseBindingContainer
{
  private final String mId;
  private final URL mURL;

  JUDTBaseBindingContainer(String id, URL url)
  {
    mId = id;
    mURL = url;
  }

  public String getId()
  {
    return mId;
  }

  /** The page definition file. */
  public URL getURL()
  {
    return mURL;
  }

  public String toString()
  {
    return "JUDTBaseBindingContainer[" + mId + " " + mURL + "]";
  }
}
