package de.fenbelio.interfaces.logger;

import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.config.ISysConfigManager;

import java.util.Enumeration;

/**
 * Manages named loggers and is itself an ISysLog, so callers can log through the manager by logger
 * name.
 */
public interface ISysLoggerManager extends ISysLog
{
	/**
	 * Creates internal lists. Any later calls of the 'add' methods
	 * have no effect on the lists and loggers.
	 * Sets the reference to the config manager.
     * Creates a standard logger, configuration item is set to 'null'.
	 * Calls 'init(null)' with a new logger instance, if no such is available.
	 *
	 * @param pcl_configManager Not 'null'.
	 * @param pc_name logger name of manager.
	 * @throws IllegalArgumentException If a param isn't valid.
	 */
	void init(ISysConfigManager pcl_configManager, String pc_name)
            throws CSysLoggerException, CSysConfigException;

	/**
	 * Creates a a new logger with the config item and calls the 'add'
	 * method with this logger and its name.
	 *
	 * If a logger with the same name already exists in the list,
	 * an exception will be thrown.
	 *
	 * Calls the method 'ISysLogger.init(pcl_item)' with the config item.
	 *
	 * @param pcl_item Not 'null'.
	 *
	 * @throws CSysLoggerException
	 * @throws CSysConfigException
	 */
	void add(ISysConfigItem pcl_item)
            throws CSysLoggerException, CSysConfigException;

	/**
	 * Not 'null'. A logger has to be unique in the list. If a logger
	 * with same name already exists, then the logger will be overwritten.
	 */
	void add(ISysLogger a_cl_logger, String a_c_name);

	/**
	 * Removes all loggers held by the manager.
	 */
	void clear();

	/**
	 * Returns the logger with the passed in name.
	 *
	 * @param a_c_logger If not in list, an exception will be thrown.
	 * @return Not 'null'.
	 */
	ISysLogger get(String a_c_logger)
            throws CSysLoggerException;

	/**
	 * The returned enumeration contains entries of type Map.Entry with
	 * the logger name as key and ISysLogger as value.
	 */
	Enumeration loggers();

	/**
	 * Removes the logger from the list. If logger wasn't in list nothing
	 * happens.
	 *
	 * @return The removed logger or 'null' if there was no such logger.
	 */
	ISysLogger remove(String a_c_logger);

	/**
	 * If 'false' then a configured global checker can not be used.
	 * Correspondingly, the method 'getGlobalChecker()' returns 'null' here.
	 */
	boolean checkerIsSet();

	/**
	 * Determines if a globally configured checker will be used.
	 * If 'a_b_enabled' is 'true', there is no effect on the usability
	 * of a held checker.
	 *
	 * But if 'a_b_enabled' is 'false', a held checker can not be used
	 * (and the checker methods throw Exceptions). However the method 'checkerIsSet()'
	 * returns 'true' if there has been a checker held and is not deleted.
	 *
	 * @param a_b_enabled Enable or available.
	 */
	void setGlobalCheckerEnabled(boolean a_b_enabled);

	/**
	 * Sets a log checker for all loggers. Could be used by other managers.
	 * Is only used, if enabled from calling 'setGlobalCheckerEnabled(true)'.
     * This checker will be given to all loggers, except a logger already
     * has its own log checker.
	 *
	 * @throws IllegalArgumentException If the reference is 'null'.
	 */
	void setGlobalChecker(ISysLogChecker pcl_checker);

	/**
	 * Returns the formerly set global checker.
	 *
	 * @throws IllegalStateException If no such checker is set which can be used.
	 */
	ISysLogChecker getGlobalChecker();

	/**
	 * If 'false' then a configured global formatter can not be used.
	 * Correspondingly, the method 'getGlobalFormatter()' returns 'null' here.
	 */
	boolean formatterIsSet();
	/**
	 * Determines if a globally configured formatter will be used.
	 * If 'a_b_enabled' is 'true', there is no effect on the usability
	 * of a held formatter.
	 *
	 * But if 'a_b_enabled' is 'false', a held formatter can not be used
	 * (and the formatter methods throw Exceptions). However the method
	 * 'formatterIsSet()' returns 'true' if there has been a formatter held
	 * and isn't deleted.
	 *
	 * @param a_b_enabled Enable or available.
	 */
	void setGlobalFormatterEnabled(boolean a_b_enabled);
	/**
	 * Sets a formatter for all loggers. Could be used by other managers.
	 * Is only used, if enabled from calling 'setGlobalFormatterEnabled(true)'.
     * This formatter will be given to all loggers, except a logger already
     * has its own formatter.
	 */
	void setGlobalFormatter(ISysLogFormatter pcl_formatter);
	/**
	 * Returns the formerly set global formatter.
	 *
	 * @throws IllegalStateException If no such formatter is set.
	 */
	ISysLogFormatter getGlobalFormatter();

}
