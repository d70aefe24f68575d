/* Stand-in for the host IDE: a node whose file is text. */
package oracle.ide.model;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ide.net.URLFileSystem;

public class TextNode extends Node
{
  /** The file's text, or "" when it cannot be read. */
  public String getText()
  {
    try
    {
      return URLFileSystem.exists(getURL())
        ? new String(Files.readAllBytes(URLFileSystem.toFile(getURL()).toPath()), StandardCharsets.UTF_8) : "";
    }
    catch (IOException e)
    {
      return "";
    }
  }

  public boolean hasEmptyTextBuffer()
  {
    return getText().trim().isEmpty();
  }
}
