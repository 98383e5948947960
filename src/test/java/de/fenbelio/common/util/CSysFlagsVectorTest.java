/*
 * Tests that CSysFlagsVector holds a named flag once, so setting it twice and revoking it once
 * clears it.
 */
package de.fenbelio.common.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysFlagsVectorTest {

	@Test
	public void setTwiceRevokeOnce() {
		ISysNamedFlags flags = new CSysFlagsVector();
		flags.set("debug");
		flags.set("debug");
		assertTrue(flags.isSet("debug"));
		flags.revoke("debug");
		assertFalse(flags.isSet("debug"));
	}
}
