package de.fenbelio.components.logger.writer.screen;

import de.fenbelio.common.logger.CSysLog;
import de.fenbelio.components.logger.writer.ASysLogWriter;
import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.CSysLoggerException;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * <code>CSysScreenWriter</code> represents the most simple log-writer, and just
 * prints all log-information to <code>std.out</code>.
 * 
 * 
 */
public class CSysScreenWriter extends ASysLogWriter {

	protected static final String COMPONENT_NAME = "CSysScreenWriter";

	protected static final String COMPONENT_VERSION = "2.1.0";

	/**
	 * Creates a new instance of CSysScreenWriter by connecting it to
	 * <code>std.out</code>.
	 * 
	 */
	public CSysScreenWriter() {
		// The writer is created at construction, so init only reconnects after close has nulled
		// it.
		writer = new PrintWriter(System.out);
	}

	/**
	 * Connects the writer to System.out, if it is not connected.
	 * 
	 * @see ISysLogWriter#init(ISysConfigItem)
	 */
	public void init(ISysConfigItem config) throws ASysException {
		if (writer == null) {
			writer = new PrintWriter(System.out);
		}
	}

	/**
	 * Forwards log-messages to System.out.
	 * 
	 * @param message
	 *            Log message to be written
	 */
	public synchronized void writeLog(String message) {
		// After close the writer is null and messages are dropped until init reconnects it.
		if ((message == null) || (writer == null)) {
			return;
		}
		try {
			((PrintWriter) writer).println(message.toString());
			writer.flush();
		} catch (IOException e) {
			CSysLog.log(getComponentType(), e, CSysLog.ERROR);
		}
	}

	/**
	 * Connects the writer to System.out.
	 */
	protected void openWriter() {
		writer = new PrintWriter(System.out);
    }

	/**
	 * Closes the WriterObject.
	 */
	public synchronized void close() {
		if (writer != null) {
			try {
				// Only flush is called, never close, so System.out stays usable for others; the
				// reference is still nulled.
				writer.flush();
			} catch (IOException ee) {
				// This return sits before the finally, which still clears the writer.
				return;
			} finally {
				writer = null;
			}
		}
	}

	/**
	 * @see de.fenbelio.interfaces.ISysBasicStatus#getComponentName()
	 */
	public String getComponentName() {
		return COMPONENT_NAME;
	}

	/**
	 * @see de.fenbelio.interfaces.ISysBasicStatus#getComponentVersion()
	 */
	public String getComponentVersion() {
		return COMPONENT_VERSION;
	}

	/**
	 * Not supported for screen writer.
	 * 
	 * @param key
	 *            Ignored, writer does not support properties.
	 * @param value
	 *            Ignored, writer does not support properties.
	 * @throws CSysLoggerException
	 *             on any error
	 * @see de.fenbelio.interfaces.ISysAdminCapable#setProperty(java.lang.String,
	 *      java.lang.String)
	 */
	public void setProperty(String key, String value)
			throws CSysLoggerException {
		if (key == null) {
			return;
		}
	}

	/**
	 * Not supported for screen writer, returns always an empty string.
	 * 
	 * @param key
	 *            Ignored, writer does not support properties.
	 * @return an empty string, writer does not support properties.
	 * @see de.fenbelio.interfaces.ISysAdminCapable#getProperty(java.lang.String)
	 */
	public String getProperty(String key) {
		return "";
    }

	/**
	 * Returns always <code>null</code>, writer does not support properties.
	 * 
	 * @return this method is not supported.
	 * @see de.fenbelio.interfaces.ISysAdminCapable#getPropertyInfo()
	 */
	public String[][] getPropertyInfo() {
		return null;
    }

}
