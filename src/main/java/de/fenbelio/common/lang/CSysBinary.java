package de.fenbelio.common.lang;

/**
 * this class wraps an unsigned value in the range 0 to 255, stored as
 * short.
 */
public final class CSysBinary extends Number {
	/**
	 * The smallest value a CSysBinary can have, 0.
	 */
	public static final short MIN_VALUE=0;

	/**
	 * The largest value a CSysBinary can have, 255.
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
	 * Prints 16, 16 and 10, because the String constructor honours the same prefixes as decode.
	 */
	static public void main(String args[]) {
		System.out.println(decode("0x10"));
		System.out.println(new CSysBinary("0x10"));
		System.out.println(new CSysBinary("10"));
	}
	
	/**
	 * Converts the short to a String.
	 * 
	 * @param value
	 *                   the short to be converted
	 * @return the decimal String representation of the short
	 */
	public static String toString(short value) {
		// Any short is accepted here, including values outside MIN_VALUE to MAX_VALUE.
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
	public static short parseBinary(String value) throws NumberFormatException {
		return parseBinary(value,10);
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
	public static short parseBinary(String value,int radix) throws NumberFormatException {
		// Integer.parseInt accepts a sign, so "-0" parses to 0 and "-1" fails only at the range
		// check.
		int ub=Integer.parseInt(value,radix);
		// The range is checked after parsing. "ff" in radix 16 gives 255, while "100" in radix 16
		// gives 256 and throws.
		if (ub<CSysBinary.MIN_VALUE || ub>CSysBinary.MAX_VALUE) {
			throw new NumberFormatException();
		}
		return (short)ub;
	}
	
	/**
	 * Returns a new CSysBinary object holding the value of the specified
	 * String.
	 * 
	 * @param value
	 *                   the String to be parsed.
	 * @param radix
	 *                   the radix to be used while parsing s.
	 * @return a new CSysBinary holding the value of s parsed to the given
	 *         radix
	 * @exception NumberFormatException
	 *                       if value does not contain a parsable
	 *                       unsigned byte.
	 */
	public static CSysBinary valueOf(String value,int radix) throws NumberFormatException {
		return new CSysBinary(parseBinary(value,radix));
	}

	/**
	 * Returns a new CSysBinary object holding the value of the specified
	 * String. A leading "0x" or "#" selects hexadecimal, a leading "0"
	 * followed by further digits selects octal, otherwise decimal is used.
	 * 
	 * @param value
	 *                   the String to be parsed.
	 * @return a new CSysBinary object holding the value of the
	 *         specified String.
	 * @exception NumberFormatException
	 *                       if value does not contain a parsable
	 *                       unsigned byte.
	 */
	public static CSysBinary valueOf(String value) throws NumberFormatException {
		// "0x" must be tested before "0", or "0x10" would be read as octal. A lone "0" is decimal
		// zero, "010" is octal 8, and "0x" with no digits throws.
		if (value.startsWith("0x")) {
			return valueOf(value.substring(2),16);
		} else if (value.startsWith("#")) {
			return valueOf(value.substring(1),16);
		} else if (value.startsWith("0") && value.length()>1) {
			return valueOf(value.substring(1),8);
		} else {
			return valueOf(value,10);
		}
	}

	/**
	 * Decodes a String into a CSysBinary. <code>0x</code> or <code>#</code>
	 * for hexadecimal, a leading <code>0</code> for octal, and decimal as
	 * base-10 are supported.
	 * 
	 * @param value the String to decode
	 * @return a CSysBinary representing the value of the String
	 * @exception NumberFormatException if value cannot be parsed as a CSysBinary. 
	 */
	public static CSysBinary decode(String value) throws NumberFormatException {
		return valueOf(value);
	}
	
	/**
	 * Constructs a newly allocated CSysBinary object that represents the
	 * specified unsigned byte value.
	 * 
	 * @param value
	 *                   the value to be represented by the CSysBinary.
	 * @exception NumberFormatException
	 *                       if value is outside the range
	 *                       MIN_VALUE to MAX_VALUE.
	 */
	public CSysBinary(short value) {
		// Values outside 0 to 255 throw NumberFormatException, so every instance holds a value in
		// range.
		if (value<MIN_VALUE || value>MAX_VALUE) {
			throw new NumberFormatException();
		}
		this.value=value;
	}

	/**
	 * Constructs a newly allocated CSysBinary object that represents the
	 * unsigned byte value represented by the String value.
	 * 
	 * @param value
	 *                   the String to be converted to a CSysBinary.
	 * @exception NumberFormatException
	 *                       if value does not contain a parsable
	 *                       CSysBinary.
	 */
	public CSysBinary(String value) throws NumberFormatException {
		// Unlike CSysUnsignedByte(String), this constructor honours the hex and octal prefixes.
		this.value=valueOf(value).shortValue();
	}

	/**
	 * Returns the value of this CSysBinary as a byte.
	 * 
	 * @return the value of this CSysBinary as a byte.
	 */
	@Override
	public byte byteValue() {
		// Values 128 to 255 come back negative, for example 200 gives -56.
		return (byte)value;
	}

	/**
	 * Returns the value of this CSysBinary as a short.
	 * 
	 * @return the value of this CSysBinary as a short.
	 */
	@Override
	public short shortValue() {
		return value;
	}

	/**
	 * Returns the value of this CSysBinary as a int.
	 * 
	 * @return the value of this CSysBinary as a int.
	 */
	@Override
	public int intValue() {
		return (int)value;
	}

	/**
	 * Returns the value of this CSysBinary as a long.
	 * 
	 * @return the value of this CSysBinary as a long.
	 */
	@Override
	public long longValue() {
		return (long)value;
	}

	/**
	 * Returns the value of this CSysBinary as a float.
	 * 
	 * @return the value of this CSysBinary as a float.
	 */
	@Override
	public float floatValue() {
		return (float)value;
	}

	/**
	 * Returns the value of this CSysBinary as a double.
	 * 
	 * @return the value of this CSysBinary as a double.
	 */
	@Override
	public double doubleValue() {
		return (double)value;
	}

	/**
	 * Returns a String object representing this CSysBinary's value in
	 * base 10.
	 * 
	 * @return a string representation of the value of this CSysBinary in
	 *         decimal representation.
	 */
	@Override
	public String toString() {
		return String.valueOf(value);
	}

	/**
	 * Returns a hashcode for this CSysBinary.
	 * 
	 * @return a hashcode value for this CSysBinary.
	 */
	@Override
	public int hashCode() {
		// The value itself is the hash, 0 to 255.
		return (int)value;
	}

	/**
	 * Compares this object to the specified object. The result is true if and
	 * only if the argument is not null and is a CSysBinary object that
	 * contains the same value as this object.
	 * 
	 * @return true if the objects are equal, otherwise false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj==null || (!(obj instanceof CSysBinary))) {
			return false;
		}
		// Only another CSysBinary can be equal. A CSysUnsignedByte with the same value is not.
		return value==((CSysBinary)obj).shortValue();
	}
}
