package de.fenbelio.test.message;

import de.fenbelio.interfaces.message.ISysVariableValue;

import java.util.Map;

/**
 * A class that implements <code>ISysVariableValue</code> and does 
 * nothing, throwing an <code>UnsupportedOperationException</code> in 
 * all methods.<p>
 * This is useful when writing tests, where an <code>ISysVariableValue
 * </code> parameter is needed, but never used.<p>
 * The designated way to use this is to subclass this class and implement
 * the neccessary methods in the subclass.
 *
 */
public class DummyISysVariableValue implements ISysVariableValue {

  /**
   * constant data<p>
   */

  private final static String NOT_SUPPORTED_SUFFIX = 
    ": Operation not supported! " +
    "Implement your own by subclassing this " +
    "DummyVariableValue.";

  /**
   * no implementation<p>
   * @param values
   */

  public void setVariableValues (
    Map                             values
  ) {
    // The map is neither copied nor kept, so an empty or null map gives the same exception.
    throw new UnsupportedOperationException(
      "DummyVariableValue.setVariableValues()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Map getVariableValues () {
    // No empty map or null is returned. Readers of the variable values must override this.
    throw new UnsupportedOperationException(
      "DummyVariableValue.getVariableValues()" +
      NOT_SUPPORTED_SUFFIX);
  }
}
