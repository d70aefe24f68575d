package oracle.ide.log;


public class LogManager {
    public static LogManager getLogManager() { return null; }
    public LogPage getMsgPage() { return null; }
}
