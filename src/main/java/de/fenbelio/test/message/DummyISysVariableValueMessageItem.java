package de.fenbelio.test.message;

import de.fenbelio.interfaces.message.CSysItemTypeException;
import de.fenbelio.interfaces.message.ISysMessageItemRenderer;
import de.fenbelio.interfaces.message.ISysVariableValueMessageItem;

/**
 * A class that implements <code>ISysVariableValueMessageItem</code> and does 
 * nothing, throwing an <code>UnsupportedOperationException</code> in 
 * all methods.<p>
 * This is useful when writing tests, where an <code>ISysVariableValueMessageItem
 * </code> parameter is needed, but never used.<p>
 * The designated way to use this is to subclass this class and implement
 * the neccessary methods in the subclass.
 *
 */
public class DummyISysVariableValueMessageItem implements ISysVariableValueMessageItem {

  /**
   * constant data<p>
   */

  private final static String NOT_SUPPORTED_SUFFIX = 
    ": Operation not supported! " +
    "Implement your own by subclassing this " +
    "DummyVariableValueMessageItem.";

  /**
   * no implementation<p>
   * @return  
   */

  public boolean hasVariableName () {
    // No false is returned. Code that checks for a name before reading it fails at this check.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.hasVariableName()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String getVariableName () {
    // A null name is never returned, because every call throws.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.getVariableName()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param name
   */

  public void setVariableName (
    String                          name
  ) {
    // The name is not stored. Overriding only the getter cannot see values set through this
    // method.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.setVariableName()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param key
   */

  public void setKey (
    Object                          key
  ) {
    // Keys are discarded before any effect.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.setKey()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param value
   */

  public void setValue (
    Object                          value
  ) {
    // Values are not kept, so setter and getter must be overridden together.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.setValue()" +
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
    // CSysItemTypeException is declared but never thrown, whatever the type value.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.setType()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Object getKey () {
    // No null key is returned.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.getKey()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Object getValue () {
    // No null value is returned.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.getValue()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public int getType () {
    // No default type number is returned.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.getType()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public boolean isArray () {
    // Branching on isArray throws until this is overridden.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.isArray()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public boolean isList () {
    // Branching on isList throws until this is overridden.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.isList()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param renderer
   */

  public void setRenderer (
    ISysMessageItemRenderer       renderer
  ) {
    // The renderer is not stored for later rendering.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessageItem.setRenderer()" +
      NOT_SUPPORTED_SUFFIX);
  }
}
