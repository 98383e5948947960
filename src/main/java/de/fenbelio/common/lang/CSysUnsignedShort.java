/*
 * Wraps an int kept between 0 and 65535 as a Number, with static helpers that format ints in any
 * radix, parse unsigned 16-bit text and read values from system properties. Text flows from decode
 * or valueOf into parseUnsignedShort, whose result feeds the constructor, so every instance holds
 * a value from MIN_VALUE to MAX_VALUE.
 */
package de.fenbelio.common.lang;

/**
 * Ausbau des Basis-Datentypen
 * <i>short</i> für unsigniert eKomp. 
 */
public final class CSysUnsignedShort extends Number {

	public static final int MIN_VALUE = 0;
	public static final int MAX_VALUE = 65535;
	public static final Class TYPE = int.class;
	
	/**
	 * Stays between MIN_VALUE and MAX_VALUE, since both constructors reject anything else.
	 */
	private int value;	

	private static final long serialVersionUID = 1360826667806852920L;

	public static String toString(int value, int radix) {
		// An out-of-range radix quietly falls back to 10 instead of throwing.
		if (radix < 2 || radix > 36)
			radix = 10;
		StringBuffer buf = new StringBuffer(radix >= 8 ? 12 : 33);
		boolean negative = value < 0;
		// Digits come from the negative form, which also covers Integer.MIN_VALUE; 255 in radix 16
		// becomes -255, giving digit 15, then 15, reversed to ff.
		if (!negative) {
			value = -value;
		}
		while (value <= -radix) {
			buf.append(Character.forDigit(-(value % radix), radix));
			value = value / radix;
		}
		buf.append(Character.forDigit(-value, radix));
		if (negative) {
			buf.append('-');
		}
		return buf.reverse().toString();
	}

	public static String toHexString(int i) {
		return toPowerOfTwoString(i, 4);
	}

	public static String toOctalString(int i) {
		return toPowerOfTwoString(i, 3);
	}

	public static String toBinaryString(int i) {
		return toPowerOfTwoString(i, 1);
	}

	/**
	 * Takes the low shift bits as one digit and shifts unsigned, so a negative int prints as its
	 * 32-bit pattern; the do-while prints 0 as 0.
	 */
	private static String toPowerOfTwoString(int i, int shift) {

		StringBuffer buf = new StringBuffer(shift >= 3 ? 11 : 32);
		int radix = 1 << shift;
		int mask = radix - 1;
		do {
			buf.append(Character.forDigit(i & mask, radix));
			i >>>= shift;
		} while (i != 0);

		return buf.reverse().toString();
	}

	public static String toString(int i) {
		return toString(i, 10);
	}

	public static int parseUnsignedShort(String s, int radix)
			throws NumberFormatException {

		if (s == null) {
			throw new NumberFormatException("null");
		}

		int result = 0;
		boolean negative = false;
		int i = 0, max = s.length();
		int limit;

		int multmin;
		int digit;

		// Empty text and a leading minus are rejected; a leading plus fails as a non-digit.
		if (max > 0 ) {
			if (s.charAt(0) == '-') {
				throw new NumberFormatException(s);
			}
			// The value is built negatively against -65535; multmin catches a multiply past the
			// limit and the second check catches the added digit. For 65536, after 6553 the result
			// -6553 times 10 is -65530, below -65535 + 6, so it throws.
			limit = -MAX_VALUE;
			multmin = limit / radix;
			if (i < max) {
				digit = Character.digit(s.charAt(i++), radix);
				if (digit < 0) {
					throw new NumberFormatException(s);
				} else {
					result = -digit;
				}
			}
			while (i < max) {
				// Accumulating negatively avoids surprises near MAX_VALUE
				digit = Character.digit(s.charAt(i++), radix);
				if (digit < 0) {
					throw new NumberFormatException(s);
				}
				if (result < multmin) {
					throw new NumberFormatException(s);
				}
				result *= radix;
				if (result < limit + digit) {
					throw new NumberFormatException(s);
				}
				result -= digit;
			}
		} else {
			throw new NumberFormatException(s);
		}
		if (negative) {
			if (i > 1) {
				return result;
			} else { /* Only got "-" */
				throw new NumberFormatException(s);
			}
		} else {
			return -result;
		}
	}

	public static int parseUnsignedShort(String s) throws NumberFormatException {
		return parseUnsignedShort(s, 10);
	}

	public static CSysUnsignedShort valueOf(String s, int radix)
			throws NumberFormatException {
		return (new CSysUnsignedShort(parseUnsignedShort(s, radix)));
	}

	public static CSysUnsignedShort valueOf(String s)
			throws NumberFormatException {
		return (new CSysUnsignedShort(parseUnsignedShort(s, 10)));
	}

	public CSysUnsignedShort(int value) {
		if ((value >= CSysUnsignedShort.MIN_VALUE)
				&& (value <= CSysUnsignedShort.MAX_VALUE))
			this.value = value;
		else
			throw new NumberFormatException();
	}

	public CSysUnsignedShort(String s) throws NumberFormatException {
		this.value = parseUnsignedShort(s, 10);
	}

	public byte byteValue() {
		return (byte) value;
	}

	/**
	 * Narrowing keeps only the low bits, so 65535 returns -1 here.
	 */
	public short shortValue() {
		return (short) value;
	}

	public int intValue() {
		return value;
	}

	public long longValue() {
		return value;
	}

	public float floatValue() {
		return (float) value;
	}

	public double doubleValue() {
		return (double) value;
	}

	public String toString() {
		return String.valueOf(value);
	}

	public int hashCode() {
		return value;
	}

	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof CSysUnsignedShort)) {
			return (value == (((CSysUnsignedShort) obj).intValue()));
		}
		return false;
	}

	public static CSysUnsignedShort getUnsignedShort(String nm) {

		return getUnsignedShort(nm, null);

	}

	/**
	 * The default is wrapped only when the property is absent or unparsable, and an out-of-range
	 * default throws from the constructor.
	 */
	public static CSysUnsignedShort getUnsignedShort(String nm, int val) {
		CSysUnsignedShort result = getUnsignedShort(nm, null);
		return (result == null) ? new CSysUnsignedShort(val) : result;
	}

	/**
	 * A property that fails to parse, including one above 65535, is ignored and val, possibly
	 * null, is returned.
	 */
	public static CSysUnsignedShort getUnsignedShort(String nm,
			CSysUnsignedShort val) {
		String v = System.getProperty(nm);
		if (v != null) {
			try {
				return CSysUnsignedShort.decode(v);
			} catch (NumberFormatException e) {
				// invalid property value, fall back to the default
			}
		}
		return val;
	}

	public static CSysUnsignedShort decode(String nm)
			throws NumberFormatException {

		// The prefix picks the radix and is stripped: 0x1F gives 31, #FF gives 255, 017 gives 15,
		// and a lone 0 stays decimal.
		int radix = 10;
		CSysUnsignedShort result;

		if (nm.startsWith("0x")) {
			radix = 16;
			nm = nm.substring(2);
		} else if (nm.startsWith("#")) {
			radix = 16;
			nm = nm.substring(1);
		} else if (nm.startsWith("0") && nm.length() > 1) {
			radix = 8;
			nm = nm.substring(1);
		}

		result = CSysUnsignedShort.valueOf(nm, radix);
		return result;
	}

}
