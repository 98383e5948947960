package de.fenbelio.common.html;

import de.fenbelio.common.util.CSysStringTool;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The HTML Converter.
 * CSysHtmlConverter is a tool to write and append files using HTML pages in
 * which HTML snippets are marked with <kernel></kernel> tags. <br>This makes
 * most sense for HTML templates.
 */

public class CSysHtmlConverter extends CSysHtmlPageWriter {

	/**
	 * Create a new HTML file based on a template using substitution.
	 * @param templateName name of template file
	 * @param parameter substitutions (property name is replaced by property value)
	 * @exception FileNotFoundException if templateName does not exist
	 * @exception IOException if file cannot be read
	 */
	public void createFromTemplate(String templateName, Properties parameter)
		throws FileNotFoundException, IOException {
		BufferedReader reader = null;
		String line = null;
		String key;
		Enumeration names = null;

		/* Open File */
		FileInputStream input = new FileInputStream(templateName);
		reader = new BufferedReader(new InputStreamReader(input));
		// The reader is closed however the reading ends.
		try {
			// Every property key is replaced on every line in enumeration order. If one replacement
			// value contains another key, whether that key is substituted too depends on that order.
			while ((line = reader.readLine()) != null) {
				/* substitute parameters */
				names = parameter.propertyNames();
				while (names.hasMoreElements()) {
					key = (String) names.nextElement();
					// Keys are matched as plain text with no delimiters, so a key that is a prefix of
					// another key can corrupt the longer placeholder.
					line = CSysStringTool.replaceAll(line, key, parameter.getProperty(key));
				}
				writeln(line);
			}
		} finally {
			reader.close();
		}
		return;
	}

	/**
	 * Place a start kernel string into current file.
	 */
	public void startKernel() {
		writeln("<P><kernel></P>");
	}

	/**
	 * Place a end kernel string into current file.
	 */
	public void endKernel() {
		writeln("<P></kernel></P>");
	}

	/**
	 * copy the kernel (the lines between the kernel tags) from the specified
	 * file into the current output.
	 * @param fileName file name to read.
	 * @exception FileNotFoundException file does not exist.
	 * @exception IOException file cannot be read.
	 */
	public void stripFile(String fileName) throws IOException, FileNotFoundException {
		FileInputStream fileInput = null;
		BufferedReader reader = null;
		String line = null;

		line = new String();
		fileInput = new FileInputStream(fileName);
		reader = new BufferedReader(new InputStreamReader(fileInput));
		// The streams are closed however the reading ends.
		try {
			// Skip everything up to and including the start marker. The markers must match whole
			// lines exactly as startKernel and endKernel write them, so surrounding whitespace or
			// different case means no match. Without a start marker the loop reads to the end and
			// nothing is written.
			while (line != null && !line.equals("<P><kernel></P>")) {
				line = reader.readLine();
			}
			// Copy lines until the end marker, which itself is not written. If the end marker is
			// missing, everything to the end of the file is copied.
			while (line != null && !line.equals("<P></kernel></P>")) {
				line = reader.readLine();
				if (line == null)
					break;
				if (!line.equals("<P></kernel></P>")) {
					writeln(line);
				}
			}
		} finally {
			// Closing the reader closes fileInput under it.
			reader.close();
		}
	}

}
