package de.fenbelio.test.message;

import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageRenderer;

/**
 * A class that implements <code>ISysMessageRenderer</code> and does 
 * nothing, throwing an <code>UnsupportedOperationException</code> in 
 * all methods.<p>
 * This is useful when writing tests, where an <code>ISysMessageRenderer
 * </code> parameter is needed, but never used.<p>
 * The designated way to use this is to subclass this class and implement
 * the neccessary methods in the subclass.
 *
 */
public class DummyISysMessageRenderer implements ISysMessageRenderer {

  /**
   * constant data<p>
   */

  private final static String NOT_SUPPORTED_SUFFIX = 
    ": Operation not supported! " +
    "Implement your own by subclassing this " +
    "DummyMessageRenderer.";

  /**
   * no implementation<p>
   * @return  
   * @param message
   * @param mode
   */

  public String toString (
    ISysMessage                   message, 
    int                             mode
  ) {
    // Rendering does not return a default text for any message or mode. This overload is separate
    // from Object.toString, which is still inherited and does not throw.
    throw new UnsupportedOperationException(
      "DummyMessageRenderer.toString()" +
      NOT_SUPPORTED_SUFFIX);
  }
}
