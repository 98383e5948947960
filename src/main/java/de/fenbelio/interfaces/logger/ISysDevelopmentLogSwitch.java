package de.fenbelio.interfaces.logger;

/**
 * Global switch for logging.
 * If you want to avoid, that log statements are passed as messages into the
 * loggers, encapsulate your log statements with the following:
 * <pre>
 * if (ISysDevelopmentLogSwitch.DEV_LOG)
 * {
 *     // your log statements
 * }
 * </pre>
 */
public interface ISysDevelopmentLogSwitch
{
	/** Additional logging, before release should be tested with 'false'. */
	boolean DEV_LOG = false;
}
