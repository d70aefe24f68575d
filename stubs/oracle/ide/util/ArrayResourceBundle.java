/* Stand-in for the host IDE: a resource bundle whose entries are read by int index from an array. */
package oracle.ide.util;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The key of an entry is its index in getContents(), as an int for the *Impl accessors or as its
 * decimal string for the ResourceBundle methods. An index this bundle lacks (or holds as null) is
 * looked up in the parent bundle, as ResourceBundle.getObject does.
 */
public abstract class ArrayResourceBundle extends ResourceBundle
{
  public ArrayResourceBundle()
  {
  }

  /** The entries, in index order. */
  protected abstract Object[] getContents();

  /** The entry as a String; a non-String entry gives its toString(). */
  public String getStringImpl(int index)
  {
    return getObject(Integer.toString(index)).toString();
  }

  /** A Character entry, or the first char of any other entry's text ('\0' when it is empty). */
  public char getCharImpl(int index)
  {
    Object entry = getObject(Integer.toString(index));
    if (entry instanceof Character)
      return ((Character) entry).charValue();
    String text = entry.toString();
    return text.isEmpty() ? '\0' : text.charAt(0);
  }

  /** An Integer entry, or the entry's text parsed as an int. */
  public Integer getIntegerImpl(int index)
  {
    Object entry = getObject(Integer.toString(index));
    if (entry instanceof Integer)
      return (Integer) entry;
    return Integer.valueOf(entry.toString().trim());
  }

  /**
   * Like getCharImpl, except that for a label such as "&Help" it is the char after the first '&'.
   */
  public char getMnemonicImpl(int index)
  {
    Object entry = getObject(Integer.toString(index));
    if (entry instanceof Character)
      return ((Character) entry).charValue();
    String text = entry.toString();
    int amp = text.indexOf('&');
    if (amp >= 0 && amp + 1 < text.length())
      return text.charAt(amp + 1);
    return text.isEmpty() ? '\0' : text.charAt(0);
  }

  /**
   * An Icon entry itself; a String entry is a class-path resource path, resolved against this
   * bundle's class, giving an ImageIcon of it, or null when there is no such resource.
   */
  public Icon getIconImpl(int index)
  {
    Object entry = getObject(Integer.toString(index));
    if (entry instanceof Icon)
      return (Icon) entry;
    URL url = getClass().getResource(entry.toString());
    return url != null ? new ImageIcon(url) : null;
  }

  /** The image of getIconImpl(index), or null when there is no icon. */
  public Image getImageImpl(int index)
  {
    Icon icon = getIconImpl(index);
    if (icon == null)
      return null;
    if (icon instanceof ImageIcon)
      return ((ImageIcon) icon).getImage();
    BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()),
                                            Math.max(1, icon.getIconHeight()),
                                            BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    try
    {
      icon.paintIcon(null, g, 0, 0);
    }
    finally
    {
      g.dispose();
    }
    return image;
  }

  /** The entry used as a java.text.MessageFormat pattern, filled with args. */
  public String formatImpl(int index, Object[] args)
  {
    return MessageFormat.format(getStringImpl(index), args);
  }

  public String formatImpl(int index, Object arg0)
  {
    return formatImpl(index, new Object[] { arg0 });
  }

  public String formatImpl(int index, Object arg0, Object arg1)
  {
    return formatImpl(index, new Object[] { arg0, arg1 });
  }

  public String formatImpl(int index, Object arg0, Object arg1, Object arg2)
  {
    return formatImpl(index, new Object[] { arg0, arg1, arg2 });
  }

  /** The entry at the index the key parses to; null when it is not an index of this bundle. */
  protected Object handleGetObject(String key)
  {
    Object[] contents = getContents();
    try
    {
      int index = Integer.parseInt(key);
      return index >= 0 && index < contents.length ? contents[index] : null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  /** The indices of this bundle as strings, followed by any further keys of the parent. */
  public Enumeration<String> getKeys()
  {
    Set<String> keys = new LinkedHashSet<>();
    Object[] contents = getContents();
    for (int i = 0; i < contents.length; i++)
    {
      if (contents[i] != null)
        keys.add(Integer.toString(i));
    }
    if (parent != null)
      keys.addAll(Collections.list(parent.getKeys()));
    return Collections.enumeration(keys);
  }
}
