package oracle.ide.util;


public class Assert {
    public static void printStackTrace() {  }
    public static void printStackTrace(Throwable a0) {  }
}
