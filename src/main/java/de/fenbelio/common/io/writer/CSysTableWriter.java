package de.fenbelio.common.io.writer;

import de.fenbelio.interfaces.table.ISysTableModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * This class copies data from an <code>ISysTableModel</code> to a
 * PrintWriter, one line per row.
 */
public class CSysTableWriter implements Runnable {
	/**
	 * The Model containing the data.
	 */
	private ISysTableModel model=null;
	
	/**
	 * the data sink
	 */
	private PrintWriter writer=null;
	
	/**
	 * common separator to use between columns, written as plain string.
	 */
	private String separator=null;
	
	/**
	 * Constructor taking all parameters needed by default
	 * 
	 * @param model
	 *                   the source of the data
	 * @param writer
	 *                   the writer to store the data
	 * @param separator
	 *                   the separator between columns
	 */
	public CSysTableWriter(ISysTableModel model,PrintWriter writer,String separator) {
		this.model=model;
		this.writer=writer;
		this.separator=separator;
	}
		
	/**
	 * alternative constructor
	 * @param model
	 * @param filename
	 * @param separator
	 * @throws IOException
	 */
	public CSysTableWriter(ISysTableModel model,String filename,String separator) throws IOException {
		this.model=model;
		this.separator=separator;
		// Truncates an existing file, and the writer flushes on every println.
		this.writer=new PrintWriter(new FileOutputStream(filename,false),true);
	}
	
	/**
	 * run method to write data to writer
	 */
	public void run() {
		// Writes a header line of column names, then one line per row. The writer is closed at the
		// end, including one passed to the constructor, so run works only once per instance.
		int cols=model.getColumnCount();
		int rows=model.getRowCount();
		// With no columns nothing is written and the writer stays open.
		if (cols==0) {
			return;
		}
	
		writer.print(model.getColumnName(0));
		for (int c=1; c<cols; c++) {
			// The separator is not escaped inside names or values.
			writer.print(separator+model.getColumnName(c));
		}
		writer.println("");
	
		for (int r=0; r<rows; r++) {
			writer.print(model.getValueAt(r,0));
			for (int c=1; c<cols; c++) {
				writer.print(separator+model.getValueAt(r,c));
			}
			writer.println("");
		}
		writer.flush();
		writer.close();
	}
}
