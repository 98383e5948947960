package de.fenbelio.test.message;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.message.CSysItemTypeException;
import de.fenbelio.interfaces.message.CSysParseException;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageItem;
import de.fenbelio.interfaces.message.ISysMessageRenderer;
import de.fenbelio.interfaces.message.ISysVariableValueMessage;

import java.util.Enumeration;

/**
 * A class that implements <code>ISysVariableValueMessage</code> and does 
 * nothing, throwing an <code>UnsupportedOperationException</code> in 
 * all methods.<p>
 * This is useful when writing tests, where an <code>ISysVariableValueMessage
 * </code> parameter is needed, but never used.<p>
 * The designated way to use this is to subclass this class and implement
 * the neccessary methods in the subclass.
 *
 */
public class DummyISysVariableValueMessage implements ISysVariableValueMessage {

  /**
   * constant data<p>
   */

  private final static String NOT_SUPPORTED_SUFFIX = 
    ": Operation not supported! " +
    "Implement your own by subclassing this " +
    "DummyVariableValueMessage.";

  /**
   * no implementation<p>
   * @return  
   */

  public String[] getVariableNames () {
    // No empty array is returned. Code that lists the variable names fails here first.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.getVariableNames()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   */

  public void clear () {
    // Clearing throws even on a message with no items.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.clear()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param item
   */

  public void addItem (
    ISysMessageItem               item
  ) {
    // All three addItem overloads share the text "DummyVariableValueMessage.addItem()".
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.addItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param key
   * @param value
   */

  public void addItem (
    Object                          key,
    Object                          value
  ) {
    // Null or duplicate keys are never examined.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.addItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param key
   * @param value
   * @param type
   * @exception CSysItemTypeException
   */

  public void addItem (
    Object                          key, 
    Object                          value, 
    int                             type
  ) throws CSysItemTypeException {
    // CSysItemTypeException is declared but never thrown, whatever the type value.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.addItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   * @param key
   */

  public ISysMessageItem getItem (
    Object                          key
  ) {
    // An Object key picks this overload, and its text matches the int overload.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.getItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   * @param index
   */

  public ISysMessageItem getItem (
    int                             index
  ) {
    // The index is not range-checked, so negative values throw this same exception.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.getItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   * @param key
   */

  public Object getValue (
    Object                          key
  ) {
    // A missing key does not give null.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.getValue()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param item
   */

  public void removeItem (
    ISysMessageItem               item
  ) {
    // Removal by item and removal by key give identical text.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.removeItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param key
   */

  public void removeItem (
    Object                          key
  ) {
    // Boxed keys reach this overload. Plain int arguments have no removeItem here.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.removeItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public int size () {
    // No zero is returned, so emptiness checks throw.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.size()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   * @param item
   */

  public boolean contains (
    ISysMessageItem               item
  ) {
    // A null item gives this exception rather than false.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.contains()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Enumeration keys () {
    // No empty Enumeration is returned.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.keys()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Enumeration items () {
    // Iteration over items fails before its first step.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.items()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param renderer
   */

  public void setRenderer (
    ISysMessageRenderer           renderer
  ) {
    // The renderer is not stored.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.setRenderer()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param text
   * @exception CSysParseException
   */

  public void parse (
    String                          text
  ) throws CSysParseException {
    // CSysParseException is declared but never thrown. Empty text gives the unchecked exception
    // too.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.parse()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String getComponentName () {
    // The prefix is "DummyVariableValueMessage", so log searches for the class name will not
    // match.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.getComponentName()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String getComponentType () {
    // Each component getter throws separately and must be overridden on its own.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.getComponentType()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String getComponentVersion () {
    // No null version is returned.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.getComponentVersion()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param name
   * @param value
   * @exception ASysException
   */

  public void setProperty (
    String                          name,
    String                          value
  ) throws ASysException {
    // ASysException is declared but never thrown.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.setProperty()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   * @param name
   */

  public String getProperty (
    String                          name
  ) {
    // An unknown name throws rather than giving null.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.getProperty()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String[][] getPropertyInfo () {
    // No empty property table is returned.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.getPropertyInfo()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   * @exception ASysException
   */

  public ISysMessage toMessage () throws ASysException {
    // Conversion always throws and never returns this object.
    throw new UnsupportedOperationException(
      "DummyVariableValueMessage.toMessage()" +
      NOT_SUPPORTED_SUFFIX);
  }
}
