package de.fenbelio.test.config;

import de.fenbelio.interfaces.config.CSysConfigFormatException;
import de.fenbelio.interfaces.config.CSysItemNotFoundException;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Base stub for tests that need an ISysConfigItem. Every method except clone() throws
 * UnsupportedOperationException, and the message names the method. The text in each message has to
 * match its own method, because it is the only way to tell which call was missing an override. The
 * exceptions are the two contains() methods, the two removeItem() methods, the two items()
 * methods, the two getItems() methods, the three getItem() methods and the two getValue() methods:
 * each pair or group shares one message, so those messages do not show which overload was called.
 */
public class DummyISysConfigItem implements ISysConfigItem {

	// -------------------------------------------------------------- CONSTANTS
	
	private static final String NOT_SUPPORTED_SUFFIX =
		": Operation not supported! Implement your own by subclassing this DummyConfigItem.";
	
	
	// ---------------------------------------------------------------- METHODS
	
	
	//! Creates a clone of the propertie.
	//! @return the cloned configuration item.
	public Object clone() throws CloneNotSupportedException {
		// This uses Object.clone(), so it works only in a subclass that implements Cloneable. The
		// copy is shallow, so a subclass that holds children or a parent reference shares them
		// between the original and the clone.
		return super.clone();
	}

	//! Returns whether this is a configuration or not. 
	//! In order for this method to return true the item must be an item of type SYSCONFIG_ROOT.
	//! @return True if this item is of type SYSCONFIG_ROOT
	//! @see de.fenbelio.interfaces.config.SysConfigTypes#SYSCONFIG_ROOT
	public boolean isConfiguration() {
		// Each of the three type checks throws on its own. A subclass that overrides only one of
		// them still fails when code checks the other item types.
		throw new UnsupportedOperationException("DummyConfigItem.isConfiguration()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Returns whether this is a section or not. 
	//! In order for this method to return true the item must be an item of type SYSCONFIG_SECTION.
	//! @return True if this item is of type SYSCONFIG_SECTION
	//! @see de.fenbelio.interfaces.config.SysConfigTypes#SYSCONFIG_SECTION
	public boolean isSection() {
		throw new UnsupportedOperationException("DummyConfigItem.isSection()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Returns whether this is an parameter or not. 
	//! In order for this method to return true the item must be an item of type SYSCONFIG_PARA.
	//! @return True if this item is of type SYSCONFIG_PARA
	//! @see de.fenbelio.interfaces.config.SysConfigTypes#SYSCONFIG_PARA
	public boolean isParameter() {
		throw new UnsupportedOperationException("DummyConfigItem.isParameter()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Returns whether this item has items or parameters (may only be true for sections and configuration-roots).
	//! @return True if this is a section or configuration root and has items.
	public boolean hasItems() {
		// hasItems() has no empty default. Code that uses this method to decide whether to recurse
		// into an item will fail, not stop, on a plain stub.
		throw new UnsupportedOperationException("DummyConfigItem.hasItems()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Checks whether the given item is contained in this item.
	//! @param pItem Item to be checked
	//! @return True if this item contains the given item otherwise false.
	public boolean contains(ISysConfigItem pItem) {
		// The item and name overloads of contains() produce the same message. Override both if the
		// tested code might call either one.
		throw new UnsupportedOperationException("DummyConfigItem.contains()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Checks whether the an item with the given name is contained in this section,
	//! @param pName Name to be checked
	//! @return True if an item with this name is direcly contained in this section otherwise false.
	public boolean contains(String pName) {
		throw new UnsupportedOperationException("DummyConfigItem.contains()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Returns the number of items contained in this item.
	//! @return number of items
	public int size() {
		// size() does not return zero for an empty item; it throws.
		throw new UnsupportedOperationException("DummyConfigItem.size()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Clears the item. This will remove all items and parameters contained.
	//! @return Empty item as cleared.
	public ISysConfigItem clear() {
		// clear() throws as well, so no state is reset.
		throw new UnsupportedOperationException("DummyConfigItem.clear()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Sets a new parent for this config item. This will effectively move the item from 
	//! its current parent 'p1' to the new parent 'p2' by removing it from 'p1' and adding it to 'p2'.
	//! Note: 'p1' might be null if the item has no previous parent.
	//! @param pParent New container of this item.
	//! @return The current item whose parent has been changed.
	//! @exception CSysConfigFormatException if new parent is null.
	public ISysConfigItem setParent(ISysConfigItem pParent) throws CSysConfigFormatException {
		// The stub does not move the item between parents, and it does not check for a null
		// parent. It throws UnsupportedOperationException, not the declared
		// CSysConfigFormatException.
		throw new UnsupportedOperationException("DummyConfigItem.setParent()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Sets the type of the config item after it has been created.
	//! @param pType The type to be assigned to the item
	//! @return the object whose type has been set
	//! @exception CSysConfigFormatException if type is unknown or illegal.
	public ISysConfigItem setType(int pType) throws CSysConfigFormatException {
		// setType() has no type table to check against. Any pType, valid or not, ends in the same
		// unchecked exception.
		throw new UnsupportedOperationException("DummyConfigItem.setType()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Sets the name of the config item.
	//! @param pName New name of this config-item
	//! @return The current structure whose name has been changed.
	public ISysConfigItem setName(String pName) {
		throw new UnsupportedOperationException("DummyConfigItem.setName()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Sets the value of the config item.
	//! @param pValue The objects value is return on getValue(). Value of this item if item is a Parameter (SYSCONFIG_PARA), ignored otherwise.
	//! @return The current item whose value has been changed.
	public ISysConfigItem setValue(Object pValue) {
		// The rule that non-parameter items ignore the value exists only in the interface comment.
		// This stub throws for every item.
		throw new UnsupportedOperationException("DummyConfigItem.setValue()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Adds a config item to this item. If we are an container type (e.g. Configuration or section we add it
	//! as child to ourselves) - if we're not, the item we are part of will be modified instead.
	//! @param pItem New item to be added
	//! @return This item.
	//! @exception CSysConfigFormatException if an item with that name already exists.
	//! @see #getItem(String)
	//! @see #items()
	//! @see de.fenbelio.interfaces.config.SysConfigTypes
	public ISysConfigItem addItem(ISysConfigItem pItem) throws CSysConfigFormatException {
		// The name-clash check is not done here. Both addItem() overloads throw before any
		// duplicate could be detected, and they share one message.
		throw new UnsupportedOperationException("DummyConfigItem.addItem()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Adds a config item to this item. If we are an container type (e.g. Configuration or section we add it
	//! as child to ourselves) - if we're not, the item we are part of will be modified instead.
	//! @param pName Nama of new item to be added
	//! @param pValue Value of the new item to be added
	//! @return This item.
	//! @exception CSysConfigFormatException if an item with that name already exists.
	//! @see #getItem(String)
	//! @see #items()
	//! @see de.fenbelio.interfaces.config.SysConfigTypes
	public ISysConfigItem addItem(String pName, Object pValue) throws CSysConfigFormatException {
		// A subclass that overrides only the (ISysConfigItem) overload of addItem() still fails
		// when code calls this (name, value) overload.
		throw new UnsupportedOperationException("DummyConfigItem.addItem()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Removes a config item from this item.
	//! If we are an container type (e.g. Configuration or section it will be removed from ourselves) 
	//! - if we're not, the item we are part of will be modified instead.
	//! @param pName Name of the item to be removed.
	//! @return The removed item or null if no such item exists.
	//! @see #getItem(String)
	//! @see #items()
	public ISysConfigItem removeItem(String pName) {
		// This throws; it does not return null for an item that does not exist.
		throw new UnsupportedOperationException("DummyConfigItem.removeItem()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Removes a config item from this item.
	//! If we are an container type (e.g. Configuration or section it will be removed from ourselves) 
	//! - if we're not, the item we are part of will be modified instead.
	//! @param pItem The item to be removed from this section
	//! @return The removed item or null if no such item exists.
	//! @see #getItem(String)
	//! @see #items()
	public ISysConfigItem removeItem(ISysConfigItem pItem) {
		// The removeItem() overload that takes an item object shares its message with the overload
		// that takes a name.
		throw new UnsupportedOperationException("DummyConfigItem.removeItem()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Retrieves an enumeration of all items contained in this section.
	//! @return Enumeration containing items.
	//! @see de.fenbelio.interfaces.config.ISysConfigItem
	//! @see #getItems()
	//! @see #getItem(String)
	//! @see #getOptionalItem(String)
	//! @see #getItem(String,int)
	public Enumeration items() {
		// items() does not return an empty Enumeration, so code that loops over a plain stub fails
		// before the loop starts.
		throw new UnsupportedOperationException("DummyConfigItem.items()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Retrieves an enumeration of all items contained in this section matching the given name.
	//! @return Enumeration containing matching items or null.
	//! @see de.fenbelio.interfaces.config.ISysConfigItem
	//! @see #getItems()
	//! @see #getItem(String)
	//! @see #getOptionalItem(String)
	//! @see #getItem(String,int)
	public Enumeration items(String pName) {
		// items() with a name uses the same message as items() without one.
		throw new UnsupportedOperationException("DummyConfigItem.items()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Retrieves all items contained in this section.
	//! @return Vector containing items.
	//! @see de.fenbelio.interfaces.config.ISysConfigItem
	//! @see #items()
	//! @see #getItem(String)
	//! @see #getOptionalItem(String)
	//! @see #getItem(String,int)
	public Vector getItems() {
		// This is the same situation as items(), but for the Vector form. The two getItems()
		// overloads share one message.
		throw new UnsupportedOperationException("DummyConfigItem.getItems()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Retrieves all items contained in this section matching the given name.
	//! @return Vector containing matching items or null.
	//! @see de.fenbelio.interfaces.config.ISysConfigItem
	//! @see #items()
	//! @see #getItem(String)
	//! @see #getOptionalItem(String)
	//! @see #getItem(String,int)
	public Vector getItems(String pName) {
		throw new UnsupportedOperationException("DummyConfigItem.getItems()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Retrieves the item contained in the given path.
	//! The array is interpreted relative to this item, so if the item you are calling this method from is not the root, you are
	//! somewhere in the middle of the hierarchy and therefore your array represents only relative path from this point down.
	//! @param pPath each cell represents one level in the hierarchy, each level is relative to the previous one.
	//! - so the initial level is the current item from which this method is called.
	//! @return The item found at the given path.
	//! @see #items()
	//! @see #getItem(String)
	//! @see #getOptionalItem(String)
	//! @see #getItem(String,int)
	//! @exception CSysItemNotFoundException If no item at all can be found.
	public ISysConfigItem getItem(String[] pPath) throws CSysItemNotFoundException {
		// The path-based getItem() does not walk down the tree level by level. It throws no matter
		// the path, including an empty or null path.
		throw new UnsupportedOperationException("DummyConfigItem.getItem()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Retrieves the item with the given name that is contained in this item.
	//! @param pName Name of the item
	//! @return The item if found.
	//! @see #items()
	//! @see #getItem(String,int)
	//! @see #getOptionalItem(String)
	//! @see #getValue()
	//! @see de.fenbelio.interfaces.config.SysConfigTypes
	//! @exception CSysItemNotFoundException If no item can be found under this name.
	public ISysConfigItem getItem(String pName) throws CSysItemNotFoundException {
		// All three getItem() overloads throw UnsupportedOperationException, not
		// CSysItemNotFoundException. A test that expects "not found" will instead see an
		// unsupported call.
		throw new UnsupportedOperationException("DummyConfigItem.getItem()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Retrieves a item with the given name and index that is contained in this item.
	//! @param pName Name of the item
	//! @param pIndex 0-based index of the one item which should be retrieved from several items having the same name.
	//! @return The item if found.
	//! @see #items()
	//! @see #getItem(String)
	//! @see #getOptionalItem(String)
	//! @see de.fenbelio.interfaces.config.SysConfigTypes
	//! @exception CSysItemNotFoundException If no item can be found under this name and index.
	public ISysConfigItem getItem(String pName, int pIndex) throws CSysItemNotFoundException {
		// pIndex is never checked, so a negative or out-of-range value gives the same exception as
		// a valid one.
		throw new UnsupportedOperationException("DummyConfigItem.getItem()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Retrieves the item with the given name that is contained in this item.
	//! This method differs from getItem(String) in the way, that it doesn't throw an exception.
	//! @param pName Name of the item
	//! @return The item if found otherwise null.
	//! @see #items()
	//! @see #getItem(String)
	//! @see #getItem(String, int)
	//! @see #getValue()
	//! @see de.fenbelio.interfaces.config.SysConfigTypes
	public ISysConfigItem getOptionalItem(String pName) {
		// getOptionalItem() is meant to signal a missing item with null, not an exception, but
		// this stub still throws. Override it where absent items must be tolerated.
		throw new UnsupportedOperationException("DummyConfigItem.getOptionalItem()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Creates a new item with the given name and value.
	//! @param pName Name of the new item
	//! @param pValue Value of the new item
	//! @return The created item.
	public ISysConfigItem createItem(String pName, Object pValue) {
		// This creates nothing and does not attach anything to this item.
		throw new UnsupportedOperationException("DummyConfigItem.createItem()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Merges the specified config by this instance.
	//! The resulting config is a complete treeview of both trees.
	//! @param pSubSection The section whose items are to be added.
	//! @param pOverwrite Determines if the previous item shall be overwritten.
	//! @return The merged section
	//! @see #getItem(String)
	//! @see #items()
	//! @exception CSysConfigFormatException if the sections could not be merged.
	public ISysConfigItem merge(ISysConfigItem pSubSection, boolean pOverwrite) throws CSysConfigFormatException {
		// merge() throws no matter the value of pOverwrite.
		throw new UnsupportedOperationException("DummyConfigItem.merge()"+NOT_SUPPORTED_SUFFIX);
	}
	
	
	//! Retrieves the type of the config presented by this item. The result is one of the values of the class SysConfigTypes.
	//! @return Type of this config item. 
	public int getType() {
		// getType() returns no SysConfigTypes value; it throws.
		throw new UnsupportedOperationException("DummyConfigItem.getType()"+NOT_SUPPORTED_SUFFIX);
	}

	
	//! Retrieves the name of the config presented by this item.
	//! @return Name of this config item. 
	public String getName() {
		throw new UnsupportedOperationException("DummyConfigItem.getName()"+NOT_SUPPORTED_SUFFIX);
	}

	
	//! Retrieves the path to this item in the config-tree.
	//! @return A String array containing the path from root (excluding root) down to this item (including this item).
	//! @see #getName()
	//! @see #getType()
	//! @see #getParent()
	public String[] getPath() {
		// getPath() has no parent chain to walk, so it cannot build a path.
		throw new UnsupportedOperationException("DummyConfigItem.getPath()"+NOT_SUPPORTED_SUFFIX);
	}

	
	//! Retrieves the parent of this item.
	//! @return Parent of this item.
	//! @see #getName()
	//! @see #getPath()
	//! @see #getType()
	//! @see #items()
	//! @see #getItem(String)
	public ISysConfigItem getParent() {
		// getParent() throws; it does not return null for an item that has no parent.
		throw new UnsupportedOperationException("DummyConfigItem.getParent()"+NOT_SUPPORTED_SUFFIX);
	}

	
	//! Retrieves the value of the item contained in this item.
	//! @return Value of this item if it is a Parameter (SYSCONFIG_PARA), null otherwise. 
	//! @see #getName()
	//! @see #getParent()
	//! @see #getValue(Object)
	//! @see #getItem(String)
	public Object getValue() {
		// getValue() throws; it does not return null for an item that is not a parameter.
		throw new UnsupportedOperationException("DummyConfigItem.getValue()"+NOT_SUPPORTED_SUFFIX);
	}

	
	//! Retrieves the value of the item contained in this item. If no such value is present the default is returned.
	//! @param pDefault The default value to be returned if no value is found.
	//! @return Value of this item is a parameter (SYSCONFIG_PARA), the specified default value if null is contained, otherwise null.
	//! @see #getName()
	//! @see #getValue()
	//! @see #getItem(String)
	public Object getValue(Object pDefault) {
		// pDefault is never returned. The stub throws before it looks at any value.
		throw new UnsupportedOperationException("DummyConfigItem.getValue()"+NOT_SUPPORTED_SUFFIX);
	}
}
