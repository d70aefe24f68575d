package oracle.ide.controller;

import java.awt.Component;
import java.awt.Container;
import javax.swing.JMenuItem;
import oracle.ide.Context;

public class ContextMenu {
    public Context getContext() { return null; }
    public Container getGUI(boolean a0) { return null; }
    public Component getChildById(Container a0, int a1) { return null; }
    public void remove(Component a0) {  }
    public JMenuItem createMenuItem(Object a0) { return null; }
    public void add(JMenuItem a0, int a1) {  }
}
