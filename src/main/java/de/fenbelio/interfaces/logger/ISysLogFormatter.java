package de.fenbelio.interfaces.logger;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.util.Properties;

/**
 * Offers methods to format objects, which has to be logged into strings.
 *
 */
public interface ISysLogFormatter extends ISysComponent
{
    /**
     * Pattern in java.text.SimpleDateFormat syntax: two-digit year, millisecond precision, e.g.
     * "05-03-24 14:07:09.123".
     */
    public static final String DEFAULT_DATE_FORMAT = "dd-MM-yy HH:mm:ss.SSS";
    
	/**
	 * Performs whatever necessary to initialize the formatter.
	 *
	 * @param pcl_item 'null' if default settings shall be used.
	 */
	void init(ISysConfigItem pcl_item)
            throws ASysException;

	/**
	 * Formats the passed in log information into a string.
	 *
	 * @param pc_logger "Logger", "Receiver" and so on.
	 * @param pc_object 'null' if message only informs about a situation.
	 * @param pi_logLevel ISysLogConstants.ALWAYS e. g.
	 * @param pcl_parameters Some parameters (not 'null').
	 * @return 'null' only in case of errors.
	 */
	String formatLog(
            String pc_logger,
            Object pc_object,
            int pi_logLevel,
            Properties pcl_parameters);
}
