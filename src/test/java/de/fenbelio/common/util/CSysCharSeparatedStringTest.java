/*
 * Tests CSysCharSeparatedString, which splits text on a separator into levels with an optional
 * maximum count, and its interactive main.
 */
package de.fenbelio.common.util;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CSysCharSeparatedStringTest {

	@Test
	public void levelsStayWithinMaximum() {
		CSysCharSeparatedString oid = new CSysCharSeparatedString("1.3.6", ".");
		assertEquals(3, oid.size());
		assertEquals("1.3", oid.getLevels(2));
		oid.setLevels(5, "x.y");
		// Levels count from zero, so x lands at index 5 and indexes 3 and 4 become empty levels.
		assertEquals("1.3.6...x.y", oid.toString());
		oid.setMaxLength(3);
		oid.clear();
		oid.setLevels(5, "x");
		// With a maximum of 3, padding stops at three empty levels and x is dropped.
		assertEquals(3, oid.size());
		oid.setLevel(1, "b");
		assertEquals(".b.", oid.toString());
	}

	@Test
	public void commandReadsMaximumAndLevel() throws Exception {
		// The real streams are saved here and restored in finally, so later tests are not
		// affected.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream("2\n1\n".getBytes("US-ASCII")));
		System.setOut(new PrintStream(bytes, true));
		try {
			CSysCharSeparatedString.main(new String[] { "a.b.c" });
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String[] lines = bytes.toString().split(System.lineSeparator());
		// main reads a maximum and then a level index from standard input. The lines show the
		// string, its cut to two levels, and the result after level 1 is changed.
		assertEquals("a.b.c", lines[1]);
		assertEquals("a.b", lines[2]);
		assertEquals("a.du", lines[3]);
	}
}
