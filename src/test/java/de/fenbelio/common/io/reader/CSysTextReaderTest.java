/*
 * Checks CSysTextReader's substitution, line numbering and blank-line removal, once on a reader
 * and once through main with command-line switches while System.out is captured. Options are
 * switched on with set and cleared with revoke in finally blocks, so they do not carry over into
 * other tests.
 */
package de.fenbelio.common.io.reader;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSysTextReaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void substitutesAndNumbersLines() throws Exception {
		CSysTextReader reader = new CSysTextReader(new StringReader("Hello NAME\n\nbye NAME\n"));
		reader.addSubstitute("NAME", "World");
		reader.set("linenumbers");
		reader.set("noblanklines");
		try {
			// The blank second line is dropped and numbering counts only the returned lines, so
			// the line with bye is numbered 2.
			assertEquals("1:Hello World", reader.readLine());
			assertEquals("2:bye World", reader.readLine());
			assertNull(reader.readLine());
		} finally {
			reader.revoke("linenumbers");
			reader.revoke("noblanklines");
		}
		assertFalse(reader.isSet("linenumbers"));
	}

	@Test
	public void commandStripsShellComments() throws Exception {
		File file = folder.newFile("script.sh");
		Files.write(file.toPath(), "# header\necho a # note\n\n\necho b\n".getBytes("US-ASCII"));
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			CSysTextReader.main(new String[] { "-sh", "-noblanklines", "-linenumbers", file.getPath() });
		} finally {
			System.setOut(out);
			// Options switched on by main are revoked here through a fresh reader on empty input.
			CSysTextReader reader = new CSysTextReader(new StringReader(""));
			reader.revoke("sh");
			reader.revoke("noblanklines");
			reader.revoke("linenumbers");
		}
		// The # header line becomes empty and is dropped along with the two blank lines, while
		// echo a keeps the space that stood before # note. Line separators are turned into \n
		// before comparing.
		assertEquals("1:echo a \n2:echo b\n", bytes.toString().replace(System.lineSeparator(), "\n"));
	}
}
