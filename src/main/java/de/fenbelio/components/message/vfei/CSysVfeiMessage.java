package de.fenbelio.components.message.vfei;

import de.fenbelio.common.lang.CSysBinary;
import de.fenbelio.common.lang.CSysUnsignedByte;
import de.fenbelio.common.lang.CSysUnsignedInteger;
import de.fenbelio.common.lang.CSysUnsignedLong;
import de.fenbelio.common.lang.CSysUnsignedShort;
import de.fenbelio.components.message.ASysMessage;
import de.fenbelio.components.message.ASysMessageItem;
import de.fenbelio.interfaces.ISysTypes;
import de.fenbelio.interfaces.message.CSysItemTypeException;
import de.fenbelio.interfaces.message.CSysParseException;
import de.fenbelio.interfaces.message.ISysMessage;

import java.lang.reflect.Array;
import java.util.Properties;
import java.util.Vector;

/**
 * The default message: a list of {@link CSysVfeiMessageItem items} written
 * and parsed as VFEI text, the items separated by one space.
 */
public class CSysVfeiMessage extends ASysMessage implements ISysTypes {

	/**
	 * The Java class of a value, by type code; a value is parsed with the
	 * class's constructor that takes a <code>String</code>.
	 */
	private static final Class[] CLASSES = { null, CSysBinary.class, Boolean.class,
			CSysUnsignedByte.class, CSysUnsignedShort.class, CSysUnsignedInteger.class,
			CSysUnsignedLong.class, Float.class, Double.class, Byte.class, Short.class,
			Integer.class, Long.class, String.class };

	/**
	 * The properties handed over by the factory.
	 */
	private Properties properties = new Properties();

	/** The text being parsed. */
	private String text;

	/** The position of the parser in {@link #text}. */
	private int pos;

	/**
	 * Creates an empty message.
	 */
	public CSysVfeiMessage() {
		super();
	}

	/**
	 * Adds an item whose type is taken from the class of the value.
	 * 
	 * @see ASysMessage#addItem(Object, Object)
	 */
	public void addItem(Object key, Object value) {
		addItem(new CSysVfeiMessageItem(key, value));
	}

	/**
	 * Adds an item of the given type.
	 * 
	 * @see ASysMessage#addItem(Object, Object, int)
	 */
	public void addItem(Object key, Object value, int type) throws CSysItemTypeException {
		addItem(new CSysVfeiMessageItem(key, value, type));
	}

	/**
	 * @return this message itself.
	 */
	public ISysMessage toMessage() {
		return this;
	}

	/**
	 * Keeps a property, such as <code>vfei.standardvfei</code>.
	 */
	public void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}

	/**
	 * @return the kept property, or null.
	 */
	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	/**
	 * Writes the message as VFEI text, or hands over to the renderer when one
	 * is set.
	 * 
	 * @return The message as VFEI text.
	 */
	public String toString() {
		if (renderer != null) {
			return renderer.toString(this, 0);
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < size(); i++) {
			if (i > 0) {
				sb.append(' ');
			}
			sb.append(getItem(i));
		}
		return sb.toString();
	}

	/**
	 * Parses VFEI text and appends its items to this message.
	 * 
	 * @param msg
	 *            The VFEI text.
	 * @throws CSysParseException
	 *             If the text is malformed.
	 */
	public synchronized void parse(String msg) throws CSysParseException {
		// The parser state lives in fields, which is why parse is synchronized.
		text = msg;
		pos = 0;
		// Parsed items are appended after any items this message already holds.
		parseItems(this, false);
	}

	/**
	 * Parses items into a message up to the end of the text or, in a list, up
	 * to and including its closing bracket.
	 */
	private void parseItems(ISysMessage msg, boolean inList) throws CSysParseException {
		while (true) {
			// Any number of spaces may stand between items.
			while (pos < text.length() && text.charAt(pos) == ' ') {
				pos++;
			}
			if (pos >= text.length()) {
				// Reaching the end inside a list means its closing ']' is missing.
				if (inList) {
					throw new CSysParseException("Unclosed list", pos);
				}
				return;
			}
			if (inList && text.charAt(pos) == ']') {
				// The closing bracket is consumed, so the caller goes on after the list.
				pos++;
				return;
			}
			msg.addItem(parseItem());
		}
	}

	/**
	 * Parses one item <code>NAME/TYPE=VALUE</code>,
	 * <code>NAME/TYPE[n]=[...]</code> or <code>NAME/L[n]=[...]</code>.
	 */
	private CSysVfeiMessageItem parseItem() throws CSysParseException {
		int start = pos;
		// The name runs to the first '/' from here, even across spaces, which the check below then
		// rejects.
		int slash = text.indexOf('/', pos);
		if (slash < 0) {
			throw new CSysParseException("Missing type", pos);
		}
		String key = text.substring(pos, slash);
		if (key.length() == 0 || key.indexOf(' ') >= 0) {
			throw new CSysParseException("Bad item name '" + key + "'", pos);
		}
		pos = slash + 1;
		// The type name ends at '=' or at the '[' of a count; in "X/T[2]=[...]" it is "T".
		while (pos < text.length() && "=[".indexOf(text.charAt(pos)) < 0) {
			pos++;
		}
		String typeName = text.substring(slash + 1, pos);
		int type = ASysMessageItem.getTypeForName(typeName);
		if (type < 0) {
			throw new CSysParseException("Unknown type '" + typeName + "'", slash + 1);
		}
		int count = -1;
		if (pos < text.length() && text.charAt(pos) == '[') {
			// Without a ']' close is -1 and substring throws; the catch turns that into "Bad
			// count" as well.
			int close = text.indexOf(']', pos);
			try {
				count = Integer.parseInt(text.substring(pos + 1, close));
			} catch (RuntimeException e) {
				throw new CSysParseException("Bad count", pos);
			}
			pos = close + 1;
		}
		expect('=');
		Object value;
		// A list needs a count that matches its size; without [n] the count is -1, so the list is
		// always rejected.
		if (type == TYPE_LIST) {
			expect('[');
			CSysVfeiMessage list = new CSysVfeiMessage();
			parseItems(list, true);
			value = list;
			if (count != list.size()) {
				throw new CSysParseException("List '" + key + "' has " + list.size() + " items, not " + count, start);
			}
		} else if (count >= 0) {
			expect('[');
			Vector values = new Vector();
			while (pos < text.length() && text.charAt(pos) != ']') {
				if (text.charAt(pos) == ' ') {
					pos++;
				} else {
					values.addElement(parseValue(type));
				}
			}
			expect(']');
			// A type whose entry in CLASSES is null cannot form an array.
			if (count != values.size() || CLASSES[type] == null) {
				throw new CSysParseException("Array '" + key + "' does not hold " + count + " values", start);
			}
			// The array has the exact element class, such as Integer[], not Object[].
			value = values.toArray((Object[]) Array.newInstance(CLASSES[type], count));
		} else {
			value = parseValue(type);
		}
		try {
			// The item constructor checks that the type fits the value; its error becomes a parse
			// error at the item's start.
			return new CSysVfeiMessageItem(key, value, type);
		} catch (CSysItemTypeException e) {
			throw new CSysParseException(e.getMessage(), start);
		}
	}

	/**
	 * Parses one value of the given type; a string stays escaped, as the item
	 * unescapes it.
	 */
	private Object parseValue(int type) throws CSysParseException {
		int start = pos;
		if (type == TYPE_STRING) {
			// A backslash skips the next character, so an escaped quote does not end the string.
			expect('"');
			while (pos < text.length() && text.charAt(pos) != '"') {
				pos += (text.charAt(pos) == '\\') ? 2 : 1;
			}
			expect('"');
			// The text between the quotes is returned still escaped.
			return text.substring(start + 1, pos - 1);
		}
		// Any other value runs up to a space or ']'.
		while (pos < text.length() && " ]".indexOf(text.charAt(pos)) < 0) {
			pos++;
		}
		String token = text.substring(start, pos);
		// An empty token of the null type gives a null value.
		if (type == TYPE_NULL && token.length() == 0) {
			return null;
		}
		// Checked here, as Boolean's String constructor would give false for any text but "true".
		if (type == TYPE_BOOLEAN && !token.equals("true") && !token.equals("false")) {
			throw new CSysParseException("Not a boolean: '" + token + "'", start);
		}
		try {
			// A null entry in CLASSES throws here as well and is reported as a bad value.
			return CLASSES[type].getConstructor(new Class[] { String.class }).newInstance(new Object[] { token });
		} catch (Exception e) {
			throw new CSysParseException("Not a value of type " + ASysMessageItem.getNameForType(type) + ": '" + token + "'", start);
		}
	}

	/**
	 * Steps over the expected character.
	 */
	private void expect(char c) throws CSysParseException {
		if (pos >= text.length() || text.charAt(pos) != c) {
			throw new CSysParseException("Expected '" + c + "'", pos);
		}
		pos++;
	}
}
