package oracle.bm.util.alert;


public class CWException extends Exception {

}
