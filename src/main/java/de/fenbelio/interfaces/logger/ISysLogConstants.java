package de.fenbelio.interfaces.logger;

import de.fenbelio.interfaces.ISysGlobal;

/**
 * Logging constants (log levels, prefixes and configuration names).
 *
 * Usual logging is done with the levels: FATAL, ERROR, ALWAYS, INFO, STEP, METHOD,
 * ALL.
 */
public interface ISysLogConstants extends ISysDevelopmentLogSwitch, ISysGlobal
{
	/** Log level for fatal errors. Highest possible, most important, level. */
	int FATAL     = 1;
	/** Log level for known runtime errors. */
	int ERROR     = 2;
	/** Log level for warnings. Hints to a critical runtime situation... */
	int WARNING   = 4;
	/** Log level for messages, which don't belong to another log level. */
	int ALWAYS    = 8;
	/** Log level for communication data. */
	int COM       = 16;
	/** Log level for usual develop steps. */
	int STEP      = 32;    //0x20
	/** Log level for some usual log informations. */
	int INFO      = 64;    //0x40
	/**
	 * Levels are distinct powers of two, so they can be combined into a bit mask, for example
	 * ERROR | WARNING = 6.
	 */
	int METHOD    = 128;   //0x80
	/**
	 * The highest level value; a new level would need the next free bit, 512.
	 */
	int ALL       = 256;   //0x100

	/** Indent to print something one level deeper */
	String IND = "   ";

	/**
	 * Line prefixes are three characters wide, the same width as IND, so prefixed and indented
	 * lines line up.
	 */
	String IN = ">> ";  //E. g. incoming message.
	String OUT = "<< "; //E. g. sending message out.
	String NEG = "-- ";
	String ERR = "<- "; //E. g. answer to an error.

	/**
	 * Platform line separator, read once when the interface is loaded.
	 */
	String NL = System.getProperty("line.separator");

	/** Names of the logging configuration sections and keys. */
	String SECTION_LOGGERS = "Loggers";
    /**
     * Section and key names are matched against the configuration, so renaming one breaks existing
     * configuration files.
     */
    String SECTION_LOGGER = "Logger";
    String SECTION_CHECKER = "Checker";
    String SECTION_FORMATTER = "Formatter";
    String SECTION_WRITER = "Writer";
    String SECTION_COMPONENT_LOG_LEVELS = "ComponentLogLevels";
    String KEY_DEFAULT_LEVEL = "DefaultLogLevel";
    String KEY_LOG_TYPE = "LogType";
	String KEY_INSTANCE = "instance";
	String KEY_PID = "PID";
}
