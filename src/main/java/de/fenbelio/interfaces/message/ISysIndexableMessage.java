package de.fenbelio.interfaces.message;

/**
 * Message whose items can be accessed by index.
 * 
 */

public interface ISysIndexableMessage
    extends ISysMessage
{
    /**
     * Adds an item at the given index instead of at the end.
     */
    void addItem(int a_i_index, ISysMessageItem a_c_item);
    
    /**
     * Returns the item at the given position.
     */
    ISysMessageItem getItem(int a_i_i);
    
    int getIndex(ISysMessageItem a_c_item);
    
    void removeItem(int a_i_index);

    /**
     * Returns the items in their current order.
     */
    ISysMessageItem[] toArray();
}
