/*
 * Checks CSysPool as a bounded stack: push returns the item, or null when the pool is full, and
 * pop returns the most recent item, or null when empty.
 */
package de.fenbelio.common.system;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysPoolTest {

	@Test
	public void highWaterLimitsPushes() {
		CSysPool pool = new CSysPool(2);
		assertEquals("a", pool.push("a"));
		assertEquals("b", pool.push("b"));
		assertNull(pool.push("c"));
		assertEquals("b", pool.pop());
		assertEquals("a", pool.pop());
		assertNull(pool.pop());
	}

	@Test
	public void nullIsCountedSoTheDrainEnds() {
		CSysPool pool = new CSysPool(3);
		pool.push(null);
		pool.push("a");
		int popped = 0;
		// The limit of 5 keeps the loop finite, and the two pops show that the null entry counts
		// as an element.
		while (!pool.empty() && popped < 5) {
			pool.pop();
			popped++;
		}
		assertEquals(2, popped);
		assertTrue(pool.empty());
	}
}
