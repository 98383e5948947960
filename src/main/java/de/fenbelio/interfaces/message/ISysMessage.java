package de.fenbelio.interfaces.message;

import de.fenbelio.interfaces.ISysComponent;

import java.util.Enumeration;

/**
 * A message is an ordered list of keyed items; insertion order matters for addItem and
 * getItem(int).
 */
public interface ISysMessage
    extends ISysComponent, ISysMessageConvertable
{
    /** Key for renderer class name property. */
    public static final String RENDERER_CLASS_NAME = "Renderer";

    /**
     * Removes all message items from the message.
     */
    void clear();

    /**
     * Adds an item to the end of the list of items.
     * 
     * @param a_cl_item If already contained, this item will be moved to the end
     *        of the list.
     */
    void addItem(ISysMessageItem a_cl_item);

    /**
     * Sets a value in this map. Creates new item and calls addItem with this item. 
     * 
     * @param a_c_key Not 'null' or empty.
     * @param a_c_value
     */
    void addItem(Object a_c_key, Object a_c_value);
    
    /**
     * Creates a message item of the given type, moves it to the correct position
     * and sets its value.
     * 
     * @param a_c_key
     * @param a_c_value
     * @param a_i_type
     * @throws CSysItemTypeException
     */
    void addItem(Object a_c_key, Object a_c_value, int a_i_type) throws CSysItemTypeException;

    /**
     * Returns the item with the given key, or 'null'
     * 
     * @param pc_key
     * @return
     */
    ISysMessageItem getItem(Object pc_key);

    /**
     * Returns item at given position.
     * If position is greater than the last index in items set,
     * 'null' will be returned.
     * 
     * @param a_i_index If this index is <b>less</b> than 0, the exceptions
     *                  <code>ArrayIndexOutOfBoundsException</code> will be thrown!
     * @return Might be 'null'.
     */
    ISysMessageItem getItem(int a_i_index);

    /**
     * Returns the value of the item with the given key, or 'null'
     * 
     * @param pc_key
     * @return
     */
    Object getValue(Object pc_key);

    /**
     * Removes item from the message.
     * 
     * @param pc_item
     */
    void removeItem(ISysMessageItem pc_item);

    /**
     * Removes item with the given key.
     * 
     * @param pc_key
     */
    void removeItem(Object pc_key);

    /**
     * Returns the number of contained message items.
     * 
     * @return int 0 or more.
     */
    int size();

    /**
     * Checks if item is in the messages items.
     * 
     * @param a_item Not 'null'.
     * @return 'true' if message contains item, 'false' otherwise.
     */
    boolean contains(ISysMessageItem a_item);

    /**
     * Returns an enumeration of the item keys.
     * 
     * @return
     */
    Enumeration keys();

    /**
     * Returns an enumeration of the message items.
     * 
     * @return Not 'null'.
     */
    Enumeration items();

    /**
     * Sets the renderer. Renderer can be <code>null</code>, to use default
     * rendering.
     * 
     * @param pcl_item 'null' if a default renderer has to be used.
     */
    void setRenderer(ISysMessageRenderer pcl_item);

    /**
     * Creates a string representation of the whole message.
     * 
     * @return Might be 'null', according to the used renderer.
     */
    String toString();

    /**
     * Parses the given string and adds message items for each read expression
     * to this message.
     * 
     * @param a_c_text Not 'null', you intended to parse something.
     * @throws CSysParseException
     */
    void parse(String a_c_text)
        throws CSysParseException;
}
