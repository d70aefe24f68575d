/* Stand-in for the host IDE: file operations on file URLs. */
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class URLFileSystem
{
  /**
   * Here any URL is turned into a File from its path alone, whatever its protocol, while the IDE's
   * URLFileSystem returns null for non-file URLs.
   */
  public static File toFile(URL url)
  {
    return new File(url.getPath());
  }

  public static boolean exists(URL url)
  {
    return url != null && toFile(url).exists();
  }

  public static void delete(URL url)
  {
    if (url != null)
      toFile(url).delete();
  }

  public static void copy(URL from, URL to) throws IOException
  {
    File target = toFile(to);
    if (target.getParentFile() != null)
      target.getParentFile().mkdirs();
    Files.copy(toFile(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  public static boolean renameTo(URL from, URL to)
  {
    File target = toFile(to);
    if (target.getParentFile() != null)
      target.getParentFile().mkdirs();
    return toFile(from).renameTo(target);
  }

  /** True when url lies under the directory base. */
  public static boolean isBaseURLFor(URL base, URL url)
  {
    if (base == null || url == null)
      return false;
    String dir = base.getPath().endsWith("/") ? base.getPath() : base.getPath() + "/";
    return url.getPath().startsWith(dir);
  }

  public static String getFileName(URL url)
  {
    String path = url.getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    return path.substring(path.lastIndexOf('/') + 1);
  }
}
