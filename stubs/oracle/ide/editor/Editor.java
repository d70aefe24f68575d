/* Stand-in for the host IDE: an editor on the node of its context; only the active one is visible. */
package oracle.ide.editor;

import oracle.ide.Context;
import oracle.ide.view.View;

public class Editor extends View
{
  private Context mContext;
  private boolean mOpen;
  private boolean mActive;

  public Context getContext()
  {
    return mContext;
  }

  public void setContext(Context context)
  {
    mContext = context;
  }

  public void open()
  {
    mOpen = true;
  }

  public void close()
  {
    mOpen = false;
    mActive = false;
  }

  public void activate()
  {
    mActive = true;
  }

  public void deactivate()
  {
    mActive = false;
  }

  public boolean isVisible()
  {
    return mOpen && mActive;
  }
}
