package de.fenbelio.components.logger.writer;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.logger.ISysLogWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * Base implementation of a log writer. Implements the mandatory methods
 * <code>getComponentType()</code>, <code>setProperty()</code>,
 * <code>getProperty()</code>, <code>getPropertyInfo()</code> and
 * <code>close()</code>, so the subclasses are only required to implement
 * :
 * <ul>
 * <li>{@link #init(ISysConfigItem) init()}</li>
 * <li>{@link #writeLog(String) writeLog()}</li>
 * <li>{@link #getComponentName() getComponentName()}</li>
 * <li>{@link #getComponentVersion() getComponentVersion()}</li>
 * </ul>
 */
public abstract class ASysLogWriter implements ISysLogWriter {

	/**
	 * Used by subclasses as the output stream when writing on files.
	 */
	protected Writer writer;

	public ASysLogWriter() {
		super();
	}

	/**
	 * Returns the component type, which is 'logger' for all writers.
	 * @return Always return 'logger'.
	 */
	public String getComponentType() {
		return "logger";
	}

	/**
	 * Setting a property is currently not supported for writers.
	 * @param key ignored.
	 * @param value ignored.
	 * @see de.fenbelio.interfaces.ISysAdminCapable#setProperty(java.lang.String,
	 *      java.lang.String)
	 */
	public void setProperty(String key, String value) throws ASysException {
		/* not supported */
    }

	/**
	 * Returning a property is currently not supported for writers.
	 * @see de.fenbelio.interfaces.ISysAdminCapable#getProperty(java.lang.String)
	 */
	public String getProperty(String key) {
		return null;
    }

	/**
	 * Returning an array of properties is currently not supported for writers.
	 * 
	 * @return <code>null</code> this method is not supported for writers.
	 * @see de.fenbelio.interfaces.ISysAdminCapable#getPropertyInfo()
	 */
	public String[][] getPropertyInfo() {
		return null;
    }

	/**
	 * Shuts down the logger and closes all alive output streams.
	 * 
	 * @see ISysLogWriter#close()
	 */
	public void close() {
		closeWriter();
	}

	/**
	 * Flush and close the base file writer.
	 */
	protected void closeWriter() {
		// writer is set to null in finally even when flush or close fails, so closeWriter can be
		// called repeatedly and writerIsOpen becomes false.
		if (writer != null) {
			try {
				writer.flush();
				writer.close();
			} catch (IOException ee) {
				// no more informations can be done for this case
			} finally {
				writer = null;
			}
		}
	}

	/**
	 * Returns whether the message writer is open.
	 * 
	 * @return <code>true</code> if open, otherwise <code>false</code>
	 */
	public boolean writerIsOpen() {
		// Open means only that the reference is set; a failed stream is not detected here.
		return (writer != null) ? true : false;
    }
}
