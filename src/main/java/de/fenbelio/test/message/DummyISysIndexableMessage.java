package de.fenbelio.test.message;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.message.CSysItemTypeException;
import de.fenbelio.interfaces.message.CSysParseException;
import de.fenbelio.interfaces.message.ISysIndexableMessage;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageItem;
import de.fenbelio.interfaces.message.ISysMessageRenderer;

import java.util.Enumeration;

/**
 * A class that implements <code>ISysIndexableMessage</code> and does 
 * nothing, throwing an <code>UnsupportedOperationException</code> in 
 * all methods.<p>
 * This is useful when writing tests, where an <code>ISysIndexableMessage
 * </code> parameter is needed, but never used.<p>
 * The designated way to use this is to subclass this class and implement
 * the neccessary methods in the subclass.
 *
 */
public class DummyISysIndexableMessage implements ISysIndexableMessage {

  /**
   * constant data<p>
   */

  private final static String NOT_SUPPORTED_SUFFIX = 
    ": Operation not supported! " +
    "Implement your own by subclassing this " +
    "DummyIndexableMessage.";

  /**
   * no implementation<p>
   * @param index
   * @param item
   */

  public void addItem (
    int                             index, 
    ISysMessageItem               item
  ) {
    // The exception is unchecked, so callers need no throws clause. A test fails at the first call
    // that a subclass has not overridden.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.addItem()" +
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
    // Nothing is read, not even the index, so an out-of-range or negative index gives this same
    // exception rather than an index error.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.getItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   * @param item
   */

  public int getIndex (
    ISysMessageItem               item
  ) {
    // The item is never inspected, so a null item also ends here instead of causing a
    // NullPointerException.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.getIndex()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param index
   */

  public void removeItem (
    int                             index
  ) {
    // Overriding only addItem leaves this removal throwing, so a subclass that both adds and
    // removes must override both.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.removeItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public ISysMessageItem[] toArray () {
    // No array is built, not even an empty one. Code that checks for an empty result still gets an
    // exception.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.toArray()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   */

  public void clear () {
    // Even clearing an already empty message throws. Tests that reset a message in setup must
    // override this.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.clear()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param item
   */

  public void addItem (
    ISysMessageItem               item
  ) {
    // Three addItem overloads build the identical text "addItem()". The message alone does not say
    // which overload was called; the stack trace does.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.addItem()" +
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
    // Duplicate or null keys are never checked here, because the call fails before any argument is
    // looked at.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.addItem()" +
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
    // CSysItemTypeException is declared but never thrown here. Only the unchecked
    // UnsupportedOperationException leaves this method, whatever the type value.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.addItem()" +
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
    // This shares the name getItem with the int overload, and the message text is the same.
    // Overload resolution by argument type decides which one runs.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.getItem()" +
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
    // No null is returned for an unknown key. Every call throws, so a test cannot use this to mean
    // "absent".
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.getValue()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param item
   */

  public void removeItem (
    ISysMessageItem               item
  ) {
    // The removeItem overloads taking an item and a key produce the same message text.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.removeItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param key
   */

  public void removeItem (
    Object                          key
  ) {
    // A key whose static type is Object reaches this overload, not the int one. An int argument
    // picks the index overload.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.removeItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public int size () {
    // No zero is returned. Code that only asks for the size, for example to test emptiness, still
    // needs an override.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.size()" +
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
    // The same applies to a null item: no false result is returned, only the exception.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.contains()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Enumeration keys () {
    // No empty Enumeration is returned, so loops over the keys throw before their first iteration.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.keys()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Enumeration items () {
    // The same applies to the items Enumeration. Any iteration over items needs an override.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.items()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param renderer
   */

  public void setRenderer (
    ISysMessageRenderer           renderer
  ) {
    // The renderer is not stored. A later call cannot observe it, even after overriding only the
    // getters.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.setRenderer()" +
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
    // CSysParseException is declared but never thrown. Empty or malformed text gets the same
    // unchecked exception.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.parse()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String getComponentName () {
    // The component getters do not return null. Each throws, so logging or describing this object
    // fails unless they are overridden.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.getComponentName()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String getComponentType () {
    // The literal prefix is "DummyIndexableMessage", not the class name. Searching logs for the
    // class name will not match this text.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.getComponentType()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String getComponentVersion () {
    // This throws like the other two component getters, so all three must be overridden if any
    // caller reads them together.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.getComponentVersion()" +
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
    // ASysException is declared but never thrown here. Only the unchecked exception comes out for
    // any name or value.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.setProperty()" +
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
    // An unknown property name does not yield null. Every name throws the same way.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.getProperty()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String[][] getPropertyInfo () {
    // No empty table is returned, so code that lists property info must override this.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.getPropertyInfo()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   * @exception ASysException
   */

  public ISysMessage toMessage () throws ASysException {
    // The conversion never returns this object or a copy. It always throws.
    throw new UnsupportedOperationException(
      "DummyIndexableMessage.toMessage()" +
      NOT_SUPPORTED_SUFFIX);
  }
}
