package oracle.ide.dialogs;

import java.awt.Component;

public class MessageDialog {
    public static int confirmOrCancel(Component a0, String a1, String a2, Object a3) { return 0; }
}
