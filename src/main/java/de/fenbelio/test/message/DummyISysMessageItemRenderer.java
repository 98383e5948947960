package de.fenbelio.test.message;

import de.fenbelio.interfaces.message.ISysMessageItem;
import de.fenbelio.interfaces.message.ISysMessageItemRenderer;

/**
 * A class that implements <code>ISysMessageItemRenderer</code> and does 
 * nothing, throwing an <code>UnsupportedOperationException</code> in 
 * all methods.<p>
 * This is useful when writing tests, where an <code>ISysMessageItemRenderer
 * </code> parameter is needed, but never used.<p>
 * The designated way to use this is to subclass this class and implement
 * the neccessary methods in the subclass.
 *
 */
public class DummyISysMessageItemRenderer implements ISysMessageItemRenderer {

  /**
   * constant data<p>
   */

  private final static String NOT_SUPPORTED_SUFFIX = 
    ": Operation not supported! " +
    "Implement your own by subclassing this " +
    "DummyMessageItemRenderer.";

  /**
   * no implementation<p>
   * @return  
   * @param item
   * @param mode
   */

  public String toString (
    ISysMessageItem               item, 
    int                             mode
  ) {
    // This throws instead of falling back to Object.toString. The mode is never read, and a null
    // item gives the same exception.
    throw new UnsupportedOperationException(
      "DummyMessageItemRenderer.toString()" +
      NOT_SUPPORTED_SUFFIX);
  }
}
