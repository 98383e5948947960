package de.fenbelio.interfaces.logger;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.config.ISysConfigItem;

/**
 * A logger gets logging objects, checks their necessity and competence, formats the
 * data and writes it into the desired log file, which has been built with a writer.
 *
 */
public interface ISysLogger extends ISysLog, ISysComponent
{
	/**
	 * Sets properties for the logging and creates the special log checker,
	 * formatter and writer.
	 *
	 * @param a_ps_params If this is 'null', the logger uses default settings.
	 *        These settings can be overwritten by this parameter.
	 */
	void init(ISysConfigItem a_ps_params)
            throws ASysException;
	/**
	 * Returns instance of the used log checker component.
	 * The caller who has no class type interface is not able to print messages.
	 */
	ISysLogChecker getLogChecker();

	/**
	 * Returns instance of the used log formatter component.
	 * The caller who has no class type interface is not able to print messages.
	 */
	ISysLogFormatter getLogFormatter();

	/**
	 * Returns instance of the used log writer component.
	 * The caller who has no class type interface is not able to print messages.
	 */
	ISysLogWriter getLogWriter();

    
    /**
     * Closes the logging.
     */
    void close();
}
