package oracle.ide.controller;


public interface MenuConstants {
    int SECTION_NAVIGATE_CTXT_MENU = Integer.MIN_VALUE;
}
