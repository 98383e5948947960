package de.fenbelio.interfaces.config;

import de.fenbelio.interfaces.ASysException;

/**	<CODE>CSysConfigException</CODE> represents errors inside the
 * 	config package.
 */
public class CSysConfigException
										extends ASysException
{
	private static final long serialVersionUID = -5493035882524050098L;

	/**
	 * error code to signal the caller that no confg source name was set
	 * for this config object
	 */
	public static final int ERROR_CONFIG_NO_SOURCE_NAME = 7201;

	/**
	 * error code to signal the caller that no config manager class was set
	 * for a config object to be created
	 */
	public static final int ERROR_CONFIG_NO_CLASS = 7202;

	/**
	 * error code to signal the caller that the config manager class could not
	 * be loaded
	 */
	public static final int ERROR_CONFIG_LOAD_CLASS = 7203;

	/**
	 * error code to signal the caller that an error occurred while reading
	 * the configuration from a source, i.e. not because of an IO exception
	 */
	public static final int ERROR_CONFIG_READ = 7204;

	/**
	 * error code to signal the caller that an IO error occurred while reading
	 * the config from the config source
	 */
	public static final int ERROR_CONFIG_IO_EXCEPTION = 7205;

	/**
	 * error code to signal the caller that the source for the config,
	 * i.e. a file or resource, could not be located
	 */
	public static final int ERROR_CONFIG_NOT_FOUND = 7206;

	/**
	 * error code to signal the caller that the requested config item could not
	 * be found at all
	 */
	public static final int ERROR_ITEM_NOT_FOUND = 7207;

	/**
	 * error code to signal the caller that it tried to cast a config item
	 * to a derived class that was not accepted
	 */
	public static final int ERROR_CAST_EXCEPTION = 7208;
	/**
	 * error code to signal user that config data had a wrong format and
	 * could not be interpreted
	 */
	public static final int ERROR_CONFIG_FORMAT_EXCEPTION = 7209;

	/**
	 * constructs a new CSysConfigException with the given error code
	 * 
	 * @param errorCode error identificator
	 */
	public CSysConfigException(int errorCode)
	{
		// Codes in this class run from 7201 to 7209, and each final subclass fixes one of them.
		super(errorCode);
	}

	/**
	 * constructs a new CSysConfigException with the given error code
	 * 
	 * @param errorCode error identificator
	 * @param message additional information on the error
	 */
	public CSysConfigException(int errorCode, String message)
	{
		super(errorCode, message);
	}

	/*****************************************************************
	 * 		interface implementation
	 * 		for class ISysException
	 */

	public String getType()
	{
		// Every exception of the config package reports the type "config", whatever its error
		// code.
		return "config";
	}
}
