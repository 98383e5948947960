package de.fenbelio.components.message;

import de.fenbelio.common.lang.CSysBinary;
import de.fenbelio.common.lang.CSysUnsignedByte;
import de.fenbelio.common.lang.CSysUnsignedInteger;
import de.fenbelio.common.lang.CSysUnsignedLong;
import de.fenbelio.common.lang.CSysUnsignedShort;
import de.fenbelio.interfaces.message.CSysItemTypeException;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageItem;
import de.fenbelio.interfaces.message.ISysMessageItemRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Basic implementation of a message item. This abstract class implements the
 * methods which do not depend on the implementation of the message itself.
 * Therefore a child must implement the following methods:
 * <ul>
 * <li>{@link #setType(int) setType(int)}</li>
 * <li>{@link #toString() toString()}</li>
 * </ul>
 * Otherwise the serialising mechanism will fail.
 * 
 */
public abstract class ASysMessageItem implements ISysMessageItem {

	/**
	 * The key (name) of this item
	 */
	protected String key;

	/**
	 * The value of this item
	 */
	protected Object value;

	/**
	 * The type of this item (0: none)
	 */
	protected int type = TYPE_NULL;

	/**
	 * The message-item rendererer
	 */
	protected ISysMessageItemRenderer renderer = null;

	// Maps of type-codes by type-names.
	private static Map TYPE_CODES_BY_NAME = new HashMap(17);

	// Maps of type-names by type-codes
	private static Map NAMES_BY_TYPE = new HashMap(17);

	static {
		// Each code is registered in both maps so getTypeForName and getNameForType stay inverse;
		// codes 14 to 16 have no name.
		TYPE_CODES_BY_NAME.put("N", new Integer(TYPE_NULL));
		NAMES_BY_TYPE.put(new Integer(TYPE_NULL), "N");

		TYPE_CODES_BY_NAME.put("B", new Integer(TYPE_BINARY));
		NAMES_BY_TYPE.put(new Integer(TYPE_BINARY), "B");

		TYPE_CODES_BY_NAME.put("BL", new Integer(TYPE_BOOLEAN));
		NAMES_BY_TYPE.put(new Integer(TYPE_BOOLEAN), "BL");

		TYPE_CODES_BY_NAME.put("U1", new Integer(TYPE_UNSIGNEDBYTE));
		NAMES_BY_TYPE.put(new Integer(TYPE_UNSIGNEDBYTE), "U1");

		TYPE_CODES_BY_NAME.put("U2", new Integer(TYPE_UNSIGNEDSHORT));
		NAMES_BY_TYPE.put(new Integer(TYPE_UNSIGNEDSHORT), "U2");

		TYPE_CODES_BY_NAME.put("U4", new Integer(TYPE_UNSIGNEDINTEGER));
		NAMES_BY_TYPE.put(new Integer(TYPE_UNSIGNEDINTEGER), "U4");

		TYPE_CODES_BY_NAME.put("U8", new Integer(TYPE_UNSIGNEDLONG));
		NAMES_BY_TYPE.put(new Integer(TYPE_UNSIGNEDLONG), "U8");

		TYPE_CODES_BY_NAME.put("F4", new Integer(TYPE_FLOAT));
		NAMES_BY_TYPE.put(new Integer(TYPE_FLOAT), "F4");

		TYPE_CODES_BY_NAME.put("F8", new Integer(TYPE_DOUBLE));
		NAMES_BY_TYPE.put(new Integer(TYPE_DOUBLE), "F8");

		TYPE_CODES_BY_NAME.put("I1", new Integer(TYPE_BYTE));
		NAMES_BY_TYPE.put(new Integer(TYPE_BYTE), "I1");

		TYPE_CODES_BY_NAME.put("I2", new Integer(TYPE_SHORT));
		NAMES_BY_TYPE.put(new Integer(TYPE_SHORT), "I2");

		TYPE_CODES_BY_NAME.put("I4", new Integer(TYPE_INTEGER));
		NAMES_BY_TYPE.put(new Integer(TYPE_INTEGER), "I4");

		TYPE_CODES_BY_NAME.put("I8", new Integer(TYPE_LONG));
		NAMES_BY_TYPE.put(new Integer(TYPE_LONG), "I8");

		TYPE_CODES_BY_NAME.put("A", new Integer(TYPE_STRING));
		NAMES_BY_TYPE.put(new Integer(TYPE_STRING), "A");

		TYPE_CODES_BY_NAME.put("L", new Integer(TYPE_LIST));
		NAMES_BY_TYPE.put(new Integer(TYPE_LIST), "L");
	}

	/**
	 * Returns the type-code for the given <code>typeName</code>.
	 * <p>
	 * The <code>typeName</code> can be one of the following:
	 * <table><thead>
	 * <tr>
	 * <td>TypeCode</td>
	 * <td>Type Name</td>
	 * <td>&nbsp;</td>
	 * </tr>
	 * </thead> <tr>
	 * <td>0</td>
	 * <td>N</td>
	 * <td>none</td>
	 * </tr>
	 * <tr>
	 * <td>1</td>
	 * <td>B</td>
	 * <td>binary</td>
	 * </tr>
	 * <tr>
	 * <td>2</td>
	 * <td>BL</td>
	 * <td>boolean</td>
	 * </tr>
	 * <tr>
	 * <td>3</td>
	 * <td>U1</td>
	 * <td>unsigned byte</td>
	 * </tr>
	 * <tr>
	 * <td>4</td>
	 * <td>U2</td>
	 * <td>unsigned short</td>
	 * </tr>
	 * <tr>
	 * <td>5</td>
	 * <td>U4</td>
	 * <td>unsigned integer</td>
	 * </tr>
	 * <tr>
	 * <td>6</td>
	 * <td>U8</td>
	 * <td>unsigned long</td>
	 * </tr>
	 * <tr>
	 * <td>7</td>
	 * <td>F4</td>
	 * <td>float</td>
	 * </tr>
	 * <tr>
	 * <td>8</td>
	 * <td>F8</td>
	 * <td>double</td>
	 * </tr>
	 * <tr>
	 * <td>9</td>
	 * <td>I1</td>
	 * <td>byte</td>
	 * </tr>
	 * <tr>
	 * <td>10</td>
	 * <td>I2</td>
	 * <td>short</td>
	 * </tr>
	 * <tr>
	 * <td>11</td>
	 * <td>I4</td>
	 * <td>integer</td>
	 * </tr>
	 * <tr>
	 * <td>12</td>
	 * <td>I8</td>
	 * <td>long</td>
	 * </tr>
	 * <tr>
	 * <td>13</td>
	 * <td>A</td>
	 * <td>string</td>
	 * </tr>
	 * <tr>
	 * <td>17</td>
	 * <td>L</td>
	 * <td>list</td>
	 * </tr>
	 * </table>
	 * 
	 * @param typeName
	 *            Type name of a data type
	 * @return The type-code or <code>-1</code> if the name is unknown
	 * @see ASysMessageItem#getNameForType(int) 
	 */
	public static int getTypeForName(String typeName) {
		Integer codeI = (Integer) TYPE_CODES_BY_NAME.get(typeName);
		return (codeI != null) ? codeI.intValue() : -1;
	}

	/**
	 * Returns the type-name for the given <code>typeCode</code>.
	 * <p>
	 * check {@link ASysMessageItem#getTypeForName(String)
	 * CSysMessageItem.getTypeForName(String)} for details.
	 * 
	 * @param typeCode Type-code
	 * @return The type-name
	 * @see ASysMessageItem#getTypeForName(String)
	 */
	public static String getNameForType(int typeCode) {
		// Unknown codes return null here, while unknown names return -1 in getTypeForName.
		return (String) NAMES_BY_TYPE.get(new Integer(typeCode));
	}

	/**
	 * Creates an empty item, its {@link #type type} is 0 (none).
	 */
	public ASysMessageItem() {
	}

	/**
	 * Sets the <code>key</code> and the <code>value</code> untyped to this
	 * item (check {@link #setValue} and {@link #setKey} for details).
	 * <p>
	 * 
	 * @param key
	 *            Key to be set
	 * @param value
	 *            Value to be set
	 * @see #setKey(Object)
	 * @see #setValue(Object)
	 */
	public ASysMessageItem(Object key, Object value) {
		this();
		setKey(key);
		setValue(value);
	}

	/**
	 * Sets the <code>key</code> and the <code>value</code> typed to this
	 * item (check {@link #setValue} and {@link #setKey} for details).
	 * 
	 * @param key
	 *            Key to be set
	 * @param value
	 *            Value to be set
	 * @param type
	 *            <code>int</code> The type of the item.
	 * @throws CSysItemTypeException
	 *             If type is not accepted.
	 * @see #setKey(Object)
	 * @see #setValue(Object)
	 * @see #setType(int)
	 */
	public ASysMessageItem(Object key, Object value, int type)
			throws CSysItemTypeException {
		this();
		setKey(key);
		setValue(value);
		// setValue runs first and derives a type; setType then may override or check it.
		setType(type);
	}

	/**
	 * Sets the <code>key</code> of this item. All objects which implements
	 * {@link java.lang.Object#toString()} are valid keys; the result of
	 * <code>key.toString()</code> is stored.
	 * 
	 * @param newKey
	 *            The key (name) of this item
	 */
	public void setKey(Object newKey) {
		// A null key throws NullPointerException here.
		key = newKey.toString();
	}

	/**
	 * Sets the <code>value</code> for this item. The type (and the array
	 * attribute) is determined by the class of the <code>value</code>.
	 * Passed objects which do not match any type are stored as
	 * <code>value.toString()</code> and get the string type (13).
	 * <p>
	 * In strings escaped quotes (<code>\"</code>) and backslashes
	 * (<code>\\</code>) are unescaped.
	 * 
	 * @param newValue The value of this item
	 */
	public void setValue(Object newValue) {
		value = newValue;
		// A null value leaves the previous type unchanged.
		if (newValue != null) {
			// Order matters: ISysMessage is tested first, so a message value is always a list even
			// if it also matches a later type.
			if (newValue instanceof ISysMessage) {
				type = TYPE_LIST;
			} else if (newValue instanceof String
					|| newValue instanceof String[]) {
				type = TYPE_STRING;
				if (newValue instanceof String) {
					// Single strings are replaced by an unescaped copy, whereas the elements of a
					// String[] are unescaped in place, changing the caller's array.
					value = replaceBackslash((String) newValue);
				} else {
					String[] str = (String[]) newValue;
					for (int p = 0; p < str.length; p++) {
						str[p] = replaceBackslash(str[p]);
					}
				}
			} else if (newValue instanceof CSysBinary
					|| newValue instanceof CSysBinary[]) {
				type = TYPE_BINARY;
			} else if (newValue instanceof Boolean
					|| newValue instanceof Boolean[]) {
				type = TYPE_BOOLEAN;
			} else if (newValue instanceof CSysUnsignedByte
					|| newValue instanceof CSysUnsignedByte[]) {
				type = TYPE_UNSIGNEDBYTE;
			} else if (newValue instanceof CSysUnsignedShort
					|| newValue instanceof CSysUnsignedShort[]) {
				type = TYPE_UNSIGNEDSHORT;
			} else if (newValue instanceof CSysUnsignedInteger
					|| newValue instanceof CSysUnsignedInteger[]) {
				type = TYPE_UNSIGNEDINTEGER;
			} else if (newValue instanceof CSysUnsignedLong
					|| newValue instanceof CSysUnsignedLong[]) {
				type = TYPE_UNSIGNEDLONG;
			} else if (newValue instanceof Float
					|| newValue instanceof Float[]) {
				type = TYPE_FLOAT;
			} else if (newValue instanceof Double
					|| newValue instanceof Double[]) {
				type = TYPE_DOUBLE;
			} else if (newValue instanceof Byte
					|| newValue instanceof Byte[]) {
				type = TYPE_BYTE;
			} else if (newValue instanceof Short
					|| newValue instanceof Short[]) {
				type = TYPE_SHORT;
			} else if (newValue instanceof Integer
					|| newValue instanceof Integer[]) {
				type = TYPE_INTEGER;
			} else if (newValue instanceof Long || newValue instanceof Long[]) {
				type = TYPE_LONG;
			} else {
				// default -- STRING
				value = value.toString();
				type = TYPE_STRING;
			}
		}
	}

	/**
	 * Sets the type of the value (see {@link #getTypeForName(String)} for the
	 * type codes).
	 * <p>
	 * Depending on implementation the type of the item will be checked against
	 * the real type of {@link #value value}.
	 * 
	 * @param newType Constant indicating the type to be set
	 * @see de.fenbelio.common.util.CSysConv
	 * @see de.fenbelio.interfaces.message.CSysItemTypeException
	 */
	public abstract void setType(int newType) throws CSysItemTypeException;

	/**
	 * Gets the key.
	 */
	public Object getKey() {
		return key;
	}

	/**
	 * Gets the value. The object which delivers this property holds an
	 * {@link java.lang.Object Object} implement the appropriate type of
	 * {@link #setType(int) setType(int)}.
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * Gets the type of the value.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Checks if the value is an array type. <code>true</code> is returned
	 * allways when the value is not <code>null</code> and an array type and
	 * then its possible to cast the value to the specific array (check
	 * {@link #getValue() CSysMessageItem.getValue()} for details).
	 * 
	 * @return <code>true</code> indicates an array.
	 */
	public boolean isArray() {
		// Primitive arrays are not Object[] and count as non-arrays.
		return (value instanceof Object[]);
	}

	/**
	 * Checks if the item is a list. A list is a list of mixed
	 * {@link CSysMessageItem items}.
	 * 
	 * @return <code>true</code> indicate a list.
	 */
	public boolean isList() {
		return (type == TYPE_LIST);
	}

	/**
	 * Sets the renderer of the message-item.
	 * 
	 * @param rnd The message-item renderer
	 * @see ISysMessageItem#setRenderer(ISysMessageItemRenderer)
	 */
	public synchronized void setRenderer(ISysMessageItemRenderer rnd) {
		renderer = rnd;
	}

	/**
	 * Concatenates all components and returns a String-representation of this
	 * object.
	 * <p>
	 * <i>Format:</i><br>
	 * &lt;<code>key</code>|<code>value</code>|<code>type</code>|<code>isArray</code>&gt;
	 * 
	 * @return String-representation of this objects content.
	 * @see Object#toString()
	 */
	public abstract String toString();

	/**
	 * Removes the escaping backslash of escaped quotes and backslashes
	 * (<code>\" =&gt; "; \\ =&gt; \</code>). Other backslashes are kept.
	 * 
	 * @param text
	 *            Value to be converted.
	 * @return The converted string or <code>text</code> if it is
	 *         <code>null</code> or contains nothing to convert.
	 */
	protected String replaceBackslash(String text) {
		if (text == null) {
			return text;
		}
		if ((text.indexOf('\\') == -1) && (text.indexOf('"') == -1)) {
			return text;
		}
		StringBuffer ret = new StringBuffer();
		int len = text.length();
		for (int cPos = 0; cPos < len; cPos++) {
			char letter = text.charAt(cPos);
			// A trailing single backslash has no successor and is kept as is; \n stays as the two
			// characters \ and n.
			if ((letter == '\\') && ((cPos + 1) < len)) {
				letter = text.charAt(++cPos);
				if (letter == '"') {
					ret.append('"');
				} else if (letter == '\\') {
					ret.append('\\');
				} else {
					ret.append("\\").append(letter);
				}
			} else {
				ret.append(letter);
			}
		}
		return ret.toString();
	}

	/**
	 * Insert backslash characters when supported patterns of &quot;\&quot; and
	 * &quot;&quot;&quot; are identified.
	 * 
	 * @param text
	 *            To be converted string.
	 * @return The converted string.
	 */
	public static String insertBackslash(String text) {
		// No null check, unlike replaceBackslash: null throws NullPointerException.
		if ((text.indexOf('\\') == -1) && (text.indexOf('"') == -1)) {
			return text;
		}
		StringBuffer ret = new StringBuffer();
		int len = text.length();
		for (int i = 0; i < len; i++) {
			char letter = text.charAt(i);
			if (letter == '\\') {
				ret.append("\\\\");
			} else if (letter == '"') {
				ret.append("\\\"");
			} else {
				ret.append(letter);
			}
		}
		return ret.toString();
	}

	/**
	 * Replaces all occurrences of a search string.
	 * 
	 * @param source
	 *            Original String
	 * @param search
	 *            String to be searched for
	 * @param replace
	 *            String to be used instead of search string
	 * @return Source string with all occurrences of the search string replaced
	 *         by the replace string
	 */
	public static String replace(final String source, final String search,
			final String replace) {
		int sourceLen = search.length();
		int replaceLen = replace.length();

		StringBuffer sb = new StringBuffer(source);
		// The search resumes after the inserted text, so a replacement containing the search
		// string is not rescanned; an empty search string never ends.
		for (int index = source.indexOf(search); index != -1; index = sb
				.toString().indexOf(search, index + replaceLen)) {
			sb.replace(index, index + sourceLen, replace);
		}

		return sb.toString();
	}

	/**
	 * Compares the specified <code>Object</code> with this item for
	 * equality. <br>
	 * <p>
	 * Returns <code>true</code> if and only if:
	 * <ul>
	 * <li>
	 * <code>o</code> is an instance of <code>ISysMessageItem</code> and</li>
	 * <p>
	 * <li>
	 * <code>o.getValue()</code> equals <code>this.getValue()</code>
	 * and</li>
	 * <p>
	 * <li>
	 * <code>o.getKey()</code> equals <code>this.getKey()</code>
	 * and</li>
	 * <p>
	 * <li>
	 * <code>o.getType()</code> equals <code>this.getType()</code>
	 * </ul>
	 * <p>
	 * 
	 * @param o
	 *            <code>Object</code> which to be compared for equality with
	 *            this tobject. Overrides {@link Object#equals(Object) equals(Object)}
	 *            in {@link Object}.
	 * @return <code>true</code> only if the specified <code>Object</code> is
	 *         an item whose content is equivalent to this item.
	 */
	public boolean equals(Object o) {

		if (!(o instanceof ISysMessageItem)) {
			return false;
		}

		ISysMessageItem item = (ISysMessageItem) o;
		if ((getValue() == null && item.getValue() != null)
				|| (getValue() != null && item.getValue() == null)) {
			// non-matching non-nulls or nulls
			return false;
		}
		// Array-ness must match before elements are compared; an array never equals a single
		// value.
		if (isArray() && !item.isArray() || !isArray() && item.isArray()) {
			// diff types => different obj
			return false;
		}
		// Keys compare case-sensitively here, whereas ASysMessage.getItem matches them ignoring
		// case.
		boolean comp = (getKey().equals(item.getKey()))
				&& (getType() == item.getType());
		if (comp && getValue() != null) {
			if (!isArray()) {
				comp &= getValue().equals(item.getValue());
			} else {
				// ok, both are arrays, check if elems equal
				Object[] tmpArr = (Object[]) getValue();
				Object[] grtArr = (Object[]) item.getValue();
				if (tmpArr.length != grtArr.length) {
					// different length
					return false;
				}
				for (int p = 0; p < tmpArr.length && comp; p++) {
					if ((tmpArr[p] == null && grtArr[p] != null)
							|| (tmpArr[p] != null && grtArr[p] == null)) {
						// nulls compared with elems
						comp = false;
						// comp is false here, so the loop ends at its condition; continue only
						// skips the element comparison.
						continue;
					}
					// If both null, it's ok
					if (tmpArr[p] != null) {
						comp &= tmpArr[p].equals(grtArr[p]);
					}
				}
			}
		}
		return comp;
	}

	/**
	 * Overrides {@link Object}.hashCode() in {@link Object}.
	 * <br>
	 * The hashCode value for the message-item is calculated onto the
	 * implementation of {@link java.lang.String String}.hashCode(). It use the
	 * <code>String.hashCode()</code> to be calculate the hashCode.
	 * 
	 * @return <code>int</code> hashcode for the message-item.
	 */
	public int hashCode() {
		String ret = getKey().toString() + getType();
		if (!isArray()) {
			ret += getValue() != null ? "" + getValue().hashCode() : "";
		} else {
			StringBuffer arr = new StringBuffer(ret);
			Object[] values = (Object[]) getValue();
			for (int x = 0; x < values.length; x++) {
				// Array elements contribute their toString, not hashCode, so arrays must have
				// consistent toString for hashing to agree with equals.
				arr.append(values[x] != null ? values[x].toString() : "");
			}
			ret = arr.toString();
		}
		return ret.hashCode();
	}
}
