package de.fenbelio.common.io.reader;

import static org.junit.Assert.*;

import java.io.StringReader;

import org.junit.Test;

public class CSysTextReaderTest {

	@Test
	public void substitutesAndNumbersLines() throws Exception {
		CSysTextReader reader = new CSysTextReader(new StringReader("Hello NAME\n\nbye NAME\n"));
		reader.addSubstitute("NAME", "World");
		reader.set("linenumbers");
		reader.set("noblanklines");
		try {
			assertEquals("1:Hello World", reader.readLine());
			assertEquals("2:bye World", reader.readLine());
			assertNull(reader.readLine());
		} finally {
			reader.revoke("linenumbers");
			reader.revoke("noblanklines");
		}
		assertFalse(reader.isSet("linenumbers"));
	}
}
