package oracle.ide.log;


public class LogPage {
    public void log(String a0) {  }
}
