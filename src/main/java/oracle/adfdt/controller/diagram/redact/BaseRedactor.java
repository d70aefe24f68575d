package oracle.adfdt.controller.diagram.redact;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.util.alert.CWException;

/**
 * In-place editor of a shape's text: a text field. The edited shape (the owner) is the one
 * whose element reference the diagram gives; confirming the edit runs performProcess.
 */
public class BaseRedactor implements Redactor
{
  private final AppContext mAppContext;
  private final JTextField mTextField = new JTextField();
  private DiagramShape mOwner;

  public BaseRedactor(AppContext appContext, DiagramView diagramView)
  {
    mAppContext = appContext;
  }

  /** Applies the edited text to the owner; false when it was not applied. */
  protected boolean performProcess() throws Exception
  {
    return false;
  }

  public boolean commitEdit() throws Exception
  {
    return mOwner != null && performProcess();
  }

  public Component createComponent(ActionListener listener) throws Exception
  {
    if (listener != null)
      mTextField.addActionListener(listener);
    return mTextField;
  }

  /** The owner is the shape of the current diagram whose primary element is the one given. */
  public void setObject(ElementReference parent, ElementReference element) throws CWException
  {
    setOwner(null);
    for (Iterator it = mAppContext.getCurrentDiagram().getContentMap().shapes(); it.hasNext(); )
    {
      DiagramShape shape = (DiagramShape) it.next();
      if (element != null && element.equals(shape.getPrimaryElement()))
      {
        setOwner(shape);
        break;
      }
    }
  }

  public JTextComponent getTextComponent()
  {
    return mTextField;
  }

  public DiagramShape getOwner()
  {
    return mOwner;
  }

  public void setOwner(DiagramShape owner)
  {
    mOwner = owner;
  }

  public AppContext getAppContext()
  {
    return mAppContext;
  }
}
