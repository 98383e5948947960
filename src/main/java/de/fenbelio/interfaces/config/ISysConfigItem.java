package de.fenbelio.interfaces.config;

import java.util.Enumeration;
import java.util.Vector;

/**	<CODE>ISysConfigItem</CODE> represents any configuration data in the
 * 	configuration data structure
 */
public interface ISysConfigItem
{
    /**	Config data with type
     */
    public static final int TYPE_CONFIGURATION = 0;

    /**	Config data with type
     */
    public static final int TYPE_SECTION = 1;

    /**	Config data with type
     */
    public static final int TYPE_PARAMETER = 2;





    /**	Return true if this item is a configuration data type.
     */
    public boolean isConfiguration();

    /**	Return true if this item is a table type.
     */
    public boolean isSection();

    /**	Return true if this item is a record type.
     */
    public boolean isParameter();

    /**	Returns true if this configuration item is a complex item and
     * 	has sub items
     */
    public boolean hasItems();

    /**	checks the equality of the given object, before compare, both
     *  objects are checked, wheter being an instance of	ISysConfigItem
     *  and therefor a ClassCastException is may be thrown. 
     * 
     * @param obj To compare this item against.
     * 
     * @throws ClassCastException if obj is no instance of
     *  	<CODE>ISysConfigItem</CODE>
     */
    public boolean equals(Object obj);

    /**	Clones this item recursive.
     */
    public Object clone() throws CloneNotSupportedException;

    /**	Verifies whether the given identical item is
     *		equal.<BR>
     *  In conjunction with	  	<CODE>size()</CODE>:
     *  all elements of this item are contained in
     *  the given item, and both items have the same size.
     * 
     *  @param item config item to be compared
     * 
     *	@return	True if this config item contains the given
     */
    public boolean contains(ISysConfigItem item);

    /**	Verifies whether the given identical  string is
     *		equal to any of the given name
     */
    public boolean contains(String name);

    /**	Returns the count of of elements contained in this item.
     */
    public int size();

    /**	Clears all subitems if any are present.
     */
    public ISysConfigItem clear();

    /**	Sets new parent item and changes item type accordingly.
     */
    public ISysConfigItem setParent(ISysConfigItem parent)
            throws CSysConfigFormatException;

    /**	Sets new item type, this can be any of the following types:
     *  <PRE>
       *		ISysConfigItem.TYPE_CONFIGURATION
       *		ISysConfigItem.TYPE_SECTION
       *		ISysConfigItem.TYPE_PARAMETER
       * </PRE>
     * 
     * 	@return set item type
     */
    public ISysConfigItem setType(int type) throws CSysConfigFormatException;

    /**	Sets a new item name.
     */
    public ISysConfigItem setName(String name);

    /**	Sets or clears item value If value is an instance of Object[], it is
     *	checked wether one of the Objects is again an array, which would not
     * 	be acceptable. In this case a RuntimeException is thrown.
     */
    public ISysConfigItem setValue(Object value);

    /**	Adds a sub item under this config item and adjusts type id
     *	necessary
     *	@return ISysConfigItem of the added item
     */
    public ISysConfigItem addItem(ISysConfigItem subitem)
            throws CSysConfigFormatException;

    /**	Adds a sub item by name and value by creating a new
     *	ISysConfigItem under this config item. Type id may be adjusted
     *	as necessary.
     *	@return ISysConfigItem of the added item
     */
    public ISysConfigItem addItem(String name, Object value)
            throws CSysConfigFormatException;

    /**	Removes a sub item by name from this config item.
     *	If there are several items with the given name, the first of them 
     *  is removed.
     *	@return ISysConfigItem of the first removed item
     */
    public ISysConfigItem removeItem(String name);

    /**	Removes a sub item by reference from this config item.
     * 	This can be used for removing of any item that is identical to the
     * 	given one.
     * 	@return the given item if successfully removed
     */
    public ISysConfigItem removeItem(ISysConfigItem item);

    /**	Returns all direct subitems as
     *	<CODE>ISysConfigItems</CODE> in an enumeration.
     */
    public Enumeration items();

    /**	Returns all direct subitems as
     *	<CODE>ISysConfigItems</CODE> in an enumeration with the given name.
     */
    public Enumeration items(String name);

    /**	Returns all direct subitems as
     *	<CODE>ISysConfigItems</CODE> in a text vector.
     */
    public Vector getItems();

    /**	Returns all direct subitems as
     *	<CODE>ISysConfigItems</CODE> in a text vector
     *	with the given name.
     */
    public Vector getItems(String name);

    /**	Returns a particular subitem as
     *	<CODE>ISysConfigItems</CODE> using the name of
     * 	all its parents and its name.
     * 
     * 	@return if no item could be found an subitem wiith null name will be
     * 		returned
     */
    public ISysConfigItem getItem(String[] names)
            throws CSysItemNotFoundException;

    /**	Returns a particular subitem as
     *	<CODE>ISysConfigItems</CODE> using its name.
     * 
     * 	@return if no item could be found an subitem wiith null name will be
     * 		returned
     */
    public ISysConfigItem getItem(String name)
            throws CSysItemNotFoundException;

    /**	Returns a particular subitem as
     *	<CODE>ISysConfigItems</CODE> using its name at index <CODE>n</CODE>.
     */
    public ISysConfigItem getItem(String name, int index)
            throws CSysItemNotFoundException;

    /**	Returns a particular subitem as
     *	<CODE>ISysConfigItems</CODE> using its name or null if is contained not.
     */
    public ISysConfigItem getOptionalItem(String name);

    /**	Returns a particular subitem as <CODE>ISysConfigItem</CODE> using
     * 	an item name and a value. <CODE>null</CODE>-values mean
     * 	'match everything'. A value match is only made if also the item name
     * 	matches. Only <CODE>getItems()</CODE> can be called on the returned
     * 	item.
     * 	
     * 	@return itemname and value in an <CODE>ISysConfigItem</CODE>
     */
    public ISysConfigItem createItem(String ItemName, Object value);

    /**	Merge <CODE>sub</CODE> config with <CODE>this</CODE>
     *	All values are merged into a new configuration <CODE>target</CODE>
     *	<PRE>
       * 		result 		result 		result
       * 		a			b			<A>a</A>
       * 		b			(invert)	b
       * 		(invert)	d			d
       * 		c			c			<A>c</A>
       *	</PRE>
     *  if <CODE>overwrite</CODE> is <CODE>true</CODE> collisions are
     * 	resolved by overwrite the <CODE>this</CODE> item by the <CODE>sub</CODE>
     * 	item. If <CODE>overwrite</CODE> is <CODE>false</CODE> the <CODE>sub</CODE>
     * 	item is ignored.
     * 
     *	@return a <CODE>ISysConfigItem</CODE> containing the merging result
     */
    public ISysConfigItem merge(ISysConfigItem sub, boolean overwrite)
            throws CSysConfigFormatException;

    /**	Returns item type, this can be any of the following types:
     *  <PRE>
       *		ISysConfigItem.TYPE_CONFIGURATION
       *		ISysConfigItem.TYPE_SECTION
       *		ISysConfigItem.TYPE_PARAMETER
       * </PRE>
     */
    public int getType();

    /**	Returns the name of this config item.
     */
    public String getName();

    /**	Returns the path of names of this config item
     * 	up to the root item starting with the root item name
     */
    public String[] getPath();

    /**	Returns the parent of this config item or null if not
     * 	available
     */
    public ISysConfigItem getParent();

    /**	Returns item value or null if not available
     */
    public Object getValue();

    /**	Returns item value or null if not available
     */
    public Object getValue(Object ifNotFound);
}
