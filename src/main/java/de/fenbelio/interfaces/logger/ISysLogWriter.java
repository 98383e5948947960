package de.fenbelio.interfaces.logger;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.config.ISysConfigItem;

/**
 * Logs a string into a log stream.
 *
 */
public interface ISysLogWriter extends ISysComponent
{
	/**
	 * Performs whatever necessary to initialize the writer.
	 *
	 * @param pcl_item 'null' if default settings shall be used.
	 */
	void init(ISysConfigItem pcl_item)
            throws ASysException;

	/**
	 * Logs an already formatted message.
	 *
	 * @param pc_message
	 */
	void writeLog(String pc_message);

	/**
	 * Requests a write of eventually formerly buffered messages and closes
	 * the logging.
	 */
	void close();
}
