/* Stand-in for the host IDE's diagram engine: the in-place editor of a shape's text. */
package oracle.bm.diagrammer.redact;

import java.awt.Component;
import java.awt.event.ActionListener;

import oracle.bm.data.ElementReference;
import oracle.bm.util.alert.CWException;

public interface Redactor
{
  /** Which shape is edited: the element reference of the shape (and of its parent, if any). */
  void setObject(ElementReference parent, ElementReference element) throws CWException;

  /** The editing component, filled with the current text. */
  Component createComponent(ActionListener listener) throws Exception;

  /** The user confirmed the edit: applies the component's text. */
  boolean commitEdit() throws Exception;
}
