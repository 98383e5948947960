package de.fenbelio.common.logger;

import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.logger.ISysLog;
import de.fenbelio.interfaces.logger.ISysLogConstants;

import java.util.Properties;

/**
 * {@link CSysLog} is a static class that is used to send all log output from any project component
 * to a single {@link ISysLog ISysLog} implementation. A 'single' implementation might
 * redirect the output (e.g. write it into System.err) or pass it to any 'real' logging server as
 * seen in applications like log4j.
 * <p>
 * As long as no other implementation is registered, all output is passed to the default
 * {@link CSysLogToSystemErr CSysLogToSystemErr} implementation.
 * {@link CSysLog CSysLog} also gives it's client a common
 * set of log constants by implementing {@link ISysLogConstants
 * ISysLogConstants}.
 */
public class CSysLog implements ISysLogConstants {

	/**
	 * Fallback used whenever no other ISysLog is registered; getISysLog compares against this
	 * exact instance.
	 */
	private static final ISysLog defaultLog =
		new CSysLogToSystemErr();

	/**
	 * Every static log overload writes through this field, so replacing it redirects all callers
	 * at once.
	 */
	protected static ISysLog isyslog = defaultLog;

	/**
	 * The CSysLog class is not meant to be instantiated since it's implemented by static methods only.
	 */
	protected CSysLog() {
	}

	/**
	 * Set the ISysLog to be used for all logging throughout the CSys-Project. The parameter
	 * implementing ISysLog will be registered as the one to be used by all callers of CSysLog.
	 * If the parameter ISysLog will be <b>null</b>, the ISysLog configuration will be set to its default implementation.
	 * @param isyslog ISysLog
	 */
	public static void setISysLog(ISysLog isyslog) {
	    // A null argument restores the default, so the field itself never holds null.
	    if (isyslog == null)
		isyslog = defaultLog;
		CSysLog.isyslog = isyslog;
	}
	
	/**
	 * Get the ISysLog to be used. This method will not return the default ISysLog as defined 
	 * by CSysLogToSystemErr, but 'null' instead.
	 * @return ISysLog
	 */
	public static ISysLog getISysLog(){
		// Reports the default as null, so callers can tell "nothing registered" apart from a real
		// registration.
		if (isyslog == defaultLog)
			return null;
		else
			return isyslog;
	}

	/**
	 * Logs the given object under the component type of the given ISysComponent to the registered ISysLog.
	 * Thereby no additional properties are submitted. The log method will take place as being called
	 * with a <b>severity</b>-parameter of 1 (FATAL).
	 * @param who object making this log request.
	 * @param what object holding the information to be logged.
	 * @see de.fenbelio.interfaces.ISysComponent
	 * @see de.fenbelio.interfaces.logger.ISysLogConstants
	 * @see de.fenbelio.common.logger.CSysLogConstantsConverter
	 */
	public synchronized static void log(ISysComponent who, Object what) {
		// Messages logged without a severity are recorded at the most severe level.
		log(who, what, FATAL, null);
	}

	/**
	 * Logs the given object under the component type of the given ISysComponent to the registered ISysLog.
	 * Thereby no additional properties are submitted.
	 * @param who object making this log request.
	 * @param what object holding the information to be logged.
	 * @param severity severity of the information to be logged. Severity values specified in ISysLogConstants interface or by using CSysLogConstantsConverter.
	 * @see de.fenbelio.interfaces.ISysComponent
	 * @see de.fenbelio.interfaces.logger.ISysLogConstants
	 * @see de.fenbelio.common.logger.CSysLogConstantsConverter
	 */
	public synchronized static void log(ISysComponent who, Object what, int severity) {
		log(who, what, severity, null);
	}

	/**
	 * Logs the given object under the component type of the given ISysComponent to the registered ISysLog,
	 * together with the given {@link java.util.Properties Properties}.
	 *
	 * @param who object making this log request.
	 * @param what object holding the information to be logged.
	 * @param severity severity of the information to be logged. Severity values specified in ISysLogConstants interface or by using CSysLogConstantsConverter.
	 * @param properties {@link java.util.Properties Properties} defining several logging details.
	 * @see de.fenbelio.interfaces.ISysComponent
	 * @see de.fenbelio.interfaces.logger.ISysLogConstants
	 * @see de.fenbelio.common.logger.CSysLogConstantsConverter
	 */
	public synchronized static void log(ISysComponent who, Object what, int severity, Properties properties) {
		// The component is reduced to its component type string here; the String overload does the
		// actual write.
		log(who.getComponentType(), what, severity, properties);
	}

	/**
	 * Passes the string value of "who" and all it further details to the ISysLog implementation in
	 * place at the time being. Selecting one ISysLog implementation is performed by calling the setISysLog method.
	 * @param who String containing the information of the 'logging object', preferred by a type convention.
	 * @param what Object holding the information to be logged. You might choose any object as 'what'.
	 * @param severity int
	 * @param properties Properties
	 */
	public synchronized static void log(String who, Object what, int severity, Properties properties) {
		// All overloads are synchronized on the class, so calls through CSysLog reach the sink one
		// at a time.
		isyslog.log(who, what, severity, properties);
	}

	/**
	 * Passes the string value of "who" and all it further details to the ISysLog implementation in
	 * place at the time being, with a severity of 1 (FATAL). Selecting one ISysLog implementation is
	 * performed by calling the setISysLog method.
	 * @param who String containing the information of the 'logging object', preferred by a type convention.
	 * @param what Object holding the information to be logged. You might choose any object as 'what'.
	 */
	public synchronized static void log(String who, Object what) {
		log(who, what, FATAL, null);
	}

	/**
	 * Passes the string value of "who" and all it further details to the ISysLog implementation in
	 * place at the time being. Selecting one ISysLog implementation is performed by calling the setISysLog method.
	 * @param who String containing the information of the 'logging object', preferred by a type convention.
	 * @param what Object holding the information to be logged. You might choose any object as 'what'.
	 * @param severity int
	 */
	public synchronized static void log(String who, Object what, int severity) {
		log(who, what, severity, null);
	}
}
