/*
 * Translates between the integer log levels of ISysLogConstants and their names in both
 * directions, using three lookup tables filled once in the static block. Integer-to-text lookups
 * go through toKey, which turns any unknown value into FATAL, so getName and getFormatName return
 * text for every input. Text-to-integer lookups also fall back to FATAL for an unknown name, and
 * getCombinedLogConstant ORs several named levels into one value.
 */
package de.fenbelio.common.logger;

import de.fenbelio.interfaces.logger.ISysLogConstants;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class CSysLogConstantsConverter implements ISysLogConstants {
	
	/**
	 * Keyed by the boxed level; holds the bare level name.
	 */
	private static Hashtable names = new Hashtable();
	/**
	 * Holds ten-character labels with a leading digit and trailing spaces, so the level column of
	 * a log lines up.
	 */
	private static Hashtable formatNames = new Hashtable();
	/**
	 * Reverse table; lookups are case-sensitive, so "fatal" is not found.
	 */
	private static Hashtable constantsByName = new Hashtable();

	private final static Integer FATAL   = new Integer(ISysLogConstants.FATAL);
	private final static Integer ERROR   = new Integer(ISysLogConstants.ERROR);
	private final static Integer WARNING = new Integer(ISysLogConstants.WARNING); 
	private final static Integer ALWAYS  = new Integer(ISysLogConstants.ALWAYS);
	private final static Integer COM     = new Integer(ISysLogConstants.COM);   
	private final static Integer STEP    = new Integer(ISysLogConstants.STEP);
	private final static Integer INFO    = new Integer(ISysLogConstants.INFO);
	private final static Integer METHOD  = new Integer(ISysLogConstants.METHOD);
	private final static Integer ALL     = new Integer(ISysLogConstants.ALL);


	static {
		names.put(       FATAL,   "FATAL");
		formatNames.put( FATAL,   "0 FATAL   ");
		constantsByName.put("FATAL",  FATAL);
		names.put(       ERROR,   "ERROR");
		formatNames.put( ERROR,   "1 ERROR   ");
		constantsByName.put("ERROR",  ERROR);
		names.put(       WARNING, "WARNING");
		formatNames.put( WARNING, "2 WARNING ");
		constantsByName.put("WARNING",  WARNING);
		names.put(       ALWAYS,  "ALWAYS");
		formatNames.put( ALWAYS,  "3 ALWAYS  ");
		constantsByName.put("ALWAYS",  ALWAYS);
		names.put(       COM,     "COM");
		formatNames.put( COM,     "4 COM     ");
		constantsByName.put("COM",  COM);
		names.put(       STEP,    "STEP");
		formatNames.put( STEP,    "5 STEP    ");
		constantsByName.put("STEP",  STEP);
		names.put(       INFO,    "INFO");
		formatNames.put( INFO,    "6 INFO    ");
		constantsByName.put("INFO",  INFO);
		names.put(       METHOD,  "METHOD");
		formatNames.put( METHOD,  "7 METHOD  ");
		constantsByName.put("METHOD",  METHOD);
		names.put(       ALL,     "ALL");
		formatNames.put( ALL,     "8 ALL     ");
		constantsByName.put("ALL",  ALL);
	}

	/**
	 * Maps a raw level to its shared boxed key; any value outside the nine constants becomes
	 * FATAL, so getName(-5) returns "FATAL".
	 */
	private static Integer toKey(int val) {
		switch(val) {
		case ISysLogConstants.FATAL:
			return FATAL;
		case ISysLogConstants.ERROR:
			return ERROR;
		case ISysLogConstants.WARNING:
			return WARNING; 
		case ISysLogConstants.ALWAYS:
			return ALWAYS;
		case ISysLogConstants.COM:
			return COM;   
		case ISysLogConstants.STEP:
			return STEP;
		case ISysLogConstants.INFO:
			return INFO;
		case ISysLogConstants.METHOD:
			return METHOD;
		case ISysLogConstants.ALL:
			return ALL;
		default:
			return FATAL;
		}
	}

    public static String getFormatName(int val) {
        return (String)formatNames.get(toKey(val));
    }

	public static String getName(int val) {
		return (String)names.get(toKey(val));
	}

	/**
	 * An unknown name yields FATAL rather than an error; a null name makes the Hashtable lookup
	 * throw NullPointerException.
	 */
	public static int getLogConstant(String name) {
	    Integer result = (Integer)constantsByName.get(name);
	    if (result != null)
	        return result.intValue();
	    else
	        return ISysLogConstants.FATAL;
	}
	
	/**
	 * Splits on commas and ORs each trimmed name's constant, so "ERROR, WARNING" gives ERROR |
	 * WARNING; an empty string yields 0, and a misspelled entry adds FATAL.
	 */
	public static int getCombinedLogConstant(String combinedNames) {
	    int result = 0;
	    StringTokenizer st = new StringTokenizer(combinedNames, ",");
	    while (st.hasMoreTokens()) {
	        result |= getLogConstant(st.nextToken().trim());
	    }
	    return result;
	}

}
