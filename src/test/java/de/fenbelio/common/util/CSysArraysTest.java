/*
 * Tests CSysArrays conversions between bytes, hex text and big-endian integers.
 */
package de.fenbelio.common.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysArraysTest {

	@Test
	public void hexAndByteHelpers() {
		byte[] bytes = { 0x00, 0x7f, (byte) 0xa5, (byte) 0xff };
		// Hex output is upper case, and parsing accepts either case.
		assertEquals("007FA5FF", CSysArrays.getHexString(bytes));
		assertArrayEquals(bytes, CSysArrays.parseHexStringToByteArray("007fA5ff"));
		assertEquals("AB", CSysArrays.parseHexStringToString("4142"));
		try {
			// One byte takes exactly two hex digits, so three digits throw.
			CSysArrays.parseHexStringToByte("ABC");
			fail("three digits");
		} catch (NumberFormatException e) {
			// expected
		}
		byte[] four = CSysArrays.getByteArrayFromInt(258);
		// 258 is 0x0102, so the big-endian bytes are 0, 0, 1, 2.
		assertArrayEquals(new byte[] { 0, 0, 1, 2 }, four);
		assertEquals(258, CSysArrays.getIntFromByteArray(four));
		byte[] target = new byte[4];
		// The two bytes are written from offset 1, and reading at the same offset gets 0x1234
		// back.
		CSysArrays.writeInt2ByteArray(0x1234, target, 1);
		assertEquals(0x1234, CSysArrays.getIntFrom2ByteArray(target, 1));
	}
}
