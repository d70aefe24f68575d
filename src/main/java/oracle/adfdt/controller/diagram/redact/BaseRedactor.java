package oracle.adfdt.controller.diagram.redact;

import java.awt.Component;
import java.awt.event.ActionListener;
import javax.swing.text.JTextComponent;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.util.alert.CWException;

public class BaseRedactor implements Redactor {
    public BaseRedactor(AppContext a0, DiagramView a1) { }
    protected boolean performProcess() throws Exception { return false; }
    public Component createComponent(ActionListener a0) throws Exception { return null; }
    public void setObject(ElementReference a0, ElementReference a1) throws CWException {  }
    public JTextComponent getTextComponent() { return null; }
    public DiagramShape getOwner() { return null; }
    public void setOwner(DiagramShape a0) {  }
    public AppContext getAppContext() { return null; }
}
