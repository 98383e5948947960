package de.fenbelio.interfaces.logger;

import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;

/**
 * Helper class to create logger instances.
 *
 */
public class FSysLogger
{
	/**
	 * Only static factory methods are offered, so no instance is ever needed.
	 */
	private FSysLogger()
	{
		// private, don't create this class
	}

	/**
	 * Creates a new instance of the logger manager class named in the given
	 * configuration item. The manager is not initialized.
	 *
	 * @param pcl_item Not 'null'.
	 */
	public static ISysLoggerManager createLoggerManager(ISysConfigItem pcl_item)
            throws CSysLoggerException, CSysConfigException
	{
		String x_class;
		// A missing "class" value becomes the empty string, which Class.forName cannot load, so it
		// ends in ERROR_LOGGER_LOAD_CLASS.
		x_class = pcl_item.getItem("class")
                .getValue("").toString();
		//load and create instance
		try
		{
			// Needs a public no-argument constructor; a class that does not implement
			// ISysLoggerManager fails the cast and is reported the same way.
			return (ISysLoggerManager) Class.forName(x_class).newInstance();
		}
		catch (Throwable pcl_cause)
		{
			CSysLoggerException pcl_exc =
                new CSysLoggerException(
                    CSysLoggerException.ERROR_LOGGER_LOAD_CLASS,
                    pcl_cause.getMessage());
			// The original throwable stays reachable as the cause, because only its message is
			// copied into the new exception.
			pcl_exc.initCause(pcl_cause);
			throw pcl_exc;
		}
	}

	/**
	 * Creates a new instance of a ISysLogger with the given configuration item
	 * and initializes it with this item.
	 *
	 * @param pcl_item Not 'null'.
	 */
	public static ISysLogger createLogger(ISysConfigItem pcl_item)
            throws CSysLoggerException, CSysConfigException
	{
		// Reads the implementation class from the same item that later initializes the logger.
		String x_class =
            pcl_item.getItem("class")
                .getValue("").toString();
		//load and create instance
		try
		{
			ISysLogger pcl_logger = (ISysLogger) Class.forName(x_class).newInstance();
			// A logger is returned only after init succeeded; a failing init means the caller
			// never gets the instance.
			pcl_logger.init(pcl_item);
            
            // The catch blocks below pass logger and config exceptions on untouched, so their own
            // error codes survive; every other throwable is wrapped as ERROR_LOGGER_LOAD_CLASS.
            return pcl_logger;
		}
        catch (CSysLoggerException pcl_ex)
        {
            // handle these exceptions separately
            throw pcl_ex;
        }
        catch (CSysConfigException pcl_ex)
        {
            // handle these exceptions separately
            throw pcl_ex;
        }
		catch (Throwable pcl_cause)
		{
			// Also covers runtime errors thrown from init, not only class loading problems.
			CSysLoggerException pcl_exc =
                new CSysLoggerException(
                    CSysLoggerException.ERROR_LOGGER_LOAD_CLASS,
                    pcl_cause.getMessage());
			pcl_exc.initCause(pcl_cause);
			throw pcl_exc;
		}
	}

}
