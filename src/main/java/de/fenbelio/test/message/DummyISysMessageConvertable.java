package de.fenbelio.test.message;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageConvertable;

/**
 * A class that implements <code>ISysMessageConvertable</code> and does 
 * nothing, throwing an <code>UnsupportedOperationException</code> in 
 * all methods.<p>
 * This is useful when writing tests, where an <code>ISysMessageConvertable
 * </code> parameter is needed, but never used.<p>
 * The designated way to use this is to subclass this class and implement
 * the neccessary methods in the subclass.
 *
 */
public class DummyISysMessageConvertable implements ISysMessageConvertable {

  /**
   * constant data<p>
   */

  private final static String NOT_SUPPORTED_SUFFIX = 
    ": Operation not supported! " +
    "Implement your own by subclassing this " +
    "DummyMessageConvertable.";

  /**
   * no implementation<p>
   * @return  
   * @exception ASysException
   */

  public ISysMessage toMessage () throws ASysException {
    // This is the only method of the class. Overriding toMessage makes the whole type usable, and
    // until then every conversion throws the unchecked exception instead of ASysException.
    throw new UnsupportedOperationException(
      "DummyMessageConvertable.toMessage()" +
      NOT_SUPPORTED_SUFFIX);
  }
}
