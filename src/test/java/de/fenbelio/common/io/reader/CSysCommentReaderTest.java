package de.fenbelio.common.io.reader;

import static org.junit.Assert.*;

import java.io.StringReader;

import org.junit.Test;

public class CSysCommentReaderTest {

	@Test
	public void lineAndRangeMarkers() throws Exception {
		CSysCommentReader reader = new CSysCommentReader(new StringReader(";top\na;x\n\nb /* c\nd */e\n"));
		reader.addEndLineCommentMarker(";");
		reader.addRangeCommentMarker("/*", "*/");
		// A line that holds only a comment gives an empty string. Null comes only at the end of
		// input.
		assertEquals("", reader.readLine());
		assertEquals("a", reader.readLine());
		assertEquals("", reader.readLine());
		// A range comment spanning lines keeps the text before the opener and continues after the
		// closer on the next line.
		assertEquals("b ", reader.readLine());
		assertEquals("e", reader.readLine());
		assertNull(reader.readLine());
	}
}
