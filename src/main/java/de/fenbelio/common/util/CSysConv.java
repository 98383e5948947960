package de.fenbelio.common.util;

/**
 * Static conversions of values, as they are read from a configuration, into
 * the classes the caller needs.
 */
public class CSysConv
{
	/**
	 * Converts a value into an <code>Integer</code>.
	 *
	 * @param value a number or its text
	 * @return the value as <code>Integer</code>, or null if the value is null or no number
	 */
	public static Integer toInteger(Object value)
	{
		// Goes through toLong, so text with blanks around it is accepted too.
		Long l = toLong(value);
		// intValue keeps only the low 32 bits, so 4294967297 comes back as 1.
		return l == null ? null : new Integer(l.intValue());
	}

	/**
	 * Converts a value into a <code>Long</code>.
	 *
	 * @param value a number or its text
	 * @return the value as <code>Long</code>, or null if the value is null or no number
	 */
	public static Long toLong(Object value)
	{
		// A fractional Number is truncated, 3.9 giving 3, while the text "3.9" gives null.
		if (value instanceof Number)
			return new Long(((Number) value).longValue());
		if (value == null)
			return null;
		try
		{
			return new Long(value.toString().trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/**
	 * Converts a value into its text.
	 *
	 * @param value any value
	 * @return the text of the value, or null if the value is null
	 */
	public static String toString(Object value)
	{
		return value == null ? null : value.toString();
	}
}
