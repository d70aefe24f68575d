/*
 * A text editor used in place on the diagram to rename page nodes. setObject picks the owning
 * shape by matching reference ids among shapes of getNodeClass. createComponent fills the text
 * field from getOwnerLabel. performProcess then passes the typed text through validateEdit and
 * setDisplayProperty and notifies the owner. Subclasses change behaviour by overriding
 * getNodeClass, getOwnerLabel, validateEdit and setDisplayProperty.
 */
package oracle.adfdt.controller.jsf.diagram.redact;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Iterator;

import oracle.adfdt.controller.diagram.redact.BaseRedactor;
import oracle.adfdt.controller.jsf.diagram.shape.BaseJSFNode;
import oracle.adfdt.controller.jsf.diagram.shape.PageNode;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.util.alert.CWException;
import oracle.ide.util.Assert;

public class PageRedactor extends BaseRedactor {

    public PageRedactor(AppContext ac, DiagramView diagramView) {
        super(ac, diagramView);
    }

    protected boolean performProcess() throws Exception {
        String name = getTextComponent().getText();
        boolean returnValue = false;
        
        try {
            Diagram diagram = getOwner().getDiagram();
            // An owner that is not on a diagram is left untouched and the edit reports false.
            if (diagram != null) {
                name = validateEdit(name);
                setDisplayProperty(name);
                returnValue = true;
            } else {
                returnValue = false;
            }
        } catch (Exception e) {
            // Any failure during validation or writing is logged and reported as false rather than
            // thrown.
            Assert.printStackTrace(e);
            returnValue = false;
        }
        
        // The owner is notified after a failure as well as after success.
        getOwner().notifyChange();
        return returnValue;
    }



    /**
     * Hook for subclasses; pages accept the text as typed.
     */
    protected String validateEdit(String label) {
        return label;
    }
    
    public Component createComponent(ActionListener al) throws Exception {
        super.createComponent(al);
        String text = getOwnerLabel();
        getTextComponent().setText(text);
        // The caret starts after a leading "/" and is moved to the end, so "/home.jsp" opens with
        // "home.jsp" selected.
        getTextComponent().setCaretPosition(text.startsWith("/") ? 1 : 0);
        getTextComponent().moveCaretPosition(getTextComponent().getText().length());
        getTextComponent().setEnabled(true);
        getTextComponent().setVisible(true);
        return getTextComponent();
    }

    protected String getOwnerLabel() {
        return ((PageNode)getOwner()).getPagePath();
    }
    
    public void setObject(ElementReference parentItem, 
                                ElementReference elemRef) throws CWException {
        // The owner is cleared first, so an element with no matching shape leaves no owner.
        setOwner(null);
        Iterator it = getAppContext().getCurrentDiagram().
                         getContentMap().shapes(getNodeClass());
        while (it.hasNext()) {
            DiagramShape ds = (DiagramShape)it.next();
            // The first shape whose primary element has the same reference id wins.
            if (ds.getPrimaryElement().getReferenceID().equals(elemRef.getReferenceID())) {
                setOwner(ds);
                break;
            }
        }
    }
    
    protected Class getNodeClass() {
        return PageNode.class;
    }

    protected void setDisplayProperty(String displayProperty) {
        BaseJSFNode node = (BaseJSFNode)getOwner();
        // The prefix is applied only when the name actually changes; an unchanged name is stored
        // as it is.
        if (!displayProperty.equals(node.getName())) {
            displayProperty = handleAutoPrefix(displayProperty);
        }
        node.setName(displayProperty);
    }
    
    protected String handleAutoPrefix(String displayProperty) {
        //automatically prefix the page name if needed
        if (displayProperty.length() > 0 && displayProperty.toCharArray()[0] != '/') {
            displayProperty = "/" + displayProperty;
        }
        return displayProperty;
    }
}
