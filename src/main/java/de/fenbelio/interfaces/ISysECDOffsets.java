package de.fenbelio.interfaces;

/**
 * <code>ISysECDOffsets</code> enthält alle error/code definitionen, die von system@ 
 * verwendet werden.
 * 
 * Aufbau der Fehlernummern:
 * 
 *  {@link #ERROR_FREE}            0: Fehlerfreier Zustand, keine Ausnahme
 * 
 *  {@link #ERROR_SYSTEM}          1:
 *  
 *  {@link #ERROR_FATAL}        3000: Fatale Fehler  
 *  
 *  {@link #ERROR_SERVICE}      4000: DBR-Dienst (von 4000 bis 4199)
 * 
 *  {@link #ERROR_TOOLS}        7000: Tools & Allgemeine Komponenten (von 7000 bis 7999)
 * 
 *  {@link #ERROR_DBI}          8000: Database Interface (von 8000 bis 8499)
 *  
 *  {@link #ERROR_BUS}          8500: Message Bus (von 8500 bis 8999)
 *  
 *  {@link #ERROR_MESSAGE}      9500: Message Komponente (von 9500 bis 9999)
 *  
 *  {@link #ERROR_TABLE}       10000: Table-Model Komponente (von 10000 bis 10499)
 *  
 *  {@link #ERROR_SPLASH}      10500: Splashscreen Komponente (von 10500 bis ...)
 * 
 * 
 */

public interface ISysECDOffsets
{
	/**
	 * Error Free: Fehlerfreier Zustand, keine Ausnahme
	 */
	public final static int ERROR_FREE = 0;

	/**
	 * Reserved: Reserved Blöcke von 1 bis 2999
	 */
	public final static int ERROR_SYSTEM = 1;

	/**
	 * Fatale Fehler: von 3000 bis 3999
	 */
	public final static int ERROR_FATAL = 3000;

	/**
	 * Service: DBR-Dienst ab 4000
	 */
	public final static int ERROR_SERVICE = 4000;


/** Ab hier sind alle Fehlernummern von CSysServiceException belegt */

	/** Reserviert für CSysServiceException */
	public final static int ERROR_RESERVED = 4100;


/** Ab hier sind alle Fehlernummern von CSysToolsException belegt */

	/**
	 * Tools & Allgemeine Komponenten: von 7000 bis 7999
	 */
	public final static int ERROR_TOOLS = 7000;

	/**
	 * Config Komponente: von 7200 (inkl. 7200) bis 7299 (inkl. 7299)
	 */
	public final static int ERROR_CONFIG = 7200;

	/**
	 * Logger Komponente: ab (7300)
	 */
	public final static int ERROR_LOGGER = 7300;

	/**
	 * ResultTable Komponente: ab (7400)
	 */
	public final static int ERROR_RESULTTABLE = 7400;

	/**
	 * File Komponente: ab (7500)
	 */
	public final static int ERROR_FILE = 7500;


/** Ab hier sind alle Fehlernummern von CSysDBIException belegt */

	/**
	 * Datenbank Anschluss ab (8000) bis (8499)
	 */
	public final static int ERROR_DBI = 8000;


/** Ab hier sind alle Fehlernummern von CSysBusException belegt */

	/**
	 * Message Bus ab (8500) bis (8999)
	 */
	public final static int ERROR_BUS = 8500;


/** Ab hier sind alle Fehlernummern von CSysMessageException belegt */

	/**
	 * Message Komponente, von ab (9500) bis (9999)
	 */
	public final static int ERROR_MESSAGE = 9500;


/** Ab hier sind alle Fehlernummern von CSysTableException belegt */

	/**
	 * Table-Model Komponente, von ab (10000) bis (10499)
	 */
	public final static int ERROR_TABLE = 10000;

	/**
	 * Splashscreen Komponente, ab (10500)
	 */
	public final static int ERROR_SPLASH = 10500;
}
