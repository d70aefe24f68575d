/*
 * Wraps each JUnit test method in SwingUtilities.invokeAndWait so its body runs on the event
 * dispatch thread, and rethrows on the calling thread any failure caught there.
 */
package oracle.adfdt.controller.jsf;

import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/** Runs each test on the event dispatch thread, where the IDE does its work. */
public class OnEdt implements InvocationInterceptor
{
  public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context,
                                  ExtensionContext extensionContext) throws Throwable
  {
    // A one-slot array lets the lambda hand the failure out.
    Throwable[] failure = new Throwable[1];
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        invocation.proceed();
      }
      catch (Throwable t)
      {
        failure[0] = t;
      }
    });
    if (failure[0] != null)
      throw failure[0];
  }
}
