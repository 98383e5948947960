package de.fenbelio.interfaces.logger;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.util.Properties;

/**
 * Checks the log level of a message/parameter.
 *
 */
public interface ISysLogChecker extends ISysComponent
{

	/**
	 * Performs whatever necessary to initialize the checker.
	 *
	 * @param pcl_item 'null' if default settings shall be used.
	 */
	void init(ISysConfigItem pcl_item)
            throws ASysException;

	/**
	 * Checks, if log with the passed in log level and parameters is necessary.
	 *
	 * @param pc_logger "Logger" or "Receiver", and so on.
	 * @param pi_logLevel ISysLogConstants.ALWAYS etc.
	 * @param pcl_parameters Some parameters (not 'null') for eventually filter mechanisms.
	 * @return 'true' if message should be logged, 'false' otherwise.
	 */
	boolean checkLog(
            String pc_logger,
            int pi_logLevel,
            Properties pcl_parameters);
}
