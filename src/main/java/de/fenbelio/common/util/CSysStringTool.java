package de.fenbelio.common.util;

import java.util.Vector;

/**
 * Static helpers for strings.
 */
public class CSysStringTool
{
	/**
	 * Replaces every occurrence of a text by another; the search text is taken
	 * literally.
	 *
	 * @param source the text to work on
	 * @param search the text to look for
	 * @param replacement the text to put in its place
	 * @return the text with all occurrences replaced
	 */
	public static String replaceAll(String source, String search, String replacement)
	{
		// An empty search text would match at every position without advancing, so the source is
		// returned unchanged.
		if (source == null || search == null || search.length() == 0)
			return source;
		StringBuffer sb = new StringBuffer();
		int start = 0;
		int pos;
		while ((pos = source.indexOf(search, start)) >= 0)
		{
			sb.append(source.substring(start, pos)).append(replacement);
			// The search goes on after the inserted text, so a replacement that contains the
			// search text is not replaced again: "aa" with "a" replaced by "aa" gives "aaaa".
			start = pos + search.length();
		}
		return sb.append(source.substring(start)).toString();
	}

	/**
	 * Splits a line at each occurrence of the separator, taken literally. Empty
	 * fields, also at the end, are kept, so that fields stay in their columns.
	 * With an empty separator the whole line is one field.
	 *
	 * @param line the line to split
	 * @param separator the separator between the fields
	 * @return the fields of the line
	 */
	public static String[] parse(String line, String separator)
	{
		Vector fields = new Vector();
		int start = 0;
		int pos;
		// An empty separator would match without advancing, so it ends the loop at once.
		while (separator.length() > 0 && (pos = line.indexOf(separator, start)) >= 0)
		{
			fields.addElement(line.substring(start, pos));
			start = pos + separator.length();
		}
		// The rest after the last separator is always added: "a;b;" with ";" gives "a", "b" and
		// "".
		fields.addElement(line.substring(start));
		String[] result = new String[fields.size()];
		fields.copyInto(result);
		return result;
	}
}
