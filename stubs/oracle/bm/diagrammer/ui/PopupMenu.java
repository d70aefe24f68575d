package oracle.bm.diagrammer.ui;


public class PopupMenu {

}
