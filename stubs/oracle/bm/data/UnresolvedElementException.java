package oracle.bm.data;


public class UnresolvedElementException extends Exception {

}
