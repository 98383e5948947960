package de.fenbelio.common.lang;

/**
 * this class replaces the default signed byte by returning a signed short
 * instead. 
 */
public final class CSysUnsignedByte extends Number {
	/**
	 * The smallest value a CSysUnsignedByte can have, 0.
	 */
	public static final short MIN_VALUE=0;

	/**
	 * The largest value a CSysUnsignedByte can have, 255.
	 */
	public static final short MAX_VALUE=255;

	/**
	 * The Class object representing the primitive type short.
	 */
	public static final Class TYPE=short.class;

	/**
	 * The wrapped value
	 */
	private short value;

	/**
	 * Converts the short to a String.
	 * 
	 * @param value
	 *                   the short to be converted
	 * @return the decimal String representation of the short
	 */
	public static String toString(short value) {
		// Any short is accepted, including negative ones.
		return Integer.toString((int)value,10);
	}

	/**
	 * Parses the specified String as a decimal unsigned byte.
	 * 
	 * @param value
	 *                   the String representation of the unsigned byte
	 * @return the short value represented by the argument in decimal
	 * @exception NumberFormatException
	 *                       if value does not contain a parsable
	 *                       unsigned byte.
	 */
	public static short parseUnsignedByte(String value) throws NumberFormatException {
		return parseUnsignedByte(value,10);
	}

	/**
	 * Parses the specified String as an unsigned byte in the given radix.
	 * 
	 * @param value
	 *                   the String representation of the unsigned byte
	 * @param radix
	 *                   the radix to be used for numeric String conversion
	 * @return the short value represented by the argument
	 * @exception NumberFormatException
	 *                       if value does not contain a parsable
	 *                       unsigned byte.
	 */
	public static short parseUnsignedByte(String value,int radix) throws NumberFormatException {
		// The range is checked after parsing. "377" in radix 8 gives 255, while "400" gives 256
		// and throws.
		int ub=Integer.parseInt(value,radix);
		if (ub<CSysUnsignedByte.MIN_VALUE || ub>CSysUnsignedByte.MAX_VALUE) {
			throw new NumberFormatException();
		}
		return (short)ub;
	}
	
	/**
	 * Returns a new CSysUnsignedByte object holding the value of the specified
	 * String.
	 * 
	 * @param value
	 *                   the String to be parsed.
	 * @param radix
	 *                   the radix to be used while parsing s.
	 * @return a new CSysUnsignedByte holding the value of s parsed to the given
	 *         radix
	 * @exception NumberFormatException
	 *                       if value does not contain a parsable
	 *                       unsigned byte.
	 */
	public static CSysUnsignedByte valueOf(String value,int radix) throws NumberFormatException {
		return new CSysUnsignedByte(parseUnsignedByte(value,radix));
	}

	/**
	 * Returns a new CSysUnsignedByte object holding the value of the specified
	 * String. This method is equivalent to invoking valueOf(value, radix)
	 * with a radix of 10.
	 * 
	 * @param value
	 *                   the String to be parsed.
	 * @return a new CSysUnsignedByte object holding the value of the
	 *         specified String.
	 * @exception NumberFormatException
	 *                       if value does not contain a parsable
	 *                       unsigned byte.
	 */
	public static CSysUnsignedByte valueOf(String value) throws NumberFormatException {
		// No prefixes are recognised here: "010" is decimal 10 and "0x10" throws. Use decode for
		// prefixed input.
		return valueOf(value,10);
	}

	/**
	 * Decodes a String into a CSysUnsignedByte. <code>0x</code> or
	 * <code>#</code> for hexadecimal, a leading <code>0</code> for octal,
	 * and decimal as base-10 are supported.
	 * 
	 * @param value the String to decode
	 * @return a CSysUnsignedByte representing the value of the String
	 * @exception NumberFormatException if value cannot be parsed as a CSysUnsignedByte. 
	 */
	public static CSysUnsignedByte decode(String value) throws NumberFormatException {
		// "0x" is tested before "0", so "0x10" is hex 16, not octal. A lone "0" is decimal zero
		// and "010" is octal 8.
		if (value.startsWith("0x")) {
			return valueOf(value.substring(2),16);
		} else if (value.startsWith("#")) {
			return valueOf(value.substring(1),16);
		} else if (value.startsWith("0") && value.length()>1) {
			return valueOf(value.substring(1),8);
		} else {
			return valueOf(value);
		}
	}
	
	/**
	 * Constructs a newly allocated CSysUnsignedByte object that represents the
	 * specified value. The value is not range checked.
	 * 
	 * @param value
	 *                   the value to be represented by the CSysUnsignedByte.
	 */
	public CSysUnsignedByte(short value) {
		// Values from the String paths are always 0 to 255. This constructor can hold any short,
		// for example -1, and byteValue, hashCode and equals then work on that raw value.
		this.value=value;
	}

	/**
	 * Constructs a newly allocated CSysUnsignedByte object that represents the
	 * unsigned byte value represented by the String value.
	 * 
	 * @param value
	 *                   the String to be converted to a CSysUnsignedByte.
	 * @exception NumberFormatException
	 *                       if value does not contain a parsable
	 *                       CSysUnsignedByte.
	 */
	public CSysUnsignedByte(String value) throws NumberFormatException {
		// Decimal only, like valueOf(String), so prefixed input throws.
		this.value=parseUnsignedByte(value);
	}

	/**
	 * Returns the value of this CSysUnsignedByte as a byte.
	 * 
	 * @return the value of this CSysUnsignedByte as a byte.
	 */
	public byte byteValue() {
		// Values 128 to 255 come back negative, for example 255 gives -1.
		return (byte)value;
	}

	/**
	 * Returns the value of this CSysUnsignedByte as a short.
	 * 
	 * @return the value of this CSysUnsignedByte as a short.
	 */
	public short shortValue() {
		return value;
	}

	/**
	 * Returns the value of this CSysUnsignedByte as a int.
	 * 
	 * @return the value of this CSysUnsignedByte as a int.
	 */
	public int intValue() {
		return (int)value;
	}

	/**
	 * Returns the value of this CSysUnsignedByte as a long.
	 * 
	 * @return the value of this CSysUnsignedByte as a long.
	 */
	public long longValue() {
		return (long)value;
	}

	/**
	 * Returns the value of this CSysUnsignedByte as a float.
	 * 
	 * @return the value of this CSysUnsignedByte as a float.
	 */
	public float floatValue() {
		return (float)value;
	}

	/**
	 * Returns the value of this CSysUnsignedByte as a double.
	 * 
	 * @return the value of this CSysUnsignedByte as a double.
	 */
	public double doubleValue() {
		return (double)value;
	}

	/**
	 * Returns a String object representing this CSysUnsignedByte's value in
	 * base 10.
	 * 
	 * @return a string representation of the value of this CSysUnsignedByte in
	 *         decimal representation.
	 */
	public String toString() {
		return String.valueOf(value);
	}

	/**
	 * Returns a hashcode for this CSysUnsignedByte.
	 * 
	 * @return a hashcode value for this CSysUnsignedByte.
	 */
	public int hashCode() {
		// The hash is the raw value, so 0 to 255 for range-checked instances.
		return (int)value;
	}

	/**
	 * Compares this object to the specified object. The result is true if and
	 * only if the argument is not null and is a CSysUnsignedByte object that
	 * contains the same value as this object.
	 * 
	 * @return true if the objects are equal, otherwise false.
	 */
	public boolean equals(Object obj) {
		if (obj==null || (!(obj instanceof CSysUnsignedByte))) {
			return false;
		}
		// Only another CSysUnsignedByte can be equal. A CSysBinary with the same value is not.
		return value==((CSysUnsignedByte)obj).shortValue();
	}
}
