/* Stand-in for the host IDE: builds the file URLs that the workspace works with. */
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory
{
  /** A spec with a protocol ("file:/a/b") is parsed as a URL; anything else is a file path. */
  public static URL newURL(String spec)
  {
    if (spec == null)
      return null;
    if (spec.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*"))
    {
      try
      {
        URL url = new URL(spec);
        return "file".equals(url.getProtocol()) ? newFileURL(url.getPath()) : url;
      }
      catch (MalformedURLException e)
      {
        return null;
      }
    }
    return newFileURL(spec);
  }

  /** Resolves spec under the directory base; a leading "/" still means "under base". */
  public static URL newURL(URL base, String spec)
  {
    if (base == null || spec == null)
      return null;
    String dir = base.getPath();
    if (!dir.endsWith("/"))
      dir = dir + "/";
    while (spec.startsWith("/"))
      spec = spec.substring(1);
    return newFileURL(dir + spec);
  }

  public static URL newFileURL(String path)
  {
    if (path == null)
      return null;
    String p = new File(path.replace('\\', '/')).toURI().normalize().getPath();
    if (p.endsWith("/") && !path.endsWith("/"))
      p = p.substring(0, p.length() - 1);
    try
    {
      return new URL("file", "", p);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  public static URL newDirURL(String path)
  {
    if (path == null)
      return null;
    return newFileURL(path.endsWith("/") ? path : path + "/");
  }
}
