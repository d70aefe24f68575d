package oracle.bm.diagrammer.registry;

import java.awt.Frame;
import javax.swing.Icon;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.controller.ContextMenu;

public class RBaseShape {
    public String getPresentationName() { return null; }
    protected Icon fetchPresentationIcon(int a0) { return null; }
    public boolean isDuplicatable() { return false; }
    public boolean isEditable(DiagramElement a0) { return false; }
    public boolean isRemovableFromContext(ShapeSet a0, DiagramElement a1, boolean a2) { return false; }
    public Redactor getRedactor(DiagramView a0, String a1, String a2) { return null; }
    public void editContents(Frame a0, DiagramElement a1) throws Exception {  }
    public void addPopupItems(DiagramElement a0, ContextMenu a1, PopupMenu a2) throws Exception {  }
    public void removeElement(DiagramElement a0, boolean a1, boolean a2) throws Exception {  }
}
