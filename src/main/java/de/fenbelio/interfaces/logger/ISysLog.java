package de.fenbelio.interfaces.logger;

import java.util.Properties;

/**
 * Offers a method, to transmit objects to a logger.
 *
 */
public interface ISysLog
{
	/**
	 * Transmits a object to a logger.
	 *
	 * @param pc_object not 'null', the object to log.
	 * @param pc_logger 'null' if a default or no specified logger should be used,
	 *                  e. g. "Receiver".
	 * @param pi_logLevel ISysLogConstants.ALWAYS etc.
	 * @param ps_parameters may be 'null', logMethods, exceptions and so on i. e.
	 */
	void log(
            String pc_logger,
            Object pc_object,
            int pi_logLevel,
            Properties ps_parameters);
}
