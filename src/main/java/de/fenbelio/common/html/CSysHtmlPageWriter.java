package de.fenbelio.common.html;

import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.table.ISysTableModel;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The HTML Page writer.
 * Convert a result set made up from a SQL query to an HTML page.
 * <br><br>
 * Headers and footers can be defined. All contents is written to a file 
 * that is normally a .html file.
 * <br><br>
 * Properties available
 * <UL>
 * <LI><B>filename</B> page file name.</LI>
 * <LI><B>headnote</B> page header.</LI>
 * <LI><B>footnote</B> page footer.</LI>
 * <LI><B>cellspacing</B> cellspacing of table cells.</LI>
 * <LI><B>cellpadding</B> cellpadding of table cells.</LI>
 * <LI><B>border</B> border width.</LI>
 * <LI><B>textcolor</B> text color.</LI>
 * <LI><B>bgcolor</B> background color.</LI>
 * <LI><B>background</B> background image file name.</LI>
 * <LI><B>linkcolor</B> link color.</LI>
 * <LI>tableheadingcolor</B> table heading color.</LI>
 * </UL>
 */

public class CSysHtmlPageWriter implements ISysComponent {

	/**
	 * component property info structure.<br>rows are made of name, type, value range and description.
	 */
	private static String propertyInfo[][] = {
		{"charset", "String", "valid set like windows-1252 iso-... etc.", "page character encoding."},
		{"footnote", "String", "any", "The footer of the page, e.g. a copyright notice."},
		{"headnote", "String", "any", "The header of the page, e.g. a Company logo."},
		{"cellspacing", "numeric", "0,1,2,..", "Spacing between table cells"},
		{"cellpadding", "numeric", "0,1,2,..", "Padding of table cells"},
		{"tableheadingcolor", "#RRGGBB string", "6 digit hex", "Color of table heading"},
		{"documenttitle", "String", "any", "The title showing in the browser caption"},
		{"pagetitle", "String", "any", "The Title writeTitle() writes"},
		{"allowscript", "String", "true/false", "include javaScript creation date by default"},
		{"border", "numeric", "width ", "The border width of tables."},
		{"filename", "String", "valid file name", "The file to create (usually ending with .html"},
		{"textcolor", "#RRGGBB string", "6 digit hex", "Color of ordinary text (defaults to black)"},
		{"bgcolor", "#RRGGBB string", "6 digit hex", "Color of text background (defaults to white)"},
		{"linkcolor", "#RRGGBB string", "6 digit hex", "Color of links (browser defaults)"},
		{"vlinkcolor", "#RRGGBB string", "6 digit hex", "Color of vlinks (browser defaults)"},
		{"alinkcolor", "#RRGGBB string", "6 digit hex", "Color of vlinks (browser defaults)"},
		{"background", "String", "jpeg or gif file", "Background image default to none"}
	};

	private PrintWriter writer = null;
	private Properties metaInformation = null;
	private Properties properties = null;
	private String cellWidth = null;

	/**
	 * Create new HTML Page Writer.
	 */
	public CSysHtmlPageWriter() {
		metaInformation = new Properties();
		properties = new Properties();
		// The generator meta entry is set in the constructor, so every page gets it unless it is
		// overwritten later.
		setMetaInformation("generator", getComponentName() + " " + getComponentVersion());
		setProperty("charset", "windows-1252");
		setProperty(
			"footnote",
			"Version "
				+ getComponentVersion()
				+ " Copyright (c) "
				+ "<ADDRESS><A HREF=\"http://www.example-vendor.example/\">Example Vendor Corp</A>, "
				+ "Sample Street 1, 00000 Sampletown.</ADDRESS> All Rights Reserved. "
				+ "<A HREF=\"mailto:support@example-vendor.example\">Submit a bug or feature</A>");
		setProperty("headnote", "");
		setProperty("cellspacing", "1");
		setProperty("cellpadding", "4");
		setProperty("textcolor", "#000000");
		setProperty("bgcolor", "#FFFFFF");
		setProperty("tableheadingcolor", "#00ffff");
		setProperty("documenttitle", "untitled");
		setProperty("pagetitle", "pagetitle");
	}

	/**
	 * create a body info string according to meta tags (e.g. textcolor).
	 * @return String body info string.
	 */
	protected String getBodyInfo() {
		StringBuffer info = new StringBuffer("<body ");
		// The textcolor and bgcolor checks always pass unless they are cleared, because the
		// constructor sets both.
		if (getProperty("textcolor") != null) {
			info.append("text=\"" + getProperty("textcolor") + "\" ");
		}
		if (getProperty("bgcolor") != null) {
			info.append("bgcolor=\"" + getProperty("bgcolor") + "\" ");
		}
		if (getProperty("linkcolor") != null) {
			info.append("link=\"" + getProperty("linkcolor") + "\" ");
		}
		if (getProperty("vlinkcolor") != null) {
			info.append("vlink=\"" + getProperty("vlinkcolor") + "\" ");
		}
		if (getProperty("alinkcolor") != null) {
			info.append("alink=\"" + getProperty("alinkcolor") + "\" ");
		}
		if (getProperty("background") != null) {
			info.append("background=\"" + getProperty("background") + "\" ");
		}
		info.append(">");
		return (info.toString());
	}

	/**
	 * Return component name.
	 * @return String See ISysComponent.
	 */
	public String getComponentName() {
		return ("CSysHtmlPageWriter");
	}

	/**
	 * Return component type.
	 * @return String See ISysComponent.
	 */
	public String getComponentType() {
		return ("htmlWriter");
	}

	/**
	 * Return component version.
	 * @return String See ISysComponent.
	 */
	public String getComponentVersion() {
		return ("2.0.0");
	}

	/**
	 * Get Component Property Definitions.
	 * @return String[][] See ISysComponent.
	 */
	public String[][] getPropertyInfo() {
		return (propertyInfo);
	}

	/**
	 * Set property value.
	 * @param name property name
	 * @param value property value
	 */
	public void setProperty(String name, String value) {
		properties.setProperty(name, value);
		return;
	}

	/**
	 * get property value.
	 * @param name property name
	 * @return String property value
	 */
	public String getProperty(String name) {
		return (properties.getProperty(name));
	}

	/**
	 * set page foot note (end of page text).
	 * @param note page footer
	 */
	public void setFootNote(String note) {
		setProperty("footnote", note);
		return;
	}

	/**
	 * set page head note (start of page text).
	 * @param note page header
	 */
	public void setHeadNote(String note) {
		setProperty("headnote", note);
		return;
	}

	/**
	 * Start HTML file with an output stream.
	 * @param dataOutput output stream
	 */
	public void startFile(OutputStream dataOutput) {
		// Auto-flush is off, so output appears only on endFile or when the buffer flushes.
		writer = new PrintWriter(dataOutput);
		return;
	}

	/**
	 * Start HTML file with PrintWriter.
	 */
	public void startFile(PrintWriter anotherWriter) {
		writer = anotherWriter;
		return;
	}

	/**
	 * Start HTML file.
	 * @param fileName file to write
	 * @exception FileNotFoundException File cannot be opened.
	 */
	public void startFile(String fileName) throws FileNotFoundException {
		// The second argument false truncates an existing file rather than appending to it.
		writer = new PrintWriter(new FileOutputStream(fileName, false), false);
		return;
	}

	/**
	 * Start HTML file as defined by property.
	 * @exception FileNotFoundException File cannot be opened.
	 */
	public void startFile() throws FileNotFoundException {
		// If filename is unset, startFile is called with null.
		startFile(getProperty("filename"));
		return;
	}

	/**
	 * Stop HTML file.
	 */
	public void endFile() {
		// Every write method uses writer, so one of the startFile overloads must be called first.
		// After endFile writer is null and writes fail until startFile is called again.
		writer.flush();
		writer.close();
		writer = null;
		return;
	}

	/**
	 * set metainformation (this is not content shown).
	 * @param name the attribute of META NAME.<br>Standard attributes are
	 * <UL>
	 * <LI><B>generator</B> the program creating this page.</LI>
	 * <LI><B>keywords</B> search keywords for HTML indexing</LI>
	 * </UL>
	 * @param contents the attribute of META CONTENT.
	 */
	public void setMetaInformation(String name, String contents) {
		metaInformation.put(name, contents);
		return;
	}

	/**
	 * write all meta tags.
	 */
	private void writeMetaTags() {
		Enumeration metaNames = null;
		String tag = new String();
		String tagName;

		// Content-Type is written first, with the charset property, and is followed by the meta
		// entries in Properties enumeration order, which is unspecified.
		writeln("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=" + getProperty("charset") + "\">");
		metaNames = metaInformation.propertyNames();
		while (metaNames.hasMoreElements()) {
			tagName = (String) metaNames.nextElement();
			tag = "<META NAME=\"" + tagName + "\" CONTENT=\"" + metaInformation.getProperty(tagName) + "\">";
			writeln(tag);
		}
		return;
	}

	/**
	 * Start HTML document.
	 * @param documentTitle Title showing up in Browser caption.
	 */
	public void startDocument(String documentTitle) {
		writeln("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">");
		// The TITLE is written unescaped. The meta tags follow it inside the HEAD.
		writeln("<HTML><HEAD><TITLE>" + documentTitle + "</TITLE>");
		writeMetaTags();
		writeln("</HEAD>");
		writeln(getBodyInfo());
		return;
	}

	/**
	 * Start HTML document using default title.
	 */
	public void startDocument() {
		startDocument(getProperty("documenttitle"));
		return;
	}

	/**
	 * Write page Title using H1.
	 * @param title Page title to write.
	 */
	public void writeTitle(String title) {
		writeHeader();
		writeln("<h1><P ALIGN=\"CENTER\">" + title + "</P></h1><P><HR></P>");
		return;
	}

	/**
	 * Write page Title using H1 (title from the pagetitle property).
	 */
	public void writeTitle() {
		writeTitle(getProperty("pagetitle"));
		return;
	}

	/**
	 * End HTML document.
	 */
	public void endDocument() {
		writeFooter();
		// The script is added whenever allowscript has a value other than "false".
		if (null != getProperty("allowscript") && !"false".equalsIgnoreCase(getProperty("allowscript"))) {
			writeln("</FONT><P><DIV ALIGN=RIGHT><I><FONT SIZE=2>Last modified: <script language=\"JavaScript\"><!--");
			writeln("	document.write(document.lastModified)");
			writeln("  // --></script></DIV></I></FONT>");
		}
		writeln("</BODY></HTML>");
		return;
	}

	/**
	 * Write page header.
	 */
	public void writeHeader() {
		writeln("<DIV ALIGN=CENTER><I><FONT SIZE=1> " + getProperty("headnote"));
		writeln("</DIV></I></FONT>");
		return;
	}

	/**
	 * Write page footer.
	 */
	public void writeFooter() {
		writeln("<HR><P ALIGN=CENTER>");
		writeln("<P><CENTER>" + getProperty("footnote"));
		return;
	}

	/**
	 * Write an HTML line.
	 * @param line line text.
	 */
	public void writeln(String line) {
		writer.println(line);
		return;
	}

	/**
	 * Write an HTML list.
	 * @param list array of strings.
	 */
	public void writeList(String[] list) {
		writeln("<UL>");
		for (int i = 0, j = list.length; i < j; i++) {
			writeln(" <LI>" + list[i] + "</LI>");
		}
		writeln("</UL>");
		return;
	}

	/**
	 * Write an HTML table from a result set.
	 * @param results result set.
	 * @exception SQLException if the result set cannot be read; a table already started is
	 * ended first.
	 */
	public void writeTable(ResultSet results) throws SQLException {
		int numColumns, i;
		ResultSetMetaData meta = null;
		String columnNames[];
		boolean tableStarted = false;

		try {
			meta = results.getMetaData();
			numColumns = meta.getColumnCount();
			columnNames = new String[numColumns];
			// JDBC columns are 1-based and the array is 0-based. The increment inside
			// getColumnLabel(i++) advances i only after the slot columnNames[i - 1] has been
			// chosen.
			for (i = 1; i <= numColumns; columnNames[i - 1] = escapeHtml(meta.getColumnLabel(i++)))
				;
			startTable(columnNames);
			tableStarted = true;
			while (results.next()) {
				String thisRow[] = new String[numColumns];
				writeRowStart();
				// writeCell runs after each cell has been filled in, as the for-loop update step.
				// SQL NULL is written as an empty cell.
				for (i = 0; i < numColumns; writeCell(thisRow[i++])) {
					thisRow[i] = results.getString(i + 1);
					if (thisRow[i] == null)
						thisRow[i] = "";
				}
				writeRowEnd();
			}
			writeTableEnd();
		} catch (Exception error) {
			error.printStackTrace(System.err);
			// A table already started is ended, so the page stays well formed.
			if (tableStarted)
				writeTableEnd();
			throw error;
		}
		return;
	}

	/**
	 * Write an HTML table from a Table Model.
	 * @param aTable the table model containing the data to write.
	 */
	public void writeTable(ISysTableModel aTable) {
		int i, j, numColumns, numRows;

		numColumns = aTable.getColumnCount();
		numRows = aTable.getRowCount();
		// An empty model writes nothing at all, not even headings, whereas the ResultSet version
		// always writes headings.
		if (numRows == 0 || numColumns == 0) {
			return;
		}
		String columnNames[] = new String[numColumns];
		for (i = 0; i < numColumns; columnNames[i] = escapeHtml(aTable.getColumnName(i++)))
			;
		startTable(columnNames);
		for (i = 0; i < numRows; i++) {
			writeRowStart();
			for (j = 0; j < numColumns; j++) {
				try {
					// Concatenating with "" turns a null value into the text "null". A failing
					// getValueAt produces an empty cell, so the row keeps its column count.
					writeCell("" + aTable.getValueAt(i, j));
				} catch (Exception error) {
					writeCell("");
				}
			}
			writeRowEnd();
		}
		writeTableEnd();
		return;
	}

	/**
	 * Start an HTML table.
	 * @param columnNames the descriptions of table columns.
	 */
	protected void startTable(String columnNames[]) {
		if (columnNames == null) {
			throw new IllegalArgumentException("Table is undefined (no headings)");
		}
		// The check guards the division below against a zero column count.
		if (columnNames.length <= 0) {
			throw new IllegalArgumentException("Table has no columns");
		}
		// Integer division, so the percentages can fall short of 100%. For example, with 3 columns
		// each cell gets WIDTH="33%", 99% in total. This also stores the width that writeCell
		// later uses for data cells, so startTable must run before any writeCell.
		cellWidth = "WIDTH=\"" + 100 / columnNames.length + "%\"";
		// The border default is never set, so unless a caller sets it, this writes BORDER=null.
		writeln(
			"<TABLE BORDER="
				+ getProperty("border")
				+ " CELLSPACING="
				+ getProperty("cellspacing")
				+ " CELLPADDING="
				+ getProperty("cellpadding")
				+ " WIDTH=\"100%\">");
		writeRowStart();
		for (int i = 0; i < columnNames.length; i++) {
			writer.print("	<TD " + cellWidth + " ");
			if (getProperty("tableheadingcolor") != null) {
				writer.print("BGCOLOR=\"" + getProperty("tableheadingcolor") + "\"");
			}
			writer.println("><P>" + columnNames[i] + "</TD>");
		}
		writeRowEnd();
		return;
	}

	/**
	 * Write HTML row.
	 */
	private void writeRowStart() {
		writeln("<TR>");
		return;
	}

	/**
	 * Write HTML table cell.
	 * @param text cell contents.
	 */
	private void writeCell(String text) {
		// Cell text is escaped here, while column names are escaped before startTable. Each string
		// is therefore escaped exactly once.
		writeln("	<TD " + cellWidth + "><P>" + escapeHtml(text) + "</TD>");
		return;
	}

	/**
	 * Encode HTML special characters of a text.
	 * @param text plain text.
	 * @return String encoded text.
	 */
	private static String escapeHtml(String text) {
		// Passing null through unchanged lets getColumnLabel results stay null instead of failing.
		// Such a heading then prints as "null".
		if (text == null) {
			return null;
		}
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * End HTML row.
	 */
	private void writeRowEnd() {
		writeln("</TR>");
		return;
	}

	/**
	 * End HTML table.
	 */
	private void writeTableEnd() {
		writeln("</TABLE>");
		return;
	}
}
