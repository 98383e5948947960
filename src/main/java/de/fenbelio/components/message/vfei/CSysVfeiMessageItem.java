package de.fenbelio.components.message.vfei;

import de.fenbelio.components.message.ASysMessageItem;
import de.fenbelio.interfaces.message.CSysItemTypeException;
import de.fenbelio.interfaces.message.ISysMessage;

import java.util.Enumeration;

/**
 * A message item written as VFEI text: <code>NAME/TYPE=VALUE</code>, an array
 * as <code>NAME/TYPE[n]=[v1 v2 ... vn]</code> and a list (a nested message)
 * as <code>NAME/L[n]=[item1 item2 ... itemn]</code>.
 */
public class CSysVfeiMessageItem extends ASysMessageItem {

	/**
	 * Creates an empty item of type 0 (none).
	 */
	public CSysVfeiMessageItem() {
		super();
	}

	/**
	 * Creates an item whose type is taken from the class of the value.
	 * 
	 * @param key
	 *            Key (name) of the item
	 * @param value
	 *            Value of the item
	 */
	public CSysVfeiMessageItem(Object key, Object value) {
		super(key, value);
	}

	/**
	 * Creates an item of the given type.
	 * 
	 * @param key
	 *            Key (name) of the item
	 * @param value
	 *            Value of the item
	 * @param type
	 *            Type code of the item
	 * @throws CSysItemTypeException
	 *             If the type cannot be written or does not fit the value.
	 */
	public CSysVfeiMessageItem(Object key, Object value, int type) throws CSysItemTypeException {
		super(key, value, type);
	}

	/**
	 * Sets the type of the item. The type must have a VFEI type name and, for
	 * a value that is set, be the type of the value's class.
	 * 
	 * @param newType
	 *            Type code to be set
	 * @throws CSysItemTypeException
	 *             If the type has no name or does not fit the value.
	 */
	public void setType(int newType) throws CSysItemTypeException {
		// Only types with a VFEI name can be written by toString.
		if (getNameForType(newType) == null) {
			throw new CSysItemTypeException("Type " + newType + " cannot be written as VFEI.");
		}
		// Once a value is set, the type may only be set to what it already is; only an item
		// without a value can change its type.
		if (value != null && type != newType) {
			throw new CSysItemTypeException("Value of item '" + key + "' is not of type "
					+ getNameForType(newType) + ".");
		}
		type = newType;
	}

	/**
	 * Writes the item as VFEI text, or hands over to the renderer when one is
	 * set.
	 * 
	 * @return The item as VFEI text.
	 */
	public String toString() {
		if (renderer != null) {
			return renderer.toString(this, 0);
		}
		StringBuffer sb = new StringBuffer(key).append('/');
		if (value == null) {
			// A null value is always written as the null type with nothing after '=', whatever the
			// item's type; parse reads that back as null.
			return sb.append(getNameForType(TYPE_NULL)).append('=').toString();
		}
		sb.append(getNameForType(type));
		if (isList()) {
			ISysMessage list = (ISysMessage) value;
			// The count written is the one parse compares with the number of items read.
			sb.append('[').append(list.size()).append("]=[");
			for (Enumeration e = list.items(); e.hasMoreElements();) {
				// Each nested item is written by its own toString, so lists can nest to any depth.
				sb.append(e.nextElement());
				if (e.hasMoreElements()) {
					sb.append(' ');
				}
			}
			return sb.append(']').toString();
		}
		if (isArray()) {
			Object[] values = (Object[]) value;
			sb.append('[').append(values.length).append("]=[");
			for (int i = 0; i < values.length; i++) {
				if (i > 0) {
					sb.append(' ');
				}
				appendValue(sb, values[i]);
			}
			return sb.append(']').toString();
		}
		sb.append('=');
		appendValue(sb, value);
		return sb.toString();
	}

	/**
	 * Appends one value: a string quoted and escaped, any other as its text.
	 */
	private void appendValue(StringBuffer sb, Object val) {
		if (type == TYPE_STRING) {
			// Escaped so that a quote inside the string does not end the value when it is parsed
			// again.
			sb.append('"').append(insertBackslash(val.toString())).append('"');
		} else {
			sb.append(val);
		}
	}
}
