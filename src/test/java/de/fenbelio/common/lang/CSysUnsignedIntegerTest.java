/*
 * Checks parsing, range limits and narrowing conversions of the unsigned wrappers
 * CSysUnsignedInteger, CSysUnsignedByte, CSysUnsignedShort, CSysUnsignedLong and CSysBinary.
 */
package de.fenbelio.common.lang;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysUnsignedIntegerTest {

	@Test
	public void parsingWithPrefixes() {
		assertEquals(255, CSysUnsignedInteger.decode("0xff").longValue());
		assertEquals(255, CSysUnsignedInteger.decode("#FF").longValue());
		// A leading 0 marks octal, so 010 is 8, while 0x and # mark hexadecimal.
		assertEquals(8, CSysUnsignedInteger.decode("010").longValue());
		assertEquals(4294967295L, CSysUnsignedInteger.decode("4294967295").longValue());
		assertEquals(200, CSysUnsignedByte.decode("0xC8").intValue());
		assertEquals(65535, CSysUnsignedShort.decode("#ffff").intValue());
		assertEquals(9223372036854775807L, CSysUnsignedLong.decode("0x7fffffffffffffff").longValue());
		assertEquals(16, new CSysBinary("0x10").intValue());
	}

	@Test
	public void rangeErrors() {
		// Each entry must raise NumberFormatException: one above the 32-bit unsigned maximum, a
		// negative value, empty input, and a non-digit.
		String[] bad = { "4294967296", "-1", "", "12a" };
		for (int i = 0; i < bad.length; i++) {
			try {
				CSysUnsignedInteger.parseUnsignedInteger(bad[i]);
				fail("accepted " + bad[i]);
			} catch (NumberFormatException e) {
				// expected
			}
		}
		try {
			CSysUnsignedByte.parseUnsignedByte("256");
			fail("byte 256");
		} catch (NumberFormatException e) {
			// expected
		}
		try {
			CSysUnsignedShort.parseUnsignedShort("65536");
			fail("short 65536");
		} catch (NumberFormatException e) {
			// expected
		}
		try {
			// 0x100 is 256, one more than the largest value a byte-sized CSysBinary accepts.
			new CSysBinary("0x100");
			fail("binary 256");
		} catch (NumberFormatException e) {
			// expected
		}
	}

	@Test
	public void narrowingWraps() {
		// Narrowing keeps the low bits: 4294967295 becomes int -1, 200 becomes byte 200 - 256 =
		// -56, and 65535 becomes short -1.
		assertEquals(-1, new CSysUnsignedInteger(4294967295L).intValue());
		assertEquals(-56, new CSysUnsignedByte((short) 200).byteValue());
		assertEquals(-1, new CSysUnsignedShort(65535).shortValue());
		assertEquals(-56, new CSysBinary((short) 200).byteValue());
		// equals compares the held value, so a constructed 7 and a parsed 7 are equal.
		assertEquals(new CSysUnsignedInteger(7), CSysUnsignedInteger.valueOf("7"));
	}
}
