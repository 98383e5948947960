package de.fenbelio.common.lang;

/**
 * wraps a non-negative long value in the range 0 to Long.MAX_VALUE.
 */
public final class CSysUnsignedLong extends Number {
	/**
	 * The smallest value a CSysUnsignedLong can have, 0.
	 */
	public final static long MIN_VALUE=0;

	/**
	 * The largest value a CSysUnsignedLong can have, 9223372036854775807.
	 */
	public final static long MAX_VALUE=9223372036854775807L;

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
		StringBuffer buf=new StringBuffer(radix>=8 ? 23 : 65);
		boolean neg=value<0;
		if (!neg) {
			// Works on the negative form because -Long.MIN_VALUE overflows. Example: 8 in radix 8
			// becomes -8. -8%8 is 0, giving '0', and -8/8 is -1, giving '1'. Reversed, this is
			// "10".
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
		// These static methods accept any long, negatives included, and print the 64-bit unsigned
		// pattern. Example: toOctalString(8) yields '0', then 8>>>3 is 1, giving "10". The
		// do-while makes 0 produce "0".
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
	 *
	 * @see java.lang.Long.toString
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
	 * @see              java.lang.Long.parseLong
	 */
	public static long parseUnsignedLong(String value,int radix) throws NumberFormatException {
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
			// limit is -Long.MAX_VALUE, one above Long.MIN_VALUE. Example: "9223372036854775808"
			// reaches -9223372036854775800 after the last multiplication, which is below limit+8,
			// so it throws. "9223372036854775807" ends exactly at limit.
			long limit=-CSysUnsignedLong.MAX_VALUE;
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
				// Negation cannot overflow because result is never below -Long.MAX_VALUE.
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
	public static long parseUnsignedLong(String value) throws NumberFormatException {
		return parseUnsignedLong(value,10);
	}
	
	/**
	 * parses a string as unsigned long (which in fact would be the signed
	 * <code>long long</code> data type in C/C++)
	 * 
	 * @param value      String to convert
	 * @param radix      radix used for conversion
	 * @return           the converted value
	 * @throws           NumberFormatException in error cases
	 */
	public static CSysUnsignedLong valueOf(String value,int radix) throws NumberFormatException {
		return new CSysUnsignedLong(parseUnsignedLong(value,radix));
	}

	/**
	 * parses a string as unsigned long (which in fact would be the signed
	 * <code>long long</code> data type in C/C++)
	 * 
	 * @param value      String to convert
	 * @return           the converted value
	 * @throws           NumberFormatException in error cases
	 */
	public static CSysUnsignedLong valueOf(String value) throws NumberFormatException {
		return new CSysUnsignedLong(parseUnsignedLong(value,10));
	}
	
	/**
	 * constructor, wrapping a value
	 * 
	 * @param i value to wrap
	 */
	public CSysUnsignedLong(long i) {
		// No long exceeds MAX_VALUE, so only negative values throw here.
		if (i<MIN_VALUE || i>MAX_VALUE) {
			throw new NumberFormatException();
		}
		value=i;
	}

	/**
	 * constructor, parsing a Long value as String
	 * 
	 * @param value value to parse
	 */
	public CSysUnsignedLong(String value) throws NumberFormatException {
		// Decimal only. The parse already rejects negative and oversized input.
		this.value=parseUnsignedLong(value,10);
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
		// Narrowing keeps only the low bits, for example 65536 gives 0.
		return (short)value;
	}

	/**
	 * returns the int value this class wraps.
	 *
	 * @return the wrapped int value
	 */
	public int intValue() {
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
	 * the hashcode of an CSysUnsignedLong is the lower half of the two-complement
	 * pattern that represent the value
	 */
	public int hashCode() {
		// The value is never negative, so >> acts like >>> and the hash matches Long.hashCode of
		// the same value.
		return (int)(value^(value>>32));
	}

	/**
	 * returns true if the Object passed contains a CSysUnsignedLong with
	 * the same value.
	 */
	public boolean equals(Object obj) {
		if (obj==null || (!(obj instanceof CSysUnsignedLong))) {
			return false;
		}
		return value==((CSysUnsignedLong)obj).longValue();
	}
	
	/**
	 * wrapper for getUnsignedLong(String, CSysUnsignedLong), using null as
	 * default (which will return null if the property does not exist)
	 * 
	 * @param name name of property
	 * @return null or the current Long
	 */
	public static CSysUnsignedLong getUnsignedLong(String name) {
		return getUnsignedLong(name,(CSysUnsignedLong)null);
 	}
	 
	/**
	 * wrapper for getUnsignedLong(String, CSysUnsignedLong), converting default 
	 * into instance of CSysUnsignedLong
	 * 
	 * @param name name of property
	 * @param value default value 
	 * @return the current Long
	 */
	public static CSysUnsignedLong getUnsignedLong(String name,long value) {
		// A negative default throws NumberFormatException, but only when the property is missing
		// or unparseable.
		CSysUnsignedLong result=getUnsignedLong(name,(CSysUnsignedLong)null);
		if (result==null) {
			result=new CSysUnsignedLong(value);
		}
		return result;
	}

	 /**
	  * returns a CSysUnsignedLong parsed from a property in the environ.
	  * i.e. java -Dtest -Dkey=0x1234567812345678
	  * 
	  * @param key name of setting
	  * @param value value to return if property does not exist, is malformed or unparseable
	  */
	public static CSysUnsignedLong getUnsignedLong(String key,CSysUnsignedLong value) {
		// Any NumberFormatException falls back to the default, so a malformed or out-of-range
		// property looks the same as a missing one.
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
	public static CSysUnsignedLong decode(String s) throws NumberFormatException {
		// A null s throws NullPointerException from startsWith. "0x" is tested before "0", so
		// "0x10" is hex, not octal.
		if (s.startsWith("0x")) {
			return (CSysUnsignedLong.valueOf(s.substring(2),16));
		} else if (s.startsWith("#")) {
			return (CSysUnsignedLong.valueOf(s.substring(1),16));
		} else if (s.startsWith("0") && s.length()>1) {
			return (CSysUnsignedLong.valueOf(s.substring(1),8));
		} else {
			return (CSysUnsignedLong.valueOf(s));
		}
	}
}
