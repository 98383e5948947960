package de.fenbelio.common.io.reader;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Strips comments from a character stream, one line at a time. Each start marker maps to the stop
 * marker that ends its comment, and comment text never reaches the output.
 */
public class CSysCommentReader {
	/**
	 * maps comment start markers to comment stop markers
	 */
	private Properties markers=new Properties();
	
	/**
	 * reader to include for comment removal
	 */
	private Reader reader=null;

	/**
	 * cached system dependend line separator
	 */
	private String lineSeparator=System.getProperties().getProperty("line.separator");
	
	/**
	 * The reader is used as given and is closed only by close().
	 */
	public CSysCommentReader(Reader reader) throws IOException {
		this.reader=reader;		
	}
	
	/**
	 * constructor to initiate Class with dedicated InputStream
	 * 
	 * @param stream
	 */
	public CSysCommentReader(InputStream stream) throws IOException {
		// The stream is decoded with the platform default charset.
		this(new BufferedReader(new InputStreamReader(stream)));
	}
	
	/**
	 * constructor to initiate Class with dedicated File
	 * 
	 * @param filename
	 */
	public CSysCommentReader(String filename) throws IOException {
		this(new FileInputStream(filename));		
	}

	/**
	 * add usual comment markers delimiting a comment group <i>start</i> and
	 * <i>stop</i> which do not add any data to read but will be treated as
	 * comment group and not introduced to the output
	 * @param start Comment start marker
	 * @param stop Comment stop marker
	 */
	public void addRangeCommentMarker(String start, String stop) {
		markers.put(start, stop);
	}

	/**
	 * shortcut to add a 'from here until end of line' comment marker pair.
	 * @param start
	 */
	public void addEndLineCommentMarker(String start) {
		// The stop marker is the line separator, so this kind of comment also consumes the end of
		// its line.
		addRangeCommentMarker(start,lineSeparator);		
	}

	/**
	 * Calculates, whether a StringBuffer does end with a specific string
	 * 
	 * @param s
	 * @param s2
	 * @return true, if the StringBuffer does end with this certain String, otherwise false
	 */
	private boolean endsWith(StringBuffer s, String s2) {
		int l=s2.length();
		if (s.length()<l) {
			return false;
		} else {
			return s2.equals(s.substring(s.length()-l));
		}
	}

	/**
	 * spool forward to the next occurence of a certain set of characters in the
	 * reader stream. This method does not introduce spooled characters to the
	 * output.
	 * 
	 * @param marker
	 * @throws IOException
	 */
	public void spoolToNextOccurence(String marker) throws IOException {
		// The marker itself is consumed. At end of stream this returns quietly, so a comment with
		// no stop marker swallows the rest of the input.
		StringBuffer s=new StringBuffer();
		int k;
		do {
			k=reader.read();
			if (k==-1) {
				return;
			} else {
				s.append((char)k);
			}
		} while (!endsWith(s,marker));
	}

	/**
	 * reads the next line with comments removed
	 * 
	 * @return the line read or null at end of stream
	 * @throws IOException
	 * @see java.io.BufferedReader#readLine()
	 */
	public String readLine() throws IOException {
		int k;
		StringBuffer s=new StringBuffer();
		String l="";
		outer:
		while (true) {
			k=reader.read();
			if (k==-1) {
				// At end of stream the partial line is returned without a separator; a stream
				// with nothing left gives null.
				if (s.length()==0) {
					return null;
				}
				break outer;
			}
			s.append((char)k);
			// Markers are tested after every character. Properties gives no fixed order, so when
			// two markers match at the same position either one may win.
			Enumeration e=markers.propertyNames();
			while (e.hasMoreElements()) {
				l=(String)e.nextElement();
				if (endsWith(s,l)) {
					s.setLength(s.length()-l.length());
					// The returned line ends where the comment began, and reading resumes after
					// the stop marker.
					spoolToNextOccurence(markers.getProperty(l));
					break outer;
				}
			}
			// A two-character separator such as CR LF matches only once both characters have been
			// read.
			if (endsWith(s,lineSeparator)) {
				s.setLength(s.length()-lineSeparator.length());
				break;
			}
		}		

		return s.toString();
	}

	/**
	 * closes the reader, and with it a file this reader opened
	 * 
	 * @throws IOException
	 */
	public void close() throws IOException {
		reader.close();
	}
}
