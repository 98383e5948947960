package de.fenbelio.components.logger;

import de.fenbelio.common.logger.CSysLog;
import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.CSysLoggerException;
import de.fenbelio.interfaces.logger.ISysLogChecker;
import de.fenbelio.interfaces.logger.ISysLogFormatter;
import de.fenbelio.interfaces.logger.ISysLogWriter;

import java.util.Properties;

/**
 * <p>A logger for the logging facilities. The three subcomponent interfaces 
 * (formatter, checker and writer) can be set and configured independently. The configuration
 * for this logger component and its subcomponents has to be in the following format:
 * <pre>
 * config: <i>&lt;configuration of this logger&gt;</i>
 * 	Formatter: <i>&lt;configuration of the formatter&gt;</i>
 * 		class: <i>&lt;fully qualified classname of the formatter to be used&gt;</i>
 * 	Checker: <i>&lt;configuration of the checker&gt;</i>
 * 		class: <i>&lt;fully qualified classname of the checker to be used&gt;</i>
 * 	Writer: <i>&lt;configuration of the writer&gt;</i>
 * 		class: <i>&lt;fully qualified classname of the writer to be used&gt;</i>
 * </pre></p>
 */
public class CSysDefaultLogger extends ASysLogger {
	/**
	 * {@inheritDoc}
	 */
	public void init(ISysConfigItem itemConfig) throws ASysException {
		// Get configurations of sub components
		ISysConfigItem confFormatter = itemConfig.getItem("Formatter");
		// A missing Formatter, Checker or Writer section, or a missing class entry, throws
		// NullPointerException before any sub component is built.
		ISysConfigItem confChecker = itemConfig.getItem("Checker");
		ISysConfigItem confWriter = itemConfig.getItem("Writer");

		// Get classes from configuration
		String classFormatter = confFormatter.getItem("class").getValue("").toString();
		String classChecker = confChecker.getItem("class").getValue("").toString();
		String classWriter = confWriter.getItem("class").getValue("").toString();

		// Instantiate and init sub components
		try {
			// Components are built in the order formatter, checker, writer. If a later one fails,
			// the earlier ones stay assigned and the rest keep their previous values.
			logFormatter = (ISysLogFormatter) Class.forName(classFormatter).newInstance();
			logFormatter.init(confFormatter);

		} catch (Exception e) {
			CSysLog.log(getComponentType(), e);
			// Each failure is logged first and then rethrown with ERROR_LOGGER_LOAD_CLASS, so the
			// caller only gets the message.
			throw new CSysLoggerException(CSysLoggerException.ERROR_LOGGER_LOAD_CLASS, e.getMessage());
		}
		
		try {
			logChecker = (ISysLogChecker) Class.forName(classChecker).newInstance();
			logChecker.init(confChecker);

		} catch (Exception e) {
			CSysLog.log(getComponentType(), e);
			throw new CSysLoggerException(CSysLoggerException.ERROR_LOGGER_LOAD_CLASS, e.getMessage());
		}
		
		try {
			logWriter = (ISysLogWriter) Class.forName(classWriter).newInstance();
			logWriter.init(confWriter);

		} catch (Exception e) {
			CSysLog.log(getComponentType(), e);
			throw new CSysLoggerException(CSysLoggerException.ERROR_LOGGER_LOAD_CLASS, e.getMessage());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void log(String who, Object what, int level, Properties context) {
		// Logging needs all three sub components. A failure while checking, formatting or writing
		// is swallowed, so a log call never throws.
		if (logWriter != null && logChecker != null && logFormatter != null) {
			try {
				if (logChecker.checkLog(who, level, context)) {
					String formattedLog = logFormatter.formatLog(who, what, level, context);
					logWriter.writeLog(formattedLog);
				}
			} catch (Exception e) {
				// ignore
			}
		} else {
			// Circumvent recursive logging
			if (!"Can not log. Writer or checker or formatter is null.".equals(what)) {
				CSysLog.log(getComponentType(), "Can not log. Writer or checker or formatter is null.", level);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void close() {
		// Close writer
		if (logWriter != null) {
			// Only the writer is closed. The checker and formatter have no close step here.
			logWriter.close();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComponentName() {
		return "CSysDefaultLogger";
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComponentVersion() {
		return "1.0.0";
	}
}
