/*
 * Tests CSysTableTool on text files whose first line names the columns. It reads a file into a
 * table, writes it back with CSysTableWriter, joins tables by column name, compares them, and
 * splits a table on a Boolean column. Empty fields read as empty strings.
 */
package de.fenbelio.common.table;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.fenbelio.common.io.writer.CSysTableWriter;
import de.fenbelio.interfaces.table.FSysTable;
import de.fenbelio.interfaces.table.ISysTable;

public class CSysTableToolTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static final String TEXT = "NAME;CITY;AGE\nann;;31\nbob;Bonn;\n";

	/**
	 * Each call writes to a fresh temporary file and reads it with ';' as the separator.
	 */
	private ISysTable read(String text) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return CSysTableTool.readFromFile(file.getPath(), ";");
	}

	@Test
	public void readWriteFileKeepsColumns() throws Exception {
		ISysTable table = read(TEXT);
		assertEquals(3, table.getColumnCount());
		assertEquals(2, table.getRowCount());
		table.first();
		assertEquals("", table.getValue("CITY"));
		assertEquals("31", table.getValue("AGE"));
		table.next();
		assertEquals("Bonn", table.getValue("CITY"));
		assertEquals("", table.getValue("AGE"));

		File out = folder.newFile();
		new CSysTableWriter(table, out.getPath(), ";").run();
		// The written file equals TEXT byte for byte, so column order, empty fields and the
		// trailing newline all survive.
		assertEquals(TEXT, new String(Files.readAllBytes(out.toPath()), "UTF-8"));

		assertEquals(0, read("").getColumnCount());
		// With an empty separator, a header line that holds semicolons reads as a single column.
		assertEquals(1, CSysTableTool.readFromFile(out.getPath(), "").getColumnCount());
	}

	@Test
	public void joinSplitAndCompare() throws Exception {
		ISysTable first = read(TEXT);
		// Rows of the second table are appended and columns are matched by name: NAME is shared
		// and ZIP is added, giving 3 rows and 4 columns.
		ISysTable joined = CSysTableTool.join(read(TEXT), read("NAME;ZIP\ncid;53111\n"));
		assertEquals(3, joined.getRowCount());
		assertEquals(4, joined.getColumnCount());
		joined.last();
		assertEquals("cid", joined.getValue("NAME"));
		assertEquals("53111", joined.getValue("ZIP"));
		// A cell whose column the appended table lacks is null, not an empty string.
		assertNull(joined.getValue("CITY"));
		assertTrue(CSysTableTool.equalResultTables(joined, CSysTableTool.join(read(TEXT), read("NAME;ZIP\ncid;53111\n"))));
		// An extra CITY column holding an empty string makes the tables differ, so the comparison
		// tells null from empty.
		assertFalse(CSysTableTool.equalResultTables(joined, CSysTableTool.join(read(TEXT), read("NAME;ZIP;CITY\ncid;53111;\n"))));
		assertTrue(CSysTableTool.equalResultTables(first, read(TEXT)));
		assertFalse(CSysTableTool.equalResultTables(first, read("NAME;CITY;AGE\nann;;31\nbob;Bonn;1\n")));

		ISysTable flagged = FSysTable.createTable();
		flagged.appendColumn("NAME", String.class);
		flagged.appendColumn("OK", Boolean.class);
		String[] names = { "a", "b", "c" };
		for (int i = 0; i < names.length; i++) {
			flagged.appendRow();
			flagged.setValue("NAME", names[i]);
			flagged.setValue("OK", Boolean.valueOf(i != 1));
		}
		// Only rows whose OK is true are kept, and the OK column is dropped, leaving a and c in
		// one column.
		ISysTable ok = CSysTableTool.split(flagged, "OK", true);
		assertEquals(1, ok.getColumnCount());
		assertEquals(2, ok.getRowCount());
		ok.last();
		assertEquals("c", ok.getValue("NAME"));
		// Splitting on a non-Boolean column gives a table with no columns, and splitting on an
		// unknown column gives null.
		assertEquals(0, CSysTableTool.split(flagged, "NAME", true).getColumnCount());
		assertNull(CSysTableTool.split(flagged, "NONE", true));
	}
}
