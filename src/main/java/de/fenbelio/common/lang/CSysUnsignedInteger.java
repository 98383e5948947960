package de.fenbelio.common.lang;

/**
 * this class replaces the default signed int by returning a signed long
 * instead.
 */
public final class CSysUnsignedInteger extends Number {
	/**
	 * The smallest value a CSysUnsignedInteger can have, 0.
	 */
	public final static long MIN_VALUE=0;

	/**
	 * The largest value a CSysUnsignedInteger can have, 4294967295.
	 */
	public final static long MAX_VALUE=4294967295L;

	/**
	 * The Class object representing the primitive type long.
	 */
	public final static Class TYPE=long.class;

	/**
	 * The wrapped value
	 */
	private long value;

	/**
	 * unused constant
	 */
	private static final long CONSTANT=4290774380558885855L;

	/**
	 * returns a long as signed String in specified radix. An invalid radix
	 * falls back to 10.
	 * 
	 * @param value value to convert
	 * @param radix radix to represent as String 
	 */
	public static String toString(long value,int radix) {
		// Any radix outside Character.MIN_RADIX to MAX_RADIX silently falls back to 10.
		if (radix<Character.MIN_RADIX || radix>Character.MAX_RADIX) {
			radix=10;
		}
		// The capacity is only a hint, since 65 fits 64 binary digits plus a sign. The buffer
		// grows for other radixes if needed.
		StringBuffer buf=new StringBuffer(radix>=8 ? 23 : 65);
		boolean neg=value<0;
		if (!neg) {
			// Digits are taken from the negative form because -Long.MIN_VALUE overflows, while
			// every positive long has a negative counterpart. Example: 255 in radix 16 becomes
			// -255. -255%16 is -15, giving 'f', and -255/16 is -15, which gives the last 'f'.
			value=-value;
		}
		while (value<=-radix) {
			buf.append(Character.forDigit((int)(-(value%radix)),radix));
			value=value/radix;
		}
		buf.append(Character.forDigit((int)(-value),radix));
		if (neg) {
			buf.append('-');
		}
		// Digits were appended least significant first and the sign last, so reversing puts the
		// sign in front.
		buf.reverse();
		return buf.toString();
	}

	/**
	 * this method used the same conversion as Long's does except to return the
	 * unsigned pendant String as unsigned is pointed to by this class topic.
	 * 
	 * @param value value to convert
	 * @return converted value as String
	 * @see java.lang.Long#toHexString
	 */
	public static String toHexString(long value) {
		return toUnsignedString(value,4);
	}

	/**
	 * this method used the same conversion as Long's does except to return the
	 * unsigned pendant String as unsigned is pointed to by this class topic.
	 * 
	 * @param value value to convert
	 * @return converted value as String
	 * @see java.lang.Long#toOctalString
	 */
	public static String toOctalString(long value) {
		return toUnsignedString(value,3);
	}

	/**
	 * this method used the same conversion as Long's does except to return the
	 * unsigned pendant String as unsigned is pointed to by this class topic.
	 * 
	 * @param value value to convert
	 * @return converted value as String
	 * @see java.lang.Long#toBinaryString
	 */
	public static String toBinaryString(long value) {
		return toUnsignedString(value,1);
	}

	/**
	 * this method used the same conversion as Long's does except to return the
	 * unsigned pendant String as unsigned is pointed to by this class topic.
	 * 
	 * @param value value to convert
	 * @param shift amount of bits to shift for the very moment
	 * 
	 * @return converted value as String
	 * @see java.lang.Long#toBinaryString
	 */
	private static String toUnsignedString(long value,int shift) {
		// Takes shift bits per digit. >>> treats a negative value as 64-bit unsigned, so
		// toHexString(-1) gives sixteen 'f'. Example: 255 with shift 4 yields 'f', then 15 yields
		// 'f', giving "ff". The do-while makes 0 produce "0".
		StringBuffer buf=new StringBuffer(shift>=3 ? 22 : 64);
		int radix=1<<shift;
		long mask=radix-1;
		do {
			buf.append(Character.forDigit((int)(value & mask),radix));
			value=value>>>shift;
		} while (value!=0);
		buf.reverse();
		return buf.toString();
	}

	/**
	 * returns a long as signed String in decimal radix.
	 * @see java.lang.Long.toString
	 * 
	 * @param value value to convert
	 */
	public static String toString(long value) {
		return toString(value,10);
	}

	/**
	 * parses a String into a unsigned long in specified radix
	 * 
	 * @param value      String to convert
	 * @param radix      radix used for conversion
	 * @exception NumberFormatException if string could not be interpreted in specified radix
	 * @return           the converted value casted to unsigned
	 * @throws           NumberFormatException in error cases
	 * @see              java.lang.Long.parseLong
	 */
	public static long parseUnsignedInteger(String value,int radix) throws NumberFormatException {
		if (value==null) {
			throw new NumberFormatException("null");
		}
		long result=0;
		boolean negative=false;
		int i=0;
		final int max=value.length();
		int digit;
		if (max>0) {
			// A leading '-' is rejected, and a leading '+' fails as a non-digit.
			if (value.charAt(0)=='-') {
				throw new NumberFormatException(value);
			}
			// Accumulates as a negative number. multmin keeps the multiplication from passing
			// limit, and limit+digit guards the subtraction. Example in radix 10: "4294967296"
			// reaches -4294967290 after the last multiplication, which is below limit+6, so it
			// throws. "4294967295" ends exactly at limit and returns 4294967295.
			long limit=-CSysUnsignedInteger.MAX_VALUE;
			long multmin=limit/radix;
			if (i<max) {
				digit=Character.digit(value.charAt(i++),radix);
				if (digit<0) {
					throw new NumberFormatException(value);
				} else {
					result=-digit;
				}
			}
			while (i<max) {
				digit=Character.digit(value.charAt(i++),radix);
				if (digit<0) {
					throw new NumberFormatException(value);
				}
				if (result<multmin) {
					throw new NumberFormatException(value);
				}
				result*=radix;
				if (result<limit+digit) {
					throw new NumberFormatException(value);
				}
				result-=digit;
			}
			if (negative) {
				if (i>1) {
					return result;
				} else {
					throw new NumberFormatException(value);
				}
			} else {
				// Negating gives the non-negative result, at most MAX_VALUE.
				return -result;
			}
		} else {
			// An empty string is rejected.
			throw new NumberFormatException(value);
		}
	}

	/**
	 * parses a String into a unsigned long in decimal radix
	 * 
	 * @param value String to convert
	 * @return the converted value
	 * @throws NumberFormatException in error cases
	 */
	public static long parseUnsignedInteger(String value) throws NumberFormatException {
		return parseUnsignedInteger(value,10);
	}
	
	/**
	 * parses a String into a unsigned long in specified radix
	 * 
	 * @param value      String to convert
	 * @param radix      radix used for conversion
	 * @return           the converted value
	 * @throws           NumberFormatException in error cases
	 */
	public static CSysUnsignedInteger valueOf(String value,int radix) throws NumberFormatException {
		return new CSysUnsignedInteger(parseUnsignedInteger(value,radix));
	}

	/**
	 * parses a String into a unsigned long in decimal radix
	 * 
	 * @param value      String to convert
	 * @return           the converted value
	 * @throws           NumberFormatException in error cases
	 */
	public static CSysUnsignedInteger valueOf(String value) throws NumberFormatException {
		return new CSysUnsignedInteger(parseUnsignedInteger(value,10));
	}
	
	/**
	 * constructor, wrapping a value
	 * 
	 * @param i value to wrap
	 */
	public CSysUnsignedInteger(long i) {
		// Values outside 0 to 4294967295 throw NumberFormatException.
		if (i<MIN_VALUE || i>MAX_VALUE) {
			throw new NumberFormatException();
		}
		value=i;
	}

	/**
	 * constructor, parsing an Integer value as String
	 * 
	 * @param value value to parse
	 */
	public CSysUnsignedInteger(String value) throws NumberFormatException {
		// Decimal only. The parse already limits the value to 0 to MAX_VALUE.
		this.value=parseUnsignedInteger(value,10);
	}

	/**
	 * returns the byte value this class wraps.
	 *
	 * @return the wrapped byte value
	 */
	public byte byteValue() {
		return (byte)value;
	}

	/**
	 * returns the short value this class wraps.
	 *
	 * @return the wrapped short value
	 */
	public short shortValue() {
		return (short)value;
	}

	/**
	 * returns the int value this class wraps.
	 *
	 * @return the wrapped int value
	 */
	public int intValue() {
		// Narrowing keeps only the low bits, for example 4294967295 gives -1.
		return (int)value;
	}

	/**
	 * returns the long value this class wraps.
	 *
	 * @return the wrapped long value
	 */
	public long longValue() {
		return value;
	}

	/**
	 * returns the float value this class wraps.
	 *
	 * @return the wrapped float value
	 */
	public float floatValue() {
		return (float)value;
	}

	/**
	 * returns the double value this class wraps.
	 *
	 * @return the wrapped double value
	 */
	public double doubleValue() {
		return (double)value;
	}

	/**
	 * returns the decimal String representation of the wrapped value
	 */
	public String toString() {
		return String.valueOf(value);
	}

	/**
	 * the hashcode of a CSysUnsignedInteger is the lower half of the two-complement
	 * pattern that represent the value
	 */
	public int hashCode() {
		// The value is always 0 to MAX_VALUE, so the high half is zero and the hash equals
		// (int)value.
		return (int)(value^(value>>32));
	}

	/**
	 * returns true if the Object passed contains a CSysUnsignedInteger with
	 * the same value.
	 */
	public boolean equals(Object obj) {
		if (obj==null || (!(obj instanceof CSysUnsignedInteger))) {
			return false;
		}
		return value==((CSysUnsignedInteger)obj).longValue();
	}

	/**
	 * wrapper for getUnsignedInteger(String, CSysUnsignedInteger), using null
	 * as default (which will return null if the property does not exist)
	 * 
	 * @param name name of property
	 * @return null or the current integer
	 */
	public static CSysUnsignedInteger getUnsignedInteger(String name) {
		return getUnsignedInteger(name,(CSysUnsignedInteger)null);
 	}
	 
	/**
	 * wrapper for getUnsignedInteger(String, CSysUnsignedInteger), converting default
	 * into instance of CSysUnsignedInteger
	 * 
	 * @param name name of property
	 * @param value default value
	 * @return the current integer
	 */
	public static CSysUnsignedInteger getUnsignedInteger(String name,long value) {
		// The default is range checked too. A negative default throws NumberFormatException, but
		// only when the property is missing or unparseable.
		CSysUnsignedInteger result=getUnsignedInteger(name,(CSysUnsignedInteger)null);
		if (result==null) {
			result=new CSysUnsignedInteger(value);
		}
		return result;
	}

	/**
	 * returns a CSysUnsignedInteger parsed from a property in the environ.
	 * i.e. java -Dtest -Dkey=0x1234
	 * 
	 * @param key name of setting
	 * @param value value to return if property does not exist, is malformed or unparseable
	 */
	public static CSysUnsignedInteger getUnsignedInteger(String key,CSysUnsignedInteger value) {
		// Any NumberFormatException falls back to the default, so a malformed or out-of-range
		// property looks the same as a missing one. Prefixes are handled as in decode.
		String s=System.getProperty(key);
		if (s!=null) {
			try {
				if (s.startsWith("0x")) {
					return valueOf(s.substring(2),16);
				} else if (s.startsWith("#")) {
					return valueOf(s.substring(1),16);
				} else if (s.startsWith("0") && s.length()>1) {
					return valueOf(s.substring(1),8);
				} else {
					return valueOf(s);
				}
			} catch (NumberFormatException e) {
			}
		}
		return value;
	}
	
	/**
	 * parses a String into a long. the String may start with the following
	 * symbols to let it interpret in specified radix (like
	 * <a href="CSysUnsignedByte.html">CSysUnsignedByte</a> does):
	 * <dl>
	 * <dt>0x</dt>
	 * <dd>further interpreted in hex</dd>
	 * <dt>#</dt>
	 * <dd>further interpreted in hex</dd>
	 * <dt>0</dt>
	 * <dd>further interpreted in octal, if at least one more digit follows</dd>
	 * </dl>
	 * If none those symbols is provided, parse will do it as default in decimal radix.
	 * @param s string to parse
	 * @return result
	 * @exception NumberFormatException
	 */
	public static CSysUnsignedInteger decode(String s) throws NumberFormatException {
		// A null s throws NullPointerException from startsWith, not NumberFormatException.
		if (s.startsWith("0x")) {
			return (CSysUnsignedInteger.valueOf(s.substring(2),16));
		} else if (s.startsWith("#")) {
			return (CSysUnsignedInteger.valueOf(s.substring(1),16));
		} else if (s.startsWith("0") && s.length()>1) {
			return (CSysUnsignedInteger.valueOf(s.substring(1),8));
		} else {
			return (CSysUnsignedInteger.valueOf(s));
		}
	}
}
