/*
 * Defines the abstract base of a configuration tree whose items are a configuration, a section or
 * a parameter, and supplies type checks, typed value reading and text rendering on top of abstract
 * accessors. Subclasses own the storage and implement getType, getValue, getItems, getPath and the
 * mutators; every concrete method here reads only through those accessors. Each typed getter turns
 * the value into text with toString and parses it with the matching wrapper or big-number
 * constructor. Getters without a default wrap a NumberFormatException in CSysConfigCastException,
 * while the variants with a default return that default. toString renders the item and its
 * children recursively as indented text.
 */
package de.fenbelio.components.config;

import de.fenbelio.interfaces.config.CSysConfigCastException;
import de.fenbelio.interfaces.config.CSysConfigFormatException;
import de.fenbelio.interfaces.config.CSysItemNotFoundException;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Basisklasse für die ISysConfigItem-implementierung.
 */
abstract public class ASysConfigItem implements Serializable, Cloneable, ISysConfigItem {

	/**
	 * Indentation added once per nesting level in itemToString.
	 */
	private final static String INDENT = "  ";

	/**
	 * Liefert true, wenn das Item vom Typ Konfiguration (0) ist.
	 */
	public boolean isConfiguration() {
		if (getType() == TYPE_CONFIGURATION ) return true; else return false;
	}
	/**
	 * Liefert true, wenn das Item vom Typ Sektion (1) ist.
	 */
	public boolean isSection() {
		if (getType() == TYPE_SECTION ) return true; else return false;
	}
	/**
	 * Liefert true, wenn das Item vom Typ Parameter (2) ist.
	 */
	public boolean isParameter() {
		if (getType() == TYPE_PARAMETER ) return true; else return false;
	}
	abstract public boolean hasItems();
	abstract public boolean equals(Object o);
	/**
	 * Object.clone copies the fields shallowly, so a clone shares any child collection objects
	 * with the original.
	 */
	public Object clone() throws CloneNotSupportedException {
		return (super.clone());
	}
    
	abstract public boolean contains(ISysConfigItem item);
	abstract public boolean contains(String itemName);
    
	abstract public int size();
	abstract public ISysConfigItem clear();
    
	abstract public ISysConfigItem setParent(ISysConfigItem parent) throws CSysConfigFormatException;
	abstract public ISysConfigItem setType(int type) throws CSysConfigFormatException;
	abstract public ISysConfigItem setName(String name);
	abstract public ISysConfigItem setValue(Object value);
	abstract public ISysConfigItem addItem(ISysConfigItem item)	throws CSysConfigFormatException;
	abstract public ISysConfigItem addItem(String name, Object value) throws CSysConfigFormatException;
    
	abstract public ISysConfigItem removeItem(String name);
	abstract public ISysConfigItem removeItem(ISysConfigItem item);
	/**
	 * Each call asks getItems afresh, so every call returns a new enumeration starting at the
	 * first child.
	 */
	public Enumeration items() {
		return getItems().elements();
	}
	public Enumeration items(String name) {
		return getItems(name).elements();
	}
	abstract public Vector getItems();
	abstract public Vector getItems(String name);
	abstract public ISysConfigItem getItem(String name) throws CSysItemNotFoundException;
	abstract public ISysConfigItem getItem(String name, int count) throws CSysItemNotFoundException;
	abstract public ISysConfigItem getOptionalItem(String name);

	abstract public ISysConfigItem createItem(String name, Object value);

	abstract public int getType();
	abstract public String getName();
	abstract public String[] getPath();
	abstract public ISysConfigItem getParent();
	abstract public Object getValue();

	/**
	 * Only a null value selects the default, so an empty string value is returned as is.
	 */
	public Object getValue(Object defaultValue) {
		return ((this.getValue() != null )?getValue():defaultValue);
	}
	public String getStringValue() {
		return ((getValue() != null ) ? (getValue().toString()) : null);
	}
	public String getStringValue(String defaultString) {
		return ((getValue() != null ) ? (getValue().toString()) : defaultString);
	}
	public Boolean getBooleanValue() {
		// Boolean parsing never fails: only "true" in any letter case gives true, and any other
		// text, such as "yes" or "1", gives false.
		return ((getValue()  != null )?new Boolean(getStringValue()):null);
	}
	public Boolean getBooleanValue(Boolean defaultBoolean) {
		return ((getValue()  != null )?new Boolean(getStringValue()):defaultBoolean);
	}
	public Character getCharacterValue() {
		// Takes only the first character of the text, so "abc" gives 'a', and an empty string
		// value throws StringIndexOutOfBoundsException.
		return ((getValue()  != null )?new Character(getStringValue().charAt(0)):null);
	}
	public Character getCharacterValue(Character defaultCharacter) {
		return ((getValue()  != null )?new Character(getStringValue().charAt(0)):defaultCharacter);
	}
	/**
	 * A null value gives null, while text outside the byte range, such as "300", fails to parse
	 * and is rethrown as CSysConfigCastException with the parser's message.
	 */
	public Byte getByteValue() throws CSysConfigCastException {
		try {
			return ((getValue()  != null )?new Byte(getStringValue()):null);
		} catch (NumberFormatException nf) {
			throw new CSysConfigCastException(nf.getMessage());
		}
	}
	/**
	 * Both a null value and text that fails to parse yield defaultByte, so the caller cannot tell
	 * these cases apart.
	 */
	public Byte getByteValue(Byte defaultByte) {
		try {
			return ((getValue()  != null )?new Byte(getStringValue()):defaultByte);
		} catch (NumberFormatException nf) {
			return defaultByte;
		}
	}
	public Short getShortValue() throws CSysConfigCastException {
		try {
			return ((getValue()  != null )?new Short(getStringValue()):null);
		} catch (NumberFormatException nf) {
			throw new CSysConfigCastException(nf.getMessage());
		}
	}
	public Short getShortValue(Short defaultShort) {
		try {
			return ((getValue()  != null )?new Short(getStringValue()):defaultShort);
		} catch (NumberFormatException nf) {
			return defaultShort;
		}
	}
	/**
	 * The text is parsed as a decimal integer without trimming, so " 12" with a leading space
	 * fails and "12" gives 12.
	 */
	public Integer getIntegerValue() throws CSysConfigCastException {
		try {
			return ((getValue()  != null )?new Integer(getStringValue()):null);
		} catch (NumberFormatException nf) {
			throw new CSysConfigCastException(nf.getMessage());
		}
	}
	public Integer getIntegerValue(Integer defaultInteger) {
		try {
			return ((getValue()  != null )?new Integer(getStringValue()):defaultInteger);
		} catch (NumberFormatException nf) {
			return defaultInteger;
		}
	}
	public Long getLongValue() throws CSysConfigCastException {
		try {
			return ((getValue()  != null )?new Long(getStringValue()):null);
		} catch (NumberFormatException nf) {
			throw new CSysConfigCastException(nf.getMessage());
		}
	}
	public Long getLongValue(Long defaultLong)  {
		try {
			return ((getValue()  != null )?new Long(getStringValue()):defaultLong);
		} catch (NumberFormatException nf) {
			return defaultLong;
		}
	}
	public Float getFloatValue() throws CSysConfigCastException {
		try {
			// Unlike the integer getters, this parse trims surrounding whitespace and accepts
			// exponent forms, so " 1.5e3 " gives 1500.0.
			return ((getValue()  != null )?new Float(getStringValue()):null);
		} catch (NumberFormatException nf) {
			throw new CSysConfigCastException(nf.getMessage());
		}
	}
	public Float getFloatValue(Float defaultFloat) {
		try {
			return ((getValue()  != null )?new Float(getStringValue()):defaultFloat);
		} catch (NumberFormatException nf) {
			return defaultFloat;
		}
	}
	public Double getDoubleValue() throws CSysConfigCastException {
		try {
			return ((getValue()  != null )?new Double(getStringValue()):null);
		} catch (NumberFormatException nf) {
			throw new CSysConfigCastException(nf.getMessage());
		}
	}
	public Double getDoubleValue(Double defaultDouble) {
		try {
			return ((getValue()  != null )?new Double(getStringValue()):defaultDouble);
		} catch (NumberFormatException nf) {
			return defaultDouble;
		}
	}
	public BigInteger getBigIntegerValue() throws CSysConfigCastException {
		try {
			return ((getValue()  != null )?new BigInteger(getStringValue()):null);
		} catch (NumberFormatException nf) {
			throw new CSysConfigCastException(nf.getMessage());
		}
	}
	public BigInteger getBigIntegerValue(BigInteger defaultBigInteger) {
		try {
			return ((getValue()  != null )?new BigInteger(getStringValue()):defaultBigInteger);
		} catch (NumberFormatException nf) {
			return defaultBigInteger;
		}
	}
	public BigDecimal getBigDecimalValue() throws CSysConfigCastException {
		try {
			// The scale of the text is kept, so "1.50" gives a BigDecimal with scale 2 that
			// differs from "1.5" under equals.
			return ((getValue()  != null )?new BigDecimal(getStringValue()):null);
		} catch (NumberFormatException nf) {
			throw new CSysConfigCastException(nf.getMessage());
		}
	}
	public BigDecimal getBigDecimalValue(BigDecimal defaultBigDecimal) {
		try {
			return ((getValue()  != null )?new BigDecimal(getStringValue()):defaultBigDecimal);
		} catch (NumberFormatException nf) {
			return defaultBigDecimal;
		}
	}

	/**
	 * Joins the path segments with "/" and puts no separator at either end: {"app","db","host"}
	 * gives "app/db/host", and an empty path gives "".
	 */
	public String getDelimitedPath() {
		String[] path = getPath();
		StringBuffer sb = new StringBuffer();
		for (int i=0; i < path.length; i++) {
			sb.append(path[i]);
			if (i<path.length-1) sb.append("/");
		}
		return sb.toString();
	}
	public String toString() {
        return(itemToString(this, 0));
	}

	/**
	 * Renders one item, then recurses into its children with the incremented depth. Each nesting
	 * level adds one INDENT, so the root starts at two spaces and a direct child starts at four.
	 */
	public String itemToString(ISysConfigItem item, int tabCount) {
		StringBuffer sb = new StringBuffer();
		tabCount++;
		for (int i=0; i<tabCount; i++) {
			sb.append(INDENT);
		}

		switch (item.getType()) {
		case TYPE_CONFIGURATION:
			sb.append("[Configuration "
					+ "'" + item.getName() + "'" );
			// A configuration opens its brace only when it has children, whereas a section always
			// writes its brace and adds a line break only when it has children.
			if(item.items().hasMoreElements()) sb.append("{\n");
			break;

		case TYPE_SECTION:
			sb.append("[Section "
					+ "'" + item.getName() + "'" + "{" );
			if(item.items().hasMoreElements()) sb.append("\n");
			break;

		case TYPE_PARAMETER:
			sb.append("[Parameter "
					+ "'" + item.getName() + "'" );
			sb.append("{");
			break;
		default:
			sb.append("UNKNOWN TYPE " + "'" + item.getName() + "'" + "{\n" );
			break;
		}
		// Each child string ends with a line break, so the children stack line by line under their
		// parent's opening line.
		Enumeration enume = item.items();
		while (enume.hasMoreElements()) {
			try {
				sb.append(itemToString((ISysConfigItem) enume.nextElement(),tabCount));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The closing brace is indented to the parent's level only when children were written on
		// lines of their own; a childless item closes on its own line.
		if(item.items().hasMoreElements()) {
			for (int i=0; i<tabCount; i++) sb.append(INDENT);}
		sb.append("}<");
		// The value is appended as text, so any value type is shown; null is appended as "null".
		sb.append(item.getValue());
		sb.append(">]\n");
		tabCount--;
		return sb.toString();
	}
}
