package de.fenbelio.common.logger;

import de.fenbelio.interfaces.logger.ISysLog;

import java.io.PrintStream;
import java.util.Properties;

/**
 * Minimum-like implementation of ISysLog. The logging will be printed to System.err (or to the print stream
 * set by setPrintStream), ignoring the given properties. The sole exception of this rule will take place
 * in case the property silent is set to <b>true</b>. In this case, nothing is printed.
 * The silent-property is initialized from the system property <b>fenbelio.tools.logger.csyslog.silent</b>.
 * CSysLogToSystemErr is the default implementation for CSysLog.
 * @see CSysLog
 */
class CSysLogToSystemErr implements ISysLog {

	/**
	 * Static and read once at class load, so setSilent on any instance affects every instance.
	 */
	private static boolean silent = Boolean.getBoolean("fenbelio.tools.logger.csyslog.silent");

	private PrintStream printStream = System.err;

	/**
	 * Prints the logging type, 'who' and 'what' in one line; if 'what' is a Throwable, its stack trace follows.
	 * @param who String
	 * @param what Object
	 * @param loggingType int
	 * @param properties Properties
	 */
	public void log(String who, Object what, int loggingType, Properties properties) {
		// When silent, the entry is dropped entirely, including any stack trace.
		if (!silent) {

			printStream.println(loggingType + " ||| " + who + " ||| " + what);
			// A Throwable gets its full stack trace printed after the summary line on the same
			// stream.
			if ((what instanceof Throwable)) {
			    Throwable t = (Throwable)what;
				t.printStackTrace(printStream);
			}
		}
	}

	/**
	 * Package-private; the stream is used as given.
	 */
	void setPrintStream(PrintStream ps) {
	    printStream = ps;
	}
	
	void setSilent(boolean isSilent) {
	    silent = isSilent;
	}
	
	boolean isSilent() {
	    return silent;
	}
}
