package de.fenbelio.interfaces.message;

import de.fenbelio.interfaces.ISysTypes;

/**
 * To use this item, only instantiated for ISysMessage, to ensure correct type.
 * 
 */
public interface ISysMessageItem extends ISysTypes
{
    /**
     * Only for developers and alike.
     * Sets the key of this message item.
     * 
     * @param a_c_key May be 'null' or empty.
     */
    void setKey(Object a_c_key);

    /**
     * Only for developers and alike and to fill this message item.
     * 
     * @param a_l_value Might be 'null'.
     */
    void setValue(Object a_l_value);

    /**
     * Only for developers and alike, sets the type, must be correct.
     * 
     * @param a_i_type Must be supported by the implementing class!
     * @throws CSysItemTypeException If an improper type is set.
     */
    void setType(int a_i_type) throws CSysItemTypeException;
    
    /**
     * Returns the key of this message item.
     * 
     * @return May be 'null'.
     */
    Object getKey();

    /**
     * Returns the value of this item.
     * 
     * @return Might be 'null'.
     */
    Object getValue();

    /**
     * Returns the type of the message item.
     * 
     * @return 0 if type wasn't set, else int greater 0!
     */
    int getType();

    /**
     * Returns true if the value is an array or an
     * array of arrays etc. .
     * 
     * @return 'true': if array, 'false' otherwise.
     */
    boolean isArray();
    
    /**
     *  Returns true if the value is an java.util.List.
     * 
     * @return 'true': if list, 'false' otherwise.
     */
    boolean isList();

    /**
     * Sets the renderer. Renderer can be 'null', to use default rendering.
     * Calls the method ISysMessage.setRenderer(...), if item is already
     * in a message.
     * 
     * @param pcl_item if 'null', default renderer will be used.
     */
    void setRenderer(ISysMessageItemRenderer pcl_item);

    /**
     * Creates a string representation of the message.
     * 
     * @return Might be 'null', according to the used renderer.
     */
    String toString();
}
