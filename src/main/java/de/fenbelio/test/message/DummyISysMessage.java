package de.fenbelio.test.message;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.message.CSysItemTypeException;
import de.fenbelio.interfaces.message.CSysParseException;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageItem;
import de.fenbelio.interfaces.message.ISysMessageRenderer;

import java.util.Enumeration;

/**
 * A class that implements <code>ISysMessage</code> and does 
 * nothing, throwing an <code>UnsupportedOperationException</code> in 
 * all methods.<p>
 * This is useful when writing tests, where an <code>ISysMessage</code> 
 * parameter is needed, but never used.<p>
 * The designated way to use this is to subclass this class and implement
 * the neccessary methods in the subclass.
 *
 */
public class DummyISysMessage implements ISysMessage {

  /**
   * constant data<p>
   */

  private final static String NOT_SUPPORTED_SUFFIX = 
    ": Operation not supported! " +
    "Implement your own by subclassing this " +
    "DummyMessage.";

  /**
   * no implementation<p>
   */

  public void clear () {
    // This unchecked exception needs no throws clause. A test passing this object fails at the
    // first call that is not overridden.
    throw new UnsupportedOperationException(
      "DummyMessage.clear()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param item
   */

  public void addItem (
    ISysMessageItem               item
  ) {
    // The three addItem overloads share the text "DummyMessage.addItem()". Telling them apart
    // needs the stack trace.
    throw new UnsupportedOperationException(
      "DummyMessage.addItem()" +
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
    // The arguments are never read, so null or duplicate keys give the same exception.
    throw new UnsupportedOperationException(
      "DummyMessage.addItem()" +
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
    // CSysItemTypeException is declared but never thrown. Any type value leads to the unchecked
    // exception.
    throw new UnsupportedOperationException(
      "DummyMessage.addItem()" +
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
    // An Object key selects this overload. The int overload below has the same message text.
    throw new UnsupportedOperationException(
      "DummyMessage.getItem()" +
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
    // The index is not checked, so negative or too large values throw this exception rather than
    // an index error.
    throw new UnsupportedOperationException(
      "DummyMessage.getItem()" +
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
    // A missing key does not yield null, because every call throws.
    throw new UnsupportedOperationException(
      "DummyMessage.getValue()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param item
   */

  public void removeItem (
    ISysMessageItem               item
  ) {
    // Removal by item and removal by key report identical text.
    throw new UnsupportedOperationException(
      "DummyMessage.removeItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param key
   */

  public void removeItem (
    Object                          key
  ) {
    // An int argument resolves to no method here. Only Object keys, including boxed ones, reach
    // this overload.
    throw new UnsupportedOperationException(
      "DummyMessage.removeItem()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public int size () {
    // No zero is returned. Emptiness checks also throw unless this is overridden.
    throw new UnsupportedOperationException(
      "DummyMessage.size()" +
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
    // A null item leads to the same exception rather than false.
    throw new UnsupportedOperationException(
      "DummyMessage.contains()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Enumeration keys () {
    // No empty Enumeration is returned, so iteration fails before its first step.
    throw new UnsupportedOperationException(
      "DummyMessage.keys()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public Enumeration items () {
    // The items Enumeration behaves the same way.
    throw new UnsupportedOperationException(
      "DummyMessage.items()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @param renderer
   */

  public void setRenderer (
    ISysMessageRenderer           renderer
  ) {
    // The renderer is discarded before any effect, so rendering calls cannot observe it.
    throw new UnsupportedOperationException(
      "DummyMessage.setRenderer()" +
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
    // CSysParseException is declared but never thrown. Empty or malformed text gives the unchecked
    // exception.
    throw new UnsupportedOperationException(
      "DummyMessage.parse()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String getComponentName () {
    // The prefix is "DummyMessage", not the class name. Log searches for the class name miss this
    // text.
    throw new UnsupportedOperationException(
      "DummyMessage.getComponentName()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String getComponentType () {
    // The component getters each throw, so describing the component requires all of them to be
    // overridden.
    throw new UnsupportedOperationException(
      "DummyMessage.getComponentType()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String getComponentVersion () {
    // The same applies to the version, which is never null.
    throw new UnsupportedOperationException(
      "DummyMessage.getComponentVersion()" +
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
    // ASysException is declared but never thrown, whatever the name or value.
    throw new UnsupportedOperationException(
      "DummyMessage.setProperty()" +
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
    // An unknown name does not give null. All names throw.
    throw new UnsupportedOperationException(
      "DummyMessage.getProperty()" +
      NOT_SUPPORTED_SUFFIX);
  }

  /**
   * no implementation<p>
   * @return  
   */

  public String[][] getPropertyInfo () {
    // No empty table is returned for property info.
    throw new UnsupportedOperationException(
      "DummyMessage.getPropertyInfo()" +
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
      "DummyMessage.toMessage()" +
      NOT_SUPPORTED_SUFFIX);
  }
}
