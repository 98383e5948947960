/*
 * A tree node for configuration data that holds a type, a name, a string value, a comment, a table
 * of children keyed by exact name and a link back to its parent. setParent keeps the parent link
 * and the parent's child table in step, and addItem, removeItem and setName all go through it or
 * edit that table directly. Child lookups scan the keys and match names case-insensitively. Type
 * rules limit the tree's shape: a parameter can't be a parent, and setType checks an item's
 * current value or children before changing its type. merge folds another tree into this one and
 * recurses into children with matching names; clone and the copy constructor build deep copies,
 * and main runs and prints each operation.
 */
package de.fenbelio.components.config;

import de.fenbelio.interfaces.config.CSysConfigFormatException;
import de.fenbelio.interfaces.config.CSysItemNotFoundException;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Default implementation for a configuration item.
 */
public final class CSysGenericConfigItem extends ASysConfigItem implements Serializable {

	/** The type of the item. (One of the ISysConfigItem.TYPE_ constants) */
	protected int itemType = -1;

	/** The name of this item. */
	protected String itemName = null;

	/** The value of this item. */
	protected String itemValue = null;

	/** A comment for this item. Just for documentation. */
	protected String itemComment = null;

	/** The childs of this item. */
	protected Hashtable itemChildren = null;

	/** The parent of this item. */
	protected ISysConfigItem itemParent = null;

	/**
	 * Starts with an empty name, value and comment and type -1, the same marker the field
	 * initializer uses, until setType or another constructor sets a real type.
	 */
	public CSysGenericConfigItem() {
		this(new String(), -1, new String(), new String());
	}

	/**
	 * Copies the type, name, value and children recursively, but not the comment. The source value
	 * must be a String or null, or the cast throws ClassCastException; null is stored as "".
	 */
	public CSysGenericConfigItem(ISysConfigItem src) {
		itemType = src.getType();
		itemName = src.getName();
		itemValue = (src.getValue() != null) ? (String) src.getValue() : new String();
		itemComment = new String();
		itemChildren = new Hashtable();
		itemParent = null;

		// Each child is deep-copied and attached with addItem. If this copy is a parameter,
		// addItem throws for each child, and that child is printed as an error and skipped.
		if (src.hasItems()) {
			Iterator it = src.getItems().iterator();
			while (it.hasNext()) {
				try {
					this.addItem(new CSysGenericConfigItem((ISysConfigItem) it.next()));
				} catch (CSysConfigFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public CSysGenericConfigItem(String name, int type) {
		this(name, type, new String(), new String());
	}

	public CSysGenericConfigItem(String name, int type, String value) {
		this(name, type, value, new String());
	}

	/**
	 * Stores the arguments as given. equals, setType and clone call methods on the name, value and
	 * comment, so callers should pass non-null strings.
	 */
	public CSysGenericConfigItem(String name, int type, String value, String comment) {
		itemType = type;
		itemName = name;
		itemValue = value;
		itemComment = comment;
		itemChildren = new Hashtable();
		itemParent = null;
	}

	public boolean hasItems() {
		if (size() > 0) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Two items match when their types, names, values and comments match and their child tables
	 * are equal. A null value on the target counts as "". Hashtable.equals compares children by
	 * this same method, so the check recurses through the tree. Parent links are not compared.
	 */
	public boolean equals(Object target) {
		if (target instanceof CSysGenericConfigItem) {
			CSysGenericConfigItem tar = ((CSysGenericConfigItem) target);
			if (this.itemType == tar.getType()) {
				if (this.itemName.compareTo(tar.getName()) == 0) {
					if (this.itemValue.compareTo((tar.getValue() != null ? tar.getValue().toString() : "")) == 0) {
						if (this.itemComment.compareTo(tar.itemComment) == 0) {
							if (this.itemChildren.equals(tar.itemChildren)) {
								return true;
							}
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * The result of super.clone() is discarded. The copy is built from fresh strings and keeps the
	 * comment, unlike the copy constructor. Each child's clone is attached with addItem, so the
	 * copied children point at the copy as their parent.
	 */
	public Object clone() throws CloneNotSupportedException {
		super.clone();
		CSysGenericConfigItem copy = new CSysGenericConfigItem(new String(this.itemName), this.itemType, new String(this.itemValue), new String(this.itemComment));
		Iterator it = this.itemsIter();
		while (it.hasNext()) {
			try {
				copy.addItem((ISysConfigItem) ((ISysConfigItem) it.next()).clone());
			} catch (CSysConfigFormatException e) {
				e.printStackTrace();
			}
		}
		return copy;
	}

	/**
	 * Hashtable.contains looks at values with equals, so a separate item that is equal in
	 * structure also counts; main shows this with ai and d.
	 */
	public boolean contains(ISysConfigItem item) {
		return this.itemChildren.contains(item);
	}

	/**
	 * Matches the name case-insensitively, through getChildsRealName.
	 */
	public boolean contains(String name) {
		if (this.getChildsRealName(name) != null) {
			return true;
		}
		else {
			return false;
		}
	}

	public int size() {
		return this.itemChildren.size();
	}

	/**
	 * Empties the child table and the value. The removed children keep their own itemParent field.
	 */
	public ISysConfigItem clear() {
		this.itemChildren.clear();
		this.itemValue = "";
		return this;
	}

	/**
	 * The parent is cast to this class, and this item goes into the parent's table under its
	 * current exact name. Any entry already under that key is replaced.
	 */
	public ISysConfigItem setParent(ISysConfigItem parent) throws CSysConfigFormatException {
		if ((parent != null) && (parent.getType() == ISysConfigItem.TYPE_PARAMETER)) {
			throw new CSysConfigFormatException("Parameter '" + this.pathToString(parent) + "' can't have children.!");
		}

		// The three branches cover a first attach, a detach (parent null) and a move. A move first
		// removes this item's key from the old parent's table and then puts it into the new one.
		if (itemParent == null && parent != null) {
			// link to parent
			((CSysGenericConfigItem) parent).getItemChildren().put(itemName, this);
		}
		else if (parent == null) {
			// remove link to old parent, if there is one
			if (itemParent != null)
				((CSysGenericConfigItem) itemParent).getItemChildren().remove(itemName);
		}
		else {
			// remove link to old parent and link to new parent
			((CSysGenericConfigItem) itemParent).getItemChildren().remove(itemName);
			((CSysGenericConfigItem) parent).getItemChildren().put(itemName, this);
		}

		// The field is updated only after the tables, because the detach and move branches need
		// the old parent to remove the entry.
		itemParent = parent;
		return this;
	}

	public ISysConfigItem setType(int type) throws CSysConfigFormatException {
		boolean valid = false;
		// A section or configuration needs an empty value, and a parameter needs no children. For
		// example, b in main still has child c, so b.setType(TYPE_PARAMETER) throws. Any other
		// type number throws "Unknown type!".
		switch (type) {
		case ISysConfigItem.TYPE_CONFIGURATION:
		case ISysConfigItem.TYPE_SECTION:

			valid = true;
			if (itemValue.compareTo("") != 0) {
				valid = false;
			}

			break;
		case ISysConfigItem.TYPE_PARAMETER:

			valid = true;
			if (itemChildren.size() != 0) {
				valid = false;
			}

			break;
		default:
			throw new CSysConfigFormatException("Unknown type!");
		}

		if (valid) {
			itemType = type;
		}
		else {
			throw new CSysConfigFormatException("Can't set type '" + type + "' for item '" + this.pathToString(this) + "'!");
		}

		return this;
	}

	/**
	 * A null name is ignored. Otherwise, if there is a parent, the entry is re-keyed in the
	 * parent's table from the old exact name to the new one, so lookups through the parent find
	 * the new name.
	 */
	public ISysConfigItem setName(String name) {

		if (name != null) {
			if (itemParent != null) {
				((CSysGenericConfigItem) itemParent).getItemChildren().remove(itemName);
				((CSysGenericConfigItem) itemParent).getItemChildren().put(name, this);
			}
			itemName = name;
		}
		return this;
	}

	/**
	 * Stores the value as text through toString. Null becomes "", which getValue reports as null.
	 */
	public ISysConfigItem setValue(Object value) {
		if (value != null) {
			itemValue = value.toString();
		}
		else {
			itemValue = "";
		}

		return this;
	}

	/**
	 * Works through item.setParent(this), so a parameter target throws CSysConfigFormatException,
	 * and a child with the same exact name is replaced.
	 */
	public ISysConfigItem addItem(ISysConfigItem item) throws CSysConfigFormatException {
		item.setParent(this);

		return this;
	}

	/**
	 * createItem decides the child's type: a non-null value makes a parameter, and null makes a
	 * section.
	 */
	public ISysConfigItem addItem(String name, Object value) throws CSysConfigFormatException {
		return this.addItem(this.createItem(name, value));
	}

	/**
	 * Resolves the name case-insensitively before removing. An unknown name removes nothing.
	 */
	public ISysConfigItem removeItem(String name) {
		// Resolves the name case-insensitively before removing. An unknown name removes nothing.
		String realName = this.getChildsRealName(name);
		if (realName != null)
			this.removeItem((ISysConfigItem) itemChildren.get(realName));
		return this;
	}

	/**
	 * Detaches the item from whatever parent it has, whether or not that is this item. It returns
	 * the item itself, because setParent returns this.
	 */
	public ISysConfigItem removeItem(ISysConfigItem item) {
		ISysConfigItem returnItem = null;
		try {
			returnItem = item.setParent(null);
		} catch (CSysConfigFormatException e) {
			e.printStackTrace();
		}
		return returnItem;
	}

	/**
	 * Returns a new Vector snapshot of the children, in Hashtable order rather than insertion
	 * order. Changing the tree later does not change the snapshot.
	 */
	public Vector getItems() {
		return new Vector(itemChildren.values());
	}

	/**
	 * Picks the children whose names contain the text, ignoring case; for example, "parameter"
	 * matches "Just another Parameter for 'c'". Any exception, such as one from a null name, makes
	 * the result null instead of a list.
	 */
	public Vector getItems(String name) {
		try {
			String currentKey = null;
			Vector returnVect = new Vector();
			Enumeration keys = itemChildren.keys();
			while (keys.hasMoreElements()) {
				currentKey = (String) keys.nextElement();
				if (currentKey.toUpperCase().indexOf(name.toUpperCase()) >= 0) {
					returnVect.add(this.getItem(currentKey));
				}
			}

			return returnVect;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Goes down one level for each path element. An empty array returns this item, and a missing
	 * element throws at the level where it is missing.
	 */
	public ISysConfigItem getItem(String[] path) throws CSysItemNotFoundException {
		ISysConfigItem currentItem = this;
		for (int i = 0; i < path.length; ++i) {
			currentItem = currentItem.getItem(path[i]);
		}

		return currentItem;
	}

	public ISysConfigItem getItem(String name) throws CSysItemNotFoundException {

		if (this.getChildsRealName(name) != null) {
			return (ISysConfigItem) itemChildren.get(this.getChildsRealName(name));
		}
		else {
			throw new CSysItemNotFoundException("Item '" + name + "' not found in '" + this.getDelimitedPath() + "'!");
		}
	}

	/**
	 * Looks in this item and then in up to depth ancestors. Depth 0 checks only this item; depth 2
	 * checks this, its parent and its grandparent. The search stops early when no parent is left.
	 * Each ancestor must be of this class because of the cast.
	 */
	public ISysConfigItem getItem(String name, int depth) throws CSysItemNotFoundException {
		int currentDepth = 0;
		CSysGenericConfigItem currentItem = this;
		while (currentItem != null && currentDepth <= depth) {
			if (currentItem.getChildsRealName(name) != null) {
				return (ISysConfigItem) currentItem.itemChildren.get(currentItem.getChildsRealName(name));
			}
			else if (++currentDepth <= depth) {
				// walk to parent
				currentItem = (CSysGenericConfigItem) currentItem.getParent();
			}
		}

		throw new CSysItemNotFoundException("Item '" + name + "' not found in '" + this.getDelimitedPath() + "'!");
	}

	/**
	 * If the item is missing, returns a new, unattached parameter with that name and an empty
	 * value. It is not added to this item.
	 */
	public ISysConfigItem getOptionalItem(String id) {
		try {
			return this.getItem(id);
		} catch (CSysItemNotFoundException e) {
			return new CSysGenericConfigItem(id, ISysConfigItem.TYPE_PARAMETER);
		}
	}

	/**
	 * The new item is not attached; a caller such as addItem(name, value) has to add it.
	 */
	public ISysConfigItem createItem(String name, Object value) {
		if (value != null) {
			return new CSysGenericConfigItem(name, ISysConfigItem.TYPE_PARAMETER, value.toString());
		}
		else {
			return new CSysGenericConfigItem(name, ISysConfigItem.TYPE_SECTION);
		}
	}

	/**
	 * Does nothing when the items are already equal. Two parameters in non-strict mode copy the
	 * other's name and value. Otherwise the types must match (section with section, or
	 * configuration with configuration), or the method throws.
	 */
	public ISysConfigItem merge(ISysConfigItem newItem, boolean strict) throws CSysConfigFormatException {

		// are the items equal?
		if (!this.equals(newItem)) {
			// if this and newItem are no parameters or if we have strict mode on or if newItem is no "Parameter" then overwrite values
			if (!this.isParameter() || !newItem.isParameter() || strict) {

				if ((this.isSection() && newItem.isSection()) || (this.isConfiguration() && newItem.isConfiguration())) {
					if (newItem.hasItems()) {
						ISysConfigItem currentChild = null;

						// getItems returns a snapshot, so moving children out of newItem during
						// the loop doesn't affect the iteration.
						Iterator it = newItem.getItems().iterator();
						while (it.hasNext()) {
							currentChild = (ISysConfigItem) it.next();
							// In strict mode every child of newItem is added. Otherwise only
							// children whose names are absent (ignoring case) are added, and
							// children with existing names are merged recursively. Adding a child
							// of this class moves it, because setParent removes it from newItem's
							// table.
							if (strict || !this.contains(currentChild.getName())) {

								// new child: foreign implementations are copied before adding
								if (!(currentChild instanceof CSysGenericConfigItem)) {
									// Copies a child of another class so that the child stored
									// here is of this class, as the casts in setParent and
									// getItem(name, depth) require.
									currentChild = new CSysGenericConfigItem(currentChild);
								}
								this.addItem(currentChild);
							}
							else {
								try {
									this.getItem(currentChild.getName()).merge(currentChild, strict);
								} catch (CSysItemNotFoundException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
				else {
					// throw merge exception
					throw new CSysConfigFormatException("Cannot merge items of different types!" +
							"this (" + this.pathToString(this) + ") is from type " + this.itemType +
							"\nand item (" + this.pathToString(newItem) + ") is from type " + newItem.getType() + ".");
				}
			}
			else {
				// newItem is a parameter, too and strict is off. Set this values to newItem values
				this.setName(newItem.getName());
				// Only two parameters in non-strict mode reach this branch, so the old name and
				// value are overwritten.
				this.setValue(newItem.getValue());
			}
		}

		return this;
	}

	public int getType() {
		return this.itemType;
	}

	public String getName() {
		return this.itemName;
	}

	public String[] getPath() {
		String[] returnPath = null;
		// Builds a path of at most three parts from the type and the parents. For parameter e
		// under section c under configuration b, the path is {"b","c","e"}. A section with a
		// parent gives two parts. Anything else, including a configuration with a parent, gives
		// only its own name.
		if (this.getType() == ISysConfigItem.TYPE_PARAMETER && this.getParent() != null && this.getParent().getParent() != null) {
			// Item is Parameter with a parent (Section) that has a Parent (Configuration) too -> 3 elements in path
			returnPath = new String[3];
			returnPath[0] = this.getParent().getParent().getName();
			returnPath[1] = this.getParent().getName();
			returnPath[2] = this.getName();
		}
		else if ((this.getType() == ISysConfigItem.TYPE_PARAMETER && this.getParent() != null) || (this.getType() == ISysConfigItem.TYPE_SECTION && this.getParent() != null)) {
			// item is parameter or section without grandparent -> 2 elements in path
			returnPath = new String[2];
			returnPath[0] = this.getParent().getName();
			returnPath[1] = this.getName();
		}
		else {
			// item is something without parent -> 1 element in path
			returnPath = new String[1];
			returnPath[0] = this.getName();
		}

		return returnPath;
	}

	public ISysConfigItem getParent() {
		return this.itemParent;
	}

	/**
	 * An empty stored value is reported as null, so setValue(null) and setValue("") look the same
	 * to callers.
	 */
	public Object getValue() {
		if (this.itemValue != null && this.itemValue.length() != 0) {
			return this.itemValue;
		}
		else {
			return null;
		}
	}

	public Object getValue(Object defaultValue) {
		return super.getValue(defaultValue);
	}

	protected Iterator itemsIter() {
		return this.getItems().iterator();
	}

	/**
	 * Checks every key in turn with compareToIgnoreCase and returns the first stored key that
	 * matches. If there is no match, it returns null.
	 */
	protected String getChildsRealName(String name) {
		Enumeration keys = null;
		String currentKey = null;

		keys = itemChildren.keys();
		while (keys.hasMoreElements()) {
			currentKey = (String) keys.nextElement();
			if (currentKey.compareToIgnoreCase(name) == 0) {
				return currentKey;
			}
		}
		return null;
	}

	/**
	 * Returns the live table, not a copy. setParent and setName on other items change it through
	 * this reference.
	 */
	public Hashtable getItemChildren() {
		return itemChildren;
	}

	/**
	 * Joins the getPath parts with "/", so {"b","c","e"} becomes "b/c/e".
	 */
	protected String pathToString(ISysConfigItem item) {
		StringBuffer path = new StringBuffer();
		Iterator it = Arrays.asList(item.getPath()).iterator();
		while (it.hasNext()) {
			path.append(((String) it.next()));
			if (it.hasNext()) {
				path.append("/");
			}
		}

		return path.toString();
	}

	/**
	 * Builds small trees and prints the results of each operation. The exceptions it expects are
	 * printed and the run continues.
	 */
	public static void main(String args[]) {

		CSysGenericConfigItem a = new CSysGenericConfigItem();
		System.out.println(a);
		CSysGenericConfigItem b = new CSysGenericConfigItem("testConfig", ISysConfigItem.TYPE_CONFIGURATION);
		System.out.println(b);
		CSysGenericConfigItem c = new CSysGenericConfigItem("testSection", ISysConfigItem.TYPE_SECTION);
		System.out.println(c);
		CSysGenericConfigItem d = new CSysGenericConfigItem("testParameter D", ISysConfigItem.TYPE_PARAMETER, "testValue of d");
		System.out.println(d);
		CSysGenericConfigItem e = new CSysGenericConfigItem("testParameter E", ISysConfigItem.TYPE_PARAMETER, "testValue of e", "unnecessary comment");
		System.out.println(e);

		try {
			b.addItem(c);
			c.addItem(d);
			c.addItem(e);
			System.out.println(b);
			System.out.println(c);
		} catch (CSysConfigFormatException ex) {
			ex.printStackTrace();
		}

		ISysConfigItem ai = new CSysGenericConfigItem("testParameter D", ISysConfigItem.TYPE_PARAMETER, "testValue of d");
		// performing boolean equals() test
		if (!d.equals(ai)) {
			System.out.println("'d' is not equal to 'ai'");
		}
		else {
			System.out.println("'d' is equal to 'ai'");
		}

		if (c.hasItems()) {
			// This prints that c contains ai, because ai is equal to d, which is already a child
			// of c.
			if (c.contains(ai)) {
				System.out.println("c contains ai, because ai is equal to d");
			}
			else {
				System.out.println("c does not contain ai");
			}

			if (c.contains("testParameter D")) {
				System.out.println("c contains an item named 'testParameter D'");
			}
			else {
				System.out.println("c contains NO item named 'testParameter D'");
			}

			System.out.println("c has " + c.size() + " children");
			c.clear();
			System.out.println("c has " + c.size() + " children after clear()");
		}
		else {
			System.out.println("c has no children");
		}

		try {
			// a is a section with no children here, so it attaches to c without error.
			a.setParent(c);
			System.out.println(c);
		} catch (CSysConfigFormatException ex) {
			ex.printStackTrace();
		}

		try {
			// a has no children, so it becomes a parameter. b still has child c, so b's call
			// throws and b stays a configuration.
			a.setType(ISysConfigItem.TYPE_PARAMETER);
			b.setType(ISysConfigItem.TYPE_PARAMETER);
		} catch (CSysConfigFormatException ex) {
			ex.printStackTrace();
		}
		a.setName("New Parameter");
		// A null name is ignored, so a keeps the name "New Parameter".
		a.setName(null);
		// The value becomes b's toString() text.
		a.setValue(b);
		System.out.println("Name of 'a' is '" + a.getName() + "'.\nThe value is '" + a.getValue() + "'.");

		try {
			c.addItem("Another parameter for 'c'", "the value of another parameter 1");
			c.addItem("Just another Parameter for 'c'", "the value of another parameter 2");
			c.addItem("Even another parameter for 'c'", "the value of another parameter 3");
			// a is now a parameter, so this call throws after c's three new children are already
			// added.
			a.addItem("Another new Parameter", "another new value");
		} catch (CSysConfigFormatException ex) {
			ex.printStackTrace();
		}

		System.out.println(c);

		System.out.println("Parent of a is " + (a.getParent() != null ? "'" + a.getParent().getName() + "'" : "NULL!"));
		// Detaches a from c, so the next line prints NULL.
		c.removeItem(a);
		System.out.println("Parent of a is " + (a.getParent() != null ? "'" + a.getParent().getName() + "'" : "NULL!"));
		c.removeItem("Even another parameter for 'c'");

		System.out.println(c);

		System.out.println("Children of 'c'");
		Enumeration children = c.items();
		while (children.hasMoreElements()) {
			System.out.println(((ISysConfigItem) children.nextElement()).getName());
		}

		System.out.println("\nChildren of 'c' with 'parameter'");
		children = c.getItems("parameter").elements();
		while (children.hasMoreElements()) {
			System.out.println(((ISysConfigItem) children.nextElement()).getName());
		}

		try {
			System.out.println(c.getItem("Just another Parameter for 'c'"));
			// Finds the same child as the line before, because the match ignores case. The next
			// lookup throws and ends this block.
			System.out.println(c.getItem("Just ANOTHER Parameter for 'c'"));
			System.out.println(c.getItem("doesNotExist"));

		} catch (CSysItemNotFoundException ex1) {
			ex1.printStackTrace();
		}

		try {
			// The item is found in c itself, so the depth of 5 never needs to walk up to c's
			// parents.
			System.out.println(c.getItem("Just another Parameter for 'c'", 5));
			System.out.println(c.getItem("Just ANOTHER Parameter for 'c'", 5));
		} catch (CSysItemNotFoundException ex2) {
			ex2.printStackTrace();
		}

		System.out.println(c.getOptionalItem("Just another Parameter for 'c'"));
		System.out.println(c.getOptionalItem("Just ANOTHER Parameter for 'c'"));

		try {
			// A non-null Boolean value makes createItem return a parameter with the value "true",
			// which is then attached to c.
			a.createItem("A new Child", new Boolean("true")).setParent(c);
			System.out.println(c);
			System.out.println("The new child of 'c' is from type '" + c.getItem("A new Child").getType() + "'");
		} catch (CSysConfigFormatException ex3) {
			ex3.printStackTrace();
		} catch (CSysItemNotFoundException ex4) {
			ex4.printStackTrace();
		}

		System.out.print("getPath() of 'a':");
		Iterator it = Arrays.asList(a.getPath()).iterator();
		while (it.hasNext()) {
			System.out.print(((String) it.next()) + "/");
		}

		System.out.println();
		System.out.print("getPath() of 'b':");
		it = Arrays.asList(b.getPath()).iterator();
		while (it.hasNext()) {
			System.out.print(((String) it.next()) + "/");
		}

		System.out.println();
		System.out.print("getPath() of 'c':");
		it = Arrays.asList(c.getPath()).iterator();
		while (it.hasNext()) {
			System.out.print(((String) it.next()) + "/");
		}

		System.out.println();
		System.out.print("getPath() of 'e':");
		it = Arrays.asList(e.getPath()).iterator();
		while (it.hasNext()) {
			System.out.print(((String) it.next()) + "/");
		}

		// other configuration

		CSysGenericConfigItem h = new CSysGenericConfigItem("merge H", ISysConfigItem.TYPE_CONFIGURATION);
		CSysGenericConfigItem i = new CSysGenericConfigItem("merge I", ISysConfigItem.TYPE_SECTION);
		System.out.println(c);
		CSysGenericConfigItem j = new CSysGenericConfigItem("merge J", ISysConfigItem.TYPE_PARAMETER, "j_ist_doof");
		System.out.println(d);
		CSysGenericConfigItem k = new CSysGenericConfigItem("merge K", ISysConfigItem.TYPE_PARAMETER, "k_ist_klein", "kommentare_sind_doof");
		try {
			h.addItem(i);
			i.addItem(j);
			i.addItem(k);
		} catch (CSysConfigFormatException e1) {
			e1.printStackTrace();
		}

		try {
			// a and ai are both parameters and not equal, so a takes ai's name and value.
			a.merge(ai, false);
			System.out.println(a);
			// b and h are both configurations. h's section i is not in b, so it moves from h into
			// b.
			b.merge(h, false);
			System.out.println(b);
		} catch (CSysConfigFormatException e1) {
			e1.printStackTrace();
		}

		// new configuration for testing clone()
		CSysGenericConfigItem x = new CSysGenericConfigItem("ConfigurationX", ISysConfigItem.TYPE_CONFIGURATION);
		try {
			x.addItem(new CSysGenericConfigItem("testSection", ISysConfigItem.TYPE_SECTION).addItem(new CSysGenericConfigItem("a new child", ISysConfigItem.TYPE_PARAMETER, "testValue of d")));
			x.getItem("testSection").addItem(new CSysGenericConfigItem("theSecretChild", ISysConfigItem.TYPE_PARAMETER, "aSecret"));

			// b's child c is also named "testSection", so it is merged into x's section and its
			// parameters move there. b's section i is new to x and moves across.
			x.merge(b, false);

			System.out.println("\n??????????????????????????\n" + x);
			ISysConfigItem z = null;
			// The deep copy equals x, so the first comparison prints true. Changing x afterwards
			// makes the second comparison false.
			z = (ISysConfigItem) x.clone();
			System.out.println(z + "\ngleich? " + z.equals(x));
			x.getItem("testSection").getItem("theSecretChild").setValue("no secret anymore");
			System.out.println(z + "\ngleich? " + z.equals(x));

			// TIDY UP!
			a.clear();
			b.clear();
			c.clear();
			d.clear();
			e.clear();
			h.clear();
			i.clear();
			j.clear();
			k.clear();
			ai.clear();
			x.clear();
			a = null;
			b = null;
			c = null;
			d = null;
			e = null;
			h = null;
			i = null;
			j = null;
			k = null;
			ai = null;
			x = null;
			// z still prints its full tree after every original is cleared, because the clone owns
			// separate children.
			System.out.println(z);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		System.out.println("\n========== TEST COMPLETE ==========");
	}

}
