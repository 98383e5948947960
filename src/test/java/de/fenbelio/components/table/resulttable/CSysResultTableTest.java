/*
 * Exercises the cursor-based table from FSysTable. appendRow moves the cursor to the new row, and
 * setValue and getValue act on the current row by name or index. A column appended later is filled
 * for existing rows, with null or with a given value. CSysTableTool deletes rows and columns. The
 * result must survive toMessage, text and back unchanged. The second test covers an empty message,
 * a duplicate column name and an insert index out of range.
 */
package de.fenbelio.components.table.resulttable;

import static org.junit.Assert.*;

import org.junit.Test;

import de.fenbelio.common.table.CSysTableTool;
import de.fenbelio.interfaces.message.FSysMessage;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.table.CSysTableException;
import de.fenbelio.interfaces.table.FSysTable;
import de.fenbelio.interfaces.table.ISysTable;

public class CSysResultTableTest {

	@Test
	public void editCursorAndMessageRoundTrip() throws Exception {
		ISysTable table = FSysTable.createTable();
		assertTrue(table instanceof CSysResultTable);
		// With no rows, first() leaves the cursor after the last row.
		table.first();
		assertTrue(table.isAfterLast());

		table.appendColumn("NAME", String.class);
		table.appendRow();
		table.setValue("NAME", "a");
		table.appendRow();
		table.setValue("NAME", "b");
		// The cursor stays on row 1, and the existing rows get null in COUNT.
		table.appendColumn("COUNT", Integer.class);
		assertEquals(1, table.getRow());
		assertNull(table.getValue("COUNT"));
		// Index 1 is COUNT, because columns keep their append order.
		table.setValue(1, new Integer(2));
		table.appendRow();
		table.setValue(0, "c");
		table.setValue("COUNT", new Integer(3));
		// Passing a value instead of a class fills existing rows, so row 0 reads "x".
		table.appendColumn("GONE", "x");

		table.first();
		table.setValue("COUNT", new Integer(1));
		assertEquals("a", table.getValue(0));
		assertEquals("x", table.getValue("GONE"));
		// The default is returned only when the column is unknown. Without a default, getValue
		// gives null and the index lookup gives -1.
		assertEquals("none", table.getValue("UNKNOWN", "none"));
		assertNull(table.getValue("UNKNOWN"));
		assertEquals(-1, table.getColumnIndex("UNKNOWN"));
		table.next();
		// The cursor is on row 1 ("b"). After deletion it rests on the following row, "c".
		CSysTableTool.delRow(table);
		assertEquals("c", table.getValue("NAME"));
		table.next();
		assertTrue(table.isAfterLast());
		CSysTableTool.delColumn(table, "GONE");
		// Three rows minus one leaves 2, and three columns minus GONE leaves 2.
		assertEquals(2, table.getRowCount());
		assertEquals(2, table.getColumnCount());

		ISysMessage msg = table.toMessage();
		// The restored table starts at row 0 and keeps COUNT as Integer.
		ISysTable back = FSysTable.createTable(FSysMessage.createMessage(msg.toString()));
		assertEquals(0, back.getRow());
		assertTrue(CSysTableTool.equalResultTables(table, back));
		assertEquals(Integer.class, back.getColumnClass(1));
	}

	@Test
	public void emptyMessageAndBadColumns() throws Exception {
		ISysTable table = FSysTable.createTable(FSysMessage.createMessage());
		assertEquals(0, table.getRowCount());
		assertEquals(0, table.getColumnCount());
		table.appendColumn("A", String.class);
		try {
			table.appendColumn("A", String.class);
			fail("duplicate column");
		} catch (CSysTableException e) {
			assertEquals(CSysTableException.ERROR_TABLE_CREATE_COLUMN, e.getId());
		}
		try {
			// Index 5 is beyond the single column, so the insert fails.
			table.insertColumn("B", String.class, 5);
			fail("bad index");
		} catch (CSysTableException e) {
			assertEquals(CSysTableException.ERROR_TABLE_INVALID_COLUMN, e.getId());
		}
	}
}
