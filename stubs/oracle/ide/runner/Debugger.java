package oracle.ide.runner;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;

public class Debugger {
    public static Debugger getDebugger() { return null; }
    public void addRunAndDebugToContextMenu(ContextMenu a0, Context a1) {  }
}
