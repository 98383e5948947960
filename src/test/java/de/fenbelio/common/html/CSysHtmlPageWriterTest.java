/*
 * Writes HTML pages into a temporary folder and checks their text. The first test builds a full
 * page with one table from a property table and one from an H2 result set. The second writes a
 * result set that fails partway through reading, and the third fills a template with
 * CSysHtmlConverter. Writer calls follow the order startFile, startDocument, content, endDocument,
 * endFile; the broken-set test only opens and ends the file.
 */
package de.fenbelio.common.html;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.fenbelio.common.table.CSysPropertyTable;

public class CSysHtmlPageWriterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String read(File file) throws Exception {
		// Reads the whole file as UTF-8 so the tests can check for substrings.
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void pageWithTablesFromModelAndResultSet() throws Exception {
		File page = new File(folder.getRoot(), "page.html");
		CSysHtmlPageWriter writer = new CSysHtmlPageWriter();
		// Set before startFile, so it is in place before any output begins.
		writer.setProperty("border", "1");
		writer.startFile(page.getPath());
		writer.startDocument("Report");
		writer.writeTitle("Values");
		Properties props = new Properties();
		// The key and the value contain the HTML special characters < and &, which are expected in
		// the cells as &lt; and &amp;.
		props.setProperty("a<b", "x&y");
		writer.writeTable(new CSysPropertyTable(props));
		// This in-memory database exists only while the connection is open, so the query result is
		// written to the page before the connection is closed.
		Connection con = DriverManager.getConnection("jdbc:h2:mem:html");
		try {
			con.createStatement().execute("CREATE TABLE P (CITY VARCHAR(20))");
			PreparedStatement insert = con.prepareStatement("INSERT INTO P VALUES (?)");
			insert.setString(1, "Bonn");
			insert.executeUpdate();
			writer.writeTable(con.createStatement().executeQuery("SELECT CITY FROM P"));
		} finally {
			con.close();
		}
		writer.endDocument();
		writer.endFile();

		String html = read(page);
		assertTrue(html.indexOf("<TITLE>Report</TITLE>") > 0);
		assertTrue(html.indexOf("<P>a&lt;b</TD>") > 0);
		assertTrue(html.indexOf("<P>x&amp;y</TD>") > 0);
		// The result set's table holds the column name CITY as a cell, next to the value row.
		assertTrue(html.indexOf("<P>CITY</TD>") > 0);
		assertTrue(html.indexOf("<P>Bonn</TD>") > 0);
		assertTrue(html.trim().endsWith("</BODY></HTML>"));
	}

	@Test
	public void unreadableResultSetEndsTheTableAndIsReported() throws Exception {
		File page = new File(folder.getRoot(), "broken.html");
		CSysHtmlPageWriter writer = new CSysHtmlPageWriter();
		writer.startFile(page.getPath());
		// Lazy execution computes each row as it is fetched: X = 1 gives 10 / (2 - 1) = 10, and X
		// = 2 divides by zero. The error therefore arises inside writeTable after one row has been
		// written.
		Connection con = DriverManager.getConnection("jdbc:h2:mem:broken;LAZY_QUERY_EXECUTION=1");
		try {
			writer.writeTable(con.createStatement().executeQuery(
					"SELECT 10 / (2 - X) AS Q FROM SYSTEM_RANGE(1, 3)"));
			fail("read error not reported");
		} catch (SQLException e) {
			// expected
		} finally {
			con.close();
		}
		writer.endFile();
		String html = read(page);
		// The first row's cell is kept and the file still ends with </TABLE>, so the table is
		// closed even though the read failed.
		assertTrue(html, html.indexOf("<P>10</TD>") > 0 && html.trim().endsWith("</TABLE>"));
	}

	@Test
	public void converterFillsTemplateKeys() throws Exception {
		File template = folder.newFile("t.html");
		Files.write(template.toPath(), "<P>Hello %NAME%, %NAME%!</P>\n".getBytes("UTF-8"));
		File out = new File(folder.getRoot(), "out.html");
		CSysHtmlConverter converter = new CSysHtmlConverter();
		converter.startFile(out.getPath());
		Properties keys = new Properties();
		// The key appears twice in the template, and the replacement contains characters that have
		// meaning in regular expressions. The expected output shows both occurrences replaced by
		// the literal text, with the trailing newline kept.
		keys.setProperty("%NAME%", "a.b*");
		converter.createFromTemplate(template.getPath(), keys);
		converter.endFile();
		assertEquals("<P>Hello a.b*, a.b*!</P>\n", read(out));
	}
}
