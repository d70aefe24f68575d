package oracle.ide.util;

import java.awt.Image;
import java.util.Enumeration;
import java.util.ResourceBundle;
import javax.swing.Icon;

public abstract class ArrayResourceBundle extends ResourceBundle {
    public ArrayResourceBundle() { }
    protected abstract Object[] getContents();
    public String getStringImpl(int a0) { return null; }
    public char getCharImpl(int a0) { return ' '; }
    public Integer getIntegerImpl(int a0) { return null; }
    public char getMnemonicImpl(int a0) { return ' '; }
    public Icon getIconImpl(int a0) { return null; }
    public Image getImageImpl(int a0) { return null; }
    public String formatImpl(int a0, Object[] a1) { return null; }
    public String formatImpl(int a0, Object a1) { return null; }
    public String formatImpl(int a0, Object a1, Object a2) { return null; }
    public String formatImpl(int a0, Object a1, Object a2, Object a3) { return null; }
    protected Object handleGetObject(String a0) { return null; }
    public Enumeration<String> getKeys() { return null; }
}
