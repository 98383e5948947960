/*
 * Checks that a Properties object, wrapped as a table model through FSysTable, reads as a table
 * with a key column first and a value column.
 */
package de.fenbelio.common.table;

import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.Test;

import de.fenbelio.interfaces.table.FSysTable;
import de.fenbelio.interfaces.table.ISysTable;

public class CSysPropertyTableTest {

	@Test
	public void propertiesAsModel() throws Exception {
		Properties props = new Properties();
		props.setProperty("k", "v");
		ISysTable table = FSysTable.createTable(new CSysPropertyTable(props));
		assertEquals("key", table.getColumnName(0));
		// The one property makes the one row that getValue reads here without moving the cursor
		// first.
		assertEquals("v", table.getValue("value"));
	}
}
