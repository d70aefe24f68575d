/* Stand-in for the host IDE: the sections that context-menu items are grouped in. */
package oracle.ide.controller;

public interface MenuConstants
{
  int SECTION_DEFAULT = 0;

  int SECTION_NAVIGATE_CTXT_MENU = 1;

  int SECTION_RUN_CTXT_MENU = 2;
}
