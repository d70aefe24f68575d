/* Stand-in for the host IDE: which editor class to open on which context. */
package oracle.ide.editor;

import oracle.ide.Context;

public class OpenEditorOptions
{
  private final Context mContext;
  private final Class mEditorClass;

  /** editorClass null means the default editor of the context's node. */
  public OpenEditorOptions(Context context, Class editorClass)
  {
    mContext = context;
    mEditorClass = editorClass;
  }

  public Context getContext()
  {
    return mContext;
  }

  public Class getEditorClass()
  {
    return mEditorClass;
  }
}
