package de.fenbelio.components.message;

import de.fenbelio.interfaces.message.CSysItemTypeException;
import de.fenbelio.interfaces.message.CSysMessageException;
import de.fenbelio.interfaces.message.CSysParseException;
import de.fenbelio.interfaces.message.ISysIndexableMessage;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageItem;
import de.fenbelio.interfaces.message.ISysMessageRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

/**
 * Base class for classes which want to implement the interface
 * {@link ISysMessage ISysMessage} . Implements the mandatory methods
 * {@link #addItem(ISysMessageItem) addItem()}, {@link #clear() clear()},
 * {@link #contains(ISysMessageItem) contains()}, {@link #getComponentName()
 * getComponentName()}, {@link #getComponentType() getComponentType()}, {@link
 * #getComponentVersion() getComponentVersion()}, {@link #getItem(Object)
 * getItem()}, {@link #getItem(int) getItem()}, {@link #keys() keys()}, {@link
 * #removeItem(ISysMessageItem) removeItem()}, {@link #removeItem(Object)
 * removeItem()}, {@link #removeItem(int) removeItem()}, {@link #setProperty}
 * {@link #size() size()}, {@link #getProperty} and {@link #getPropertyInfo} so
 * the subclasses are only required to implement the remaining mandatory
 * methods.
 * <p>
 * In addition the implementation can be used as base class to implement other
 * classes which does not represent a real message. Generally the methods of the
 * class <code>CSysMessage</code> are used to manage the internal list so it is
 * recommended using <code>CSysMessage</code> as internal list-object and not as
 * base class.
 * 
 */
public abstract class ASysMessage implements ISysMessage, ISysIndexableMessage {
	/**
	 * Name of this component
	 */
	private static final String COMPONENT_NAME = "ASysMessage";
	/**
	 * Actual version of this component
	 */
	private static final String COMPONENT_VERSION = "2.0.0";
	/**
	 * The internal list of message-items
	 */
	protected List items = new ArrayList();

	/**
	 * The renderer for message-items
	 */
	protected ISysMessageRenderer renderer = null;

	/**
	 * Removes all {@link ISysMessageItem message-items} from the message.
	 * 
	 * @see ISysMessage#clear()
	 */
	public void clear() {
		items.clear();
	}

	/**
	 * Adds the specified message-item to the end of the message. If the
	 * message-item already exists it will <b>not</b> overwritten by the passed
	 * item, instead both items are embedded in the message. Use
	 * {@link #getItem getItem(Object)} to get an one off the both items.
	 * 
	 * @param item
	 *            The message-item to add.
	 * @see ISysMessage#addItem(ISysMessageItem)
	 */
	public void addItem(ISysMessageItem item) {
		items.add(item);
	}

	/**
	 * Adds the specified message-item to the message at the index-position
	 * <code>index</code>. If the message-item already exists it will
	 * <b>not</b> overwritten by the passed item, instead both items are
	 * embedded in the message. Use {@link #getItem getItem(Object)} to get one
	 * off the both items.
	 * 
	 * @param index
	 *            Index-position of the item.
	 * @param item
	 *            The message-item to add.
	 * @see ISysMessage#addItem(int, ISysMessageItem)
	 */
	public void addItem(int index, ISysMessageItem item) {
		items.add(index, item);
	}

	/**
	 * Adds the specified <code>value</code> to the message at the end with
	 * the specified <code>key</code>. <code>value</code> should implement
	 * {@link java.lang.Object#toString()}, otherwise the serialisation of the
	 * message could fail. If the message-item already exists it will <b>not</b>
	 * overwritten by the passed item, instead both items are embedded in the
	 * message. Use {@link #getItem getItem(Object)} to get an one off the both
	 * items.
	 * 
	 * @param key
	 *            Key (name) of the item
	 * @param value
	 *            Item which should be added to the message
	 * @see ISysMessage#addItem(Object, Object)
	 */
	public abstract void addItem(Object key, Object value);

	/**
	 * Adds the specified <code>value</code> to the message at the end with
	 * the specified <code>key</code> only if the passed
	 * <code>value</code> is from the passed <code>type</code> (see
	 * {@link #addItem(Object,Object) addItem()} for details).
	 * 
	 * @param key
	 *            Key (name) of the item
	 * @param value
	 *            Item which should be added to the message
	 * @param type
	 *            Type code which has to be accord to the type of
	 *            <code>value</code>.
	 * @see ISysMessage#addItem(Object, Object, int)
	 */
	public abstract void addItem(Object key, Object value, int type)
			throws CSysItemTypeException;

	/**
	 * @see de.fenbelio.interfaces.message.ISysMessage#getItem(Object key)
	 */
	public ISysMessageItem getItem(Object key) {
		ISysMessageItem item;

		int numOfItems = items.size();
		for (int nItem = 0; nItem < numOfItems; nItem++) {
			item = (ISysMessageItem) items.get(nItem);
			// Keys match case-insensitively against key.toString(), and the first match wins when
			// keys repeat; a null key throws.
			if (((String) item.getKey()).equalsIgnoreCase(key.toString())) {
				return item;
			}
		}
		// no such item
		return null;
	}

	/**
	 * @see de.fenbelio.interfaces.message.ISysMessage#getItem(int index)
	 */
	public ISysMessageItem getItem(int index) {
		// Out-of-range indices return null rather than throwing, unlike removeItem(int).
		if ((index >= 0) && (index < items.size())) {
			return (ISysMessageItem) items.get(index);
		}
		// bad index
		return null;
	}

	/**
	 * Gets the position of the passed item in the message (is the same as the
	 * index which can be passed to {@link #getItem(int)} to get the same item).
	 * 
	 * @param item
	 *            The item to be searched for the index.
	 * @return The index-position of the item in the message or <code>-1</code>.
	 */
	public int getIndex(ISysMessageItem item) {
		int numOfItems = items.size();
		for (int nItem = 0; nItem < numOfItems; nItem++) {
			// Identity comparison: an equal but distinct item gives -1.
			if (items.get(nItem) == item) {
				return nItem;
			}
		}
		// could not found the index (normaly only appears if the item was not
		// added to the message).
		return -1;
	}

	/**
	 * Fetches the value of item with specified <code>key</code>. Find the
	 * <b>first</b> item with specified <code>key</code> and returns a
	 * reference to its <code>value</code>.
	 * <p>
	 * You must cast the returned object yourself (according to
	 * {@link ISysMessageItem ISysMessageItem.getType()}), to work with:
	 * <table>
	 * <tr>
	 * <th>Expected Type</th>
	 * <th>Cast to ...</th>
	 * <th>Comment</th>
	 * </tr>
	 * <tr>
	 * <td><i>String[]
	 * </td>
	 * <td><i>String[]
	 * </td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Boolean</i></td>
	 * <td>java.lang.Boolean</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Boolean[]</i></td>
	 * <td>java.lang.Boolean[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Binary</i></td>
	 * <td>CSysBinary</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Binary[]</i></td>
	 * <td>CSysBinary[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Unsigned Byte</i></td>
	 * <td>CSysUnsignedByte</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Unsigned Byte[]</i></td>
	 * <td>CSysUnsignedByte[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Unsigned Short</i></td>
	 * <td>CSysUnsignedShort</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Unsigned Short[]</i></td>
	 * <td>CSysUnsignedShort[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Unsigned Integer</i></td>
	 * <td>CSysUnsignedInteger</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Unsigned Integer[]</i></td>
	 * <td>CSysUnsignedInteger[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Unsigned Long</i></td>
	 * <td>CSysUnsignedLong</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Unsigned Long[]</i></td>
	 * <td>CSysUnsignedLong[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>List</i></td>
	 * <td>java.lang.Object[]</td>
	 * <td>Array of {@link ISysMessageItem ISysMessageItem}</td>
	 * </tr>
	 * <tr>
	 * <td><i>Byte</i></td>
	 * <td>java.lang.Byte</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Byte[]</i></td>
	 * <td>java.lang.Byte[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Short</i></td>
	 * <td>java.lang.Short</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Short[]</i></td>
	 * <td>java.lang.Short[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Integer</i></td>
	 * <td>java.lang.Integer</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Integer[]</i></td>
	 * <td>java.lang.Integer[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Long</i></td>
	 * <td>java.lang.Long</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Long[]</i></td>
	 * <td>java.lang.Long[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Float</i></td>
	 * <td>java.lang.Float</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Float[]</i></td>
	 * <td>java.lang.Float[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Double</i></td>
	 * <td>java.lang.Double</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * <tr>
	 * <td><i>Double[]</i></td>
	 * <td>java.lang.Double[]</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * </table>
	 * <p>
	 * Here an example (without any error handling!)
	 * 
	 * <pre>
	 * {
	 * 	&lt;code&gt;
	 * 	Integer val1;
	 * 	CSysMessage msg = new CSysMessage();
	 * 	
	 * 	msg.addItem(&quot;test&quot;, new Integer(1234)); // add item with key=&quot;test&quot;, value=1234 and type=INT
	 * 	val1 = (Integer)msg.getValue(&quot;test&quot;);
	 * 	&lt;/code&gt;
	 * }
	 * </pre>
	 * 
	 * @param key
	 *            Key to be searched for.
	 * @return The reference to the value which belongs to the specified
	 *         <code>key</code> or <code>null</code> if the item cannot be
	 *         found or no <code>value</code> is specified for the element.
	 */
	public Object getValue(Object key) {
		ISysMessageItem item = getItem(key);
		return ((item != null) ? item.getValue() : null);
	}

	/**
	 * Removes the passed {@link ISysMessageItem message-item}.
	 * 
	 * @param item
	 *            The message-item which should be removed
	 */
	public void removeItem(ISysMessageItem item) {
		// Removal uses equals, so the first equal item is removed, which may not be the same
		// instance.
		items.remove(item);
	}

	/**
	 * Removes the {@link ISysMessageItem message-item} with the specified
	 * <code>key</code>.
	 * 
	 * @param key
	 *            Key of the message-items which should be removed
	 */
	public void removeItem(Object key) {
		// Only the first item with a matching key is removed; further duplicates stay.
		ISysMessageItem item = getItem(key);
		if (item != null) {
			removeItem(item);
		}
	}

	/**
	 * Removes the {@link ISysMessageItem message-item} on the specified <code>index</code>.
	 * @param index The index-position to be searched for the message-item to be removed. (Index starts with 0.)
	 */
	public void removeItem(int index) {
		items.remove(index);
	}

	/**
	 * Returns the number of {@link ISysMessageItem items} in this message.
	 */
	public int size() {
		return items.size();
	}

	/**
	 * Searches the passed message-item by using its <code>equals()</code>
	 * method.
	 * 
	 * @param item
	 *            The item to be searched for.
	 * @return <code>true</code> - an equal item is part of this message,
	 *         <code>false</code> - item is not part of this message.
	 * @see java.util.Vector#contains(Object)
	 */
	public boolean contains(ISysMessageItem item) {
		return items.contains(item);
	}

	/**
	 * Returns a {@link java.util.Enumeration Enumeration} of all keys of the
	 * {@link ISysMessageItem message-items} in this message.
	 * 
	 * @see java.util.Hashtable#keys()
	 * @see java.util.Enumeration
	 * @see ISysMessage#keys()
	 */
	public Enumeration keys() {
		return new Enumeration() {
			int index = 0;

			public boolean hasMoreElements() {
				// These enumerations read the live list, so items added or removed during
				// iteration shift what is returned.
				return (index < size());
			}

			public Object nextElement() {
				// Calling nextElement past the end gets null from getItem and throws
				// NullPointerException.
				return getItem(index++).getKey();
			}
		};
	}

	/**
	 * Returns a {@link java.util.Enumeration Enumeration} of all
	 * {@link ISysMessageItem message-items} in this message.
	 * 
	 * @see java.util.Hashtable#keys()
	 * @see java.util.Enumeration
	 * @see ISysMessage#items()
	 */
	public Enumeration items() {
		return new Enumeration() {
			int index = 0;

			public boolean hasMoreElements() {
				return (index < size());
			}

			public Object nextElement() {
				return getItem(index++);
			}
		};
	}

	/**
	 * Returns a new array containing all {@link ISysMessageItem message-items}
	 * in this message in proper sequence (from first to last element).
	 * <p>
	 * The returned array will be "safe" in that no references to it are
	 * maintained by this object. (In other words, this method must allocate a
	 * new array even if this object are backed by an array). The caller is thus
	 * free to modify the returned array.
	 * 
	 * @return An array containing all of the elements in this Message.
	 * @see java.util.ArrayList#toArray()
	 * @see de.fenbelio.interfaces.message.ISysMessage#toArray()
	 */
	public ISysMessageItem[] toArray() {
		return (ISysMessageItem[]) items
				.toArray(new ISysMessageItem[items.size()]);
	}

	/**
	 * Sets the renderer of this message.
	 * 
	 * @param rnd
	 *            The message renderer
	 * @see ISysMessage#setRenderer(ISysMessageRenderer)
	 */
	public synchronized void setRenderer(ISysMessageRenderer rnd) {
		renderer = rnd;
	}

	/**
	 * Gets all {@link ISysMessageItem message-items} of this message and
	 * renders those items with the currently set
	 * {@link de.fenbelio.interfaces.message.ISysMessageItemRenderer renderer}
	 * or creates a <code>String</code> by concatenating all
	 * <code>items.toString()</code>.
	 * 
	 * @return String-representation of this objects content.
	 * @see java.lang.Object#toString()
	 * @see ISysMessage#toString()
	 */
	public abstract String toString();

	/**
	 * Parses the passed <code>String</code> for containing elements of a
	 * CSysMessage. The elements will appended to this message. If it was not
	 * possible to parse the message the exceptions with appropriate information
	 * will be thrown.
	 * 
	 * @param msg
	 *            The received message as String.
	 * @throws CSysParseException
	 *             If the message could not be parsed successfully.
	 */
	public abstract void parse(String msg) throws CSysParseException;

	/**
	 * Compares the specified <code>Object</code> with this
	 * <code>CSysMessage</code> for equality. <br>
	 * <p>
	 * Returns <code>true</code> if and only if:
	 * <ul>
	 * <li>
	 * <code>o</code> is an instance of <code>ISysMessage</code> and</li>
	 * <p>
	 * <li>
	 * <code>o.size()</code> equals <code>this.size()</code> and</li>
	 * <p>
	 * <li>
	 * every {@link ISysMessageItem item} in this message is held as many
	 * times in <code>o</code> as in this message</li>
	 * </ul>
	 * 
	 * This implementation checks if <code>o</code> is an
	 * {@link ISysMessage ISysMessage} and if <code>o.size()</code>
	 * is equals <code>this.size()</code>. If those tests fails it returns
	 * <code>false</code>, otherwise it iterates over all items of this
	 * message and checks whether <code>o</code> holds each item as many times
	 * as this message does. If so <code>true</code> will be returned, else
	 * <code>false</code>.
	 * <p>
	 * 
	 * @param o
	 *            <code>Object</code> which to be compared for equality with
	 *            this <code>List</code> Overrides {@link Object#equals(Object) equals()}
	 *            in {@link Object#equals(Object) Object.equals(Object)}.
	 * @return <code>true</code> only if the specified <code>Object</code> is
	 *         a message whose content is equivalent to this message.
	 */
	public boolean equals(Object o) {
		if (o instanceof ISysMessage) {
			ISysMessage msg = (ISysMessage) o;

			int numOfItem = size();
			// Sizes plus the count of each item, so [a, a, b] and [a, b, b] differ.
			if (numOfItem != msg.size()) {
				return false;
			}
			for (int nItem = 0; nItem < numOfItem; nItem++) {
				ISysMessageItem item = getItem(nItem);
				int difference = 0;
				for (int other = 0; other < numOfItem; other++) {
					difference += item.equals(getItem(other)) ? 1 : 0;
					difference -= item.equals(msg.getItem(other)) ? 1 : 0;
				}
				if (difference != 0) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Overrides {@link Object#hashCode() hashCode()} in {@link Object}.
	 * <br>
	 * The hashCode value for the message is calculated onto the implementation
	 * of {@link ISysMessageItem#hashCode ISysMessageItem.hashCode()}. It use
	 * the <code>String.hashCode()</code> to be calculate the hashCode.
	 * 
	 * @return <code>int</code> hashcode for the message.
	 * @see #equals(Object) equal()
	 * @see Object#hashCode()
	 */
	public int hashCode() {
		int itemCount = size();
		ISysMessageItem[] sortedItems = new ISysMessageItem[itemCount];
		Comparator itemComparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				// Keys must be mutually Comparable; items with equal keys are ordered by their hash,
				// so the order of insertion does not change the result.
				int byKey = ((Comparable) ((ISysMessageItem) o1).getKey())
						.compareTo(((ISysMessageItem) o2).getKey());
				return byKey != 0 ? byKey : Integer.compare(o1.hashCode(), o2.hashCode());
			}
		};

		for (int count = 0; count < itemCount; count++) {
			sortedItems[count] = getItem(count);
		}
		// Sorting by key makes the hash independent of item order, matching equals which ignores
		// order.
		Arrays.sort(sortedItems, itemComparator);

		StringBuffer sb = new StringBuffer();
		for (int count = 0; count < itemCount; count++) {
			// The item hashes are concatenated as decimal text and that string is hashed, so e.g.
			// hashes 12 and 3 give the same input as 1 and 23.
			sb.append("" + sortedItems[count].hashCode());
		}
		return sb.toString().hashCode();
	}

	/**
	 * @see de.fenbelio.interfaces.ISysBasicStatus#getComponentName()
	 */
	public String getComponentName() {
		return COMPONENT_NAME;
	}

	/**
	 * @see de.fenbelio.interfaces.ISysBasicStatus#getComponentType()
	 */
	public String getComponentType() {
		return "message";
	}

	/**
	 * @see de.fenbelio.interfaces.ISysBasicStatus#getComponentVersion()
	 */
	public String getComponentVersion() {
		return COMPONENT_VERSION;
	}

	/**
	 * Not supported.
	 * 
	 * @param key
	 *            ignored.
	 * @param value
	 *            ignored.
	 * @throws CSysMessageException
	 *             on any error setting property.
	 * @see de.fenbelio.interfaces.ISysAdminCapable#setProperty(java.lang.String,
	 *      java.lang.String)
	 */
	public void setProperty(String key, String value)
			throws CSysMessageException {
		// not supported
	}

	/**
	 * Not supported.
	 * 
	 * @param key
	 *            ignored.
	 * @return return always <code>null</code> because not supported.
	 * @see de.fenbelio.interfaces.ISysAdminCapable#getProperty(java.lang.String)
	 */
	public String getProperty(String key) {
		// not supported
		return null;
	}

	/**
	 * Not supported.
	 * 
	 * @return return always an empty array.
	 * @see de.fenbelio.interfaces.ISysAdminCapable#getPropertyInfo()
	 */
	public String[][] getPropertyInfo() {
		return new String[0][0];
	}
}
