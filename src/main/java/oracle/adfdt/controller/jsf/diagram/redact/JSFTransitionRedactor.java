/*
 * An in-place editor for transition labels. It reuses PageRedactor's flow but binds to
 * JSFTransition shapes and edits the transition name. validateEdit falls back to the existing name
 * when the typed label is rejected, and the name is stored without a "/" prefix.
 */
package oracle.adfdt.controller.jsf.diagram.redact;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import oracle.adfdt.controller.jsf.diagram.shape.JSFTransition;
import oracle.adfdt.controller.jsf.diagram.shape.Res;
import oracle.adfdt.controller.jsf.util.Utils;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;
import oracle.ide.Ide;

public class JSFTransitionRedactor extends PageRedactor {

    public JSFTransitionRedactor(AppContext ac, DiagramView diagramView) {
        super(ac, diagramView);
    }

    public Component createComponent(ActionListener al) throws Exception {
        // Unlike the page editor, no caret or selection is set, so the text is shown without a
        // pre-selected part.
        super.createComponent(al);
        String text = getOwnerLabel();
        getTextComponent().setText(text);
        getTextComponent().setEnabled(true);
        getTextComponent().setVisible(true);
        return getTextComponent();
    }

    protected Class getNodeClass() {
        return JSFTransition.class;
    }

    protected String getOwnerLabel() {
        return ((JSFTransition)getOwner()).getName();
    }

    protected String validateEdit(String label) {
        String existingLabel = ((JSFTransition)getOwner()).getName();
        // The typed label is split by Utils.unbakeTransitionLabel: element 0 is treated as the
        // from-action, and element 1 must be defined for the edit to stand.
        String[] userLabelComponents = Utils.unbakeTransitionLabel(label);
        String fromAction = userLabelComponents[0];
        if (fromAction != null) {
            boolean isValidExpression = Utils.isMethodBindingExpression(fromAction);
            // A defined from-action that is not a method binding expression shows an error dialog
            // and reverts to the existing name.
            if (Utils.isDefined(fromAction) && !isValidExpression) {
                JOptionPane.showMessageDialog(Ide.getMainWindow(), Res.format(Res.INVALID_METHOD_BINDING_EXPR_TEXT, fromAction), 
                                              Res.getString(Res.INVALID_METHOD_BINDING_EXPR_TITLE), JOptionPane.ERROR_MESSAGE);
                label = existingLabel;
            } else if (!Utils.isDefined(userLabelComponents[1])) {
                label = existingLabel;
            }
        }
        return label;
    }
                                         
    /**
     * This override bypasses the base class's "/" auto-prefix, so transition names are stored as
     * typed or reverted.
     */
    protected void setDisplayProperty(String displayProperty) {
        ((JSFTransition)getOwner()).setName(displayProperty);
    }
}
