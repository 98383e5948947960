/*
 * Tests CSysProgArgParser, which turns -name value pairs into properties.
 */
package de.fenbelio.common.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysProgArgParserTest {

	@Test
	public void optionsAndTheirValues() {
		CSysProgArgParser args = new CSysProgArgParser(new String[] { "-a", "y", "-b", "x", "-v" });
		// Names are upper-cased by default, so -a is found as A, and an option with no value maps
		// to an empty string.
		assertEquals("y", args.getProperty("A"));
		assertEquals("", args.getProperty("-v"));
		assertTrue(args.check("-v"));
		assertFalse(args.check("-q"));
		// Value checks ignore case unless the third argument is true, and an array matches if any
		// of its elements does.
		assertTrue(args.check("-a", "Y"));
		assertFalse(args.check("-a", "Y", true));
		assertFalse(args.check("-a", "x"));
		assertTrue(args.check("-b", new String[] { "z", "x" }));
		assertEquals("-V", new CSysProgArgParser(new String[] { "-v" }).getArgs()[0]);
		// The true argument keeps case, so NAME is not found and Name is.
		CSysProgArgParser cased = new CSysProgArgParser(new String[] { "-Name", "n" }, true);
		assertNull(cased.getProperty("NAME"));
		assertEquals("n", cased.getProperty("Name"));
		// An empty value is still taken as the value, so -v stays a separate option.
		CSysProgArgParser empty = new CSysProgArgParser(new String[] { "-a", "", "-v" });
		assertEquals("", empty.getProperty("A"));
		assertTrue(empty.check("-v"));
	}
}
