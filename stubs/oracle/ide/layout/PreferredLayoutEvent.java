/* Stand-in for the host IDE: tells a preferred layout listener which layout to set up. */
package oracle.ide.layout;

public class PreferredLayoutEvent
{
  private final Layout mLayout;

  public PreferredLayoutEvent(Layout layout)
  {
    mLayout = layout;
  }

  public Layout getLayout()
  {
    return mLayout;
  }
}
