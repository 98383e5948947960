package de.fenbelio.test.message;

import de.fenbelio.interfaces.message.CSysItemTypeException;
import de.fenbelio.interfaces.message.ISysMessageItem;
import de.fenbelio.interfaces.message.ISysMessageItemRenderer;

/**
 * A class that implements <code>ISysMessageItem</code> and does 
 * nothing, throwing an <code>UnsupportedOperationException</code> in 
 * all methods.<p>
 * This is useful when writing tests, where an <code>ISysMessageItem</code> 
 * parameter is needed, but never used.<p>
 * The designated way to use this is to subclass this class and implement
 * the neccessary methods in the subclass.
 *
 */
public class DummyISysMessageItem implements ISysMessageItem {

  /**
   * constant data<p>
   */

  private final static String NOT_SUPPORTED_SUFFIX = 
    ": Operation not supported! " +
    "Implement your own by subclassing this " +
    "DummyMessageItem.";

  /**
   * no implementation<p>
   * @param key
   */

  public void setKey (
    Object                          key
  ) {
    // Keys are not stored, so overriding only getKey cannot return a value set here.
    throw new UnsupportedOperationException(
      "DummyMessageItem.setKey()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param value
   */

  public void setValue (
    Object                          value
  ) {
    // The value is not kept. A subclass overriding the getters must also override this if tests
    // set values first.
    throw new UnsupportedOperationException(
      "DummyMessageItem.setValue()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param type
   * @exception CSysItemTypeException
   */

  public void setType (
    int                             type
  ) throws CSysItemTypeException {
    // CSysItemTypeException is declared but never thrown. Any type number gives the unchecked
    // exception.
    throw new UnsupportedOperationException(
      "DummyMessageItem.setType()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Object getKey () {
    // No null key is returned. Each call throws.
    throw new UnsupportedOperationException(
      "DummyMessageItem.getKey()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Object getValue () {
    // The same applies to the value getter.
    throw new UnsupportedOperationException(
      "DummyMessageItem.getValue()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public int getType () {
    // No default type number is returned.
    throw new UnsupportedOperationException(
      "DummyMessageItem.getType()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public boolean isArray () {
    // No false is returned, so type checks that branch on isArray throw.
    throw new UnsupportedOperationException(
      "DummyMessageItem.isArray()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public boolean isList () {
    // Branches on isList throw the same way until this is overridden.
    throw new UnsupportedOperationException(
      "DummyMessageItem.isList()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param renderer
   */

  public void setRenderer (
    ISysMessageItemRenderer       renderer
  ) {
    // The renderer is not stored, so a later rendering cannot use it.
    throw new UnsupportedOperationException(
      "DummyMessageItem.setRenderer()" +
      NOT_SUPPORTED_SUFFIX);
  }
}
