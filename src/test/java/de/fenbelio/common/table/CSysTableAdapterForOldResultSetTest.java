/*
 * Tests that CSysTableAdapterForOldResultSet copies a JDBC ResultSet into a table model. One test
 * reads a row from an in-memory H2 database through FSysTable and checks the Java types of the
 * values. The other feeds a proxy result set to check that LONGVARCHAR values come out as Strings.
 * init must run before the adapter is wrapped or queried.
 */
package de.fenbelio.common.table;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import org.junit.Test;

import de.fenbelio.interfaces.table.FSysTable;
import de.fenbelio.interfaces.table.ISysTable;

public class CSysTableAdapterForOldResultSetTest {

	@Test
	public void resultSetIsCopiedIntoTable() throws Exception {
		// The mem database lasts only while this connection is open, so closing it in finally
		// discards table T.
		Connection con = DriverManager.getConnection("jdbc:h2:mem:adapter");
		try {
			con.createStatement().execute("CREATE TABLE T (NAME VARCHAR(20), N INTEGER, AT TIMESTAMP, S SMALLINT)");
			// The fourth value is a literal in the SQL, so only three parameters are bound.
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
			// SMALLINT comes back as Short rather than Integer.
			assertEquals(new Short((short) -5), table.getValue("S"));
			// Only epoch milliseconds are compared, so either a Timestamp or a plain Date passes,
			// and the half second checks that milliseconds are kept.
			assertEquals(at.getTime(), ((Date) table.getValue("AT")).getTime());
		} finally {
			con.close();
		}
	}

	/** A driver's one-row result set with two LONGVARCHAR columns: a String and a stream. */
	static ResultSet longTexts(final Object text, final Object stream) {
		final int[] row = { 0 };
		// One handler serves both the ResultSet and its metadata proxy, and any method not listed
		// throws, so the adapter may use only these calls.
		InvocationHandler handler = new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();
				if (name.equals("getMetaData"))
					return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ResultSetMetaData.class }, this);
				if (name.equals("getColumnCount"))
					return new Integer(2);
				if (name.equals("getColumnName"))
					return "C" + args[0];
				if (name.equals("getColumnType"))
					return new Integer(Types.LONGVARCHAR);
				if (name.equals("next"))
					return Boolean.valueOf(row[0]++ == 0);
				if (name.equals("getObject"))
					return ((Integer) args[0]).intValue() == 1 ? text : stream;
				throw new UnsupportedOperationException(name);
			}
		};
		return (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class[] { ResultSet.class }, handler);
	}

	@Test
	public void longTextFromStringOrWholeStream() throws Exception {
		// available() always answers 0, so the adapter must read to the end of the stream rather
		// than size the text by available.
		InputStream slow = new ByteArrayInputStream("long text".getBytes("US-ASCII")) {
			public synchronized int available() {
				return 0;
			}
		};
		CSysTableAdapterForOldResultSet adapter = new CSysTableAdapterForOldResultSet();
		adapter.init(longTexts("short text", slow));
		assertEquals("short text", adapter.getValueAt(0, 0));
		assertEquals("long text", adapter.getValueAt(0, 1));
	}
}
