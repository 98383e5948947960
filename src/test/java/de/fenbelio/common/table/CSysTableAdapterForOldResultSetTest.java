package de.fenbelio.common.table;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.Test;

import de.fenbelio.interfaces.table.FSysTable;
import de.fenbelio.interfaces.table.ISysTable;

public class CSysTableAdapterForOldResultSetTest {

	@Test
	public void resultSetIsCopiedIntoTable() throws Exception {
		Connection con = DriverManager.getConnection("jdbc:h2:mem:adapter");
		try {
			con.createStatement().execute("CREATE TABLE T (NAME VARCHAR(20), N INTEGER, AT TIMESTAMP, S SMALLINT)");
			PreparedStatement insert = con.prepareStatement("INSERT INTO T VALUES (?, ?, ?, -5)");
			Timestamp at = Timestamp.valueOf("2004-07-01 10:11:12.5");
			insert.setString(1, "ann");
			insert.setInt(2, 7);
			insert.setTimestamp(3, at);
			insert.executeUpdate();

			CSysTableAdapterForOldResultSet adapter = new CSysTableAdapterForOldResultSet();
			adapter.init(con.createStatement().executeQuery("SELECT * FROM T"));
			ISysTable table = FSysTable.createTable(adapter);
			assertEquals(1, table.getRowCount());
			assertEquals("ann", table.getValue("NAME"));
			assertEquals(new Integer(7), table.getValue("N"));
			assertEquals(new Short((short) -5), table.getValue("S"));
			assertEquals(at.getTime(), ((Date) table.getValue("AT")).getTime());
		} finally {
			con.close();
		}
	}
}
