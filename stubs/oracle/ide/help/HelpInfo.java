package oracle.ide.help;


public class HelpInfo {
    public HelpInfo(String a0) { }
}
