package de.fenbelio.components.logger;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.logger.ISysLogChecker;
import de.fenbelio.interfaces.logger.ISysLogConstants;
import de.fenbelio.interfaces.logger.ISysLogFormatter;
import de.fenbelio.interfaces.logger.ISysLogWriter;
import de.fenbelio.interfaces.logger.ISysLogger;

/**
 * <p>Abstract class for implementations of {@link ISysLogger}. Standard setter and getter methods
 * for the three sub components of a logger are implemented.</p>
 */
public abstract class ASysLogger implements ISysLogger, ISysLogConstants {

	/**
	 * Reference to a checker component which controls if logging should be performed.
	 */
	protected ISysLogChecker logChecker;

	/**
	 * Reference to a formatter which converts a log into a loggable formatted text.
	 */
	protected ISysLogFormatter logFormatter;

	/**
	 * Reference to a writer which performs the writing to an output channel.
	 */
	protected ISysLogWriter logWriter;

	/**
	 * {@inheritDoc}
	 */
	public void setLogChecker(ISysLogChecker newChecker) {
		// The three sub components are plain fields with no checks. Any of them may be null, and a
		// subclass has to handle that.
		logChecker = newChecker;
	}

	/**
	 * {@inheritDoc}
	 */
	public ISysLogChecker getLogChecker() {
		return logChecker;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setLogFormatter(ISysLogFormatter newFormatter) {
		logFormatter = newFormatter;
	}

	/**
	 * {@inheritDoc}
	 */
	public ISysLogFormatter getLogFormatter() {
		return logFormatter;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setLogWriter(ISysLogWriter newWriter) {
		logWriter = newWriter;
	}

	/**
	 * {@inheritDoc}
	 */
	public ISysLogWriter getLogWriter() {
		return logWriter;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComponentType() {
		// Checkers also report "logger", so the type is shared by the logger and its sub
		// components.
		return "logger";
	}

	/**
	 * {@inheritDoc}
	 */
	public void setProperty(String propName, String propValue) throws ASysException {
		// no properties implemented
	}

	/**
	 * {@inheritDoc}
	 */
	public String getProperty(String propName) {
		// no properties implemented
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String[][] getPropertyInfo() {
		// no properties implemented
		return null;
	}
}
