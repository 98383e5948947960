/*
 * Tests CSysExtendableArray, whose constructor takes the element class and two flags: with both
 * false, nulls and duplicates are dropped, and with both true, they are kept.
 */
package de.fenbelio.common.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysExtendableArrayTest {

	@Test
	public void refusesNullsDuplicatesAndOtherTypes() {
		CSysExtendableArray array = new CSysExtendableArray(String.class, false, false);
		array.addArray(new Object[] { "a", null, "b", "a" });
		assertEquals(2, array.size());
		// toArray returns an array of the element class, so the cast to String[] holds.
		String[] values = (String[]) array.toArray();
		assertArrayEquals(new String[] { "a", "b" }, values);
		try {
			// An element of another class throws instead of being silently dropped.
			array.addElement(new Integer(1));
			fail("integer in a string array");
		} catch (IllegalArgumentException e) {
			// expected
		}
		CSysExtendableArray open = new CSysExtendableArray(String.class, true, true);
		open.addArray(new Object[] { "a", null, "a" });
		assertEquals(3, open.size());
	}
}
