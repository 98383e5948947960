package de.fenbelio.interfaces.bus;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.ISysComponent;

import java.text.Format;

/**
 * <code>CSysBusException</code> is the Exception-Type <code>"bus"</code>.
 *
 */
public class CSysBusException extends ASysException 
{
	/** error code: bus creation failed */
	public static final int ERROR_BUS_CREATE = 8501;

	/** error code: subject creation failed */
	public static final int ERROR_SUBJECT_CREATE = 8502;

	/** error code: timeout of request */
	public static final int ERROR_REQUEST_TIMEOUT = 8503;

	/** error code: bus with requested name does not exist */
	public static final int ERROR_NO_SUCH_BUS = 8504;

	/**
	 * Creates an Exception with the given error number.
	 *
	 * @param errorNumber Error number (See ERROR constants at the beginning).
	 */
	public CSysBusException(int errorNumber) 
	{
		// Codes 8501 to 8504 lie in the bus range starting at ERROR_BUS 8500; the constructor does
		// not check that a code falls in that range.
		super(errorNumber);
	}


	/**
	 * Creates an Exception with the given error number and message.
	 *
	 * @param errorNumber Error number (See ERROR constants at the beginning).
	 * @param message The message of the exception.
	 */
	public CSysBusException(int errorNumber, String message)
	{
		super(errorNumber, message);
	}


	/**
	 * Creates an Exception with the given error number.
	 *
	 * @param errorNumber Error number (See ERROR constants at the beginning).
	 * @param arguments arguments of exception message
	 */
	public CSysBusException(int errorNumber, Object[] arguments)
	{
		// The arguments are stored with the id and no message, so getText yields "<id>: null".
		super(errorNumber, arguments);
	}


	/**
	 * Creates an Exception with the given error number and message.
	 *
	 * @param errorNumber Error number (See ERROR constants at the beginning).
	 * @param message The message of the exception.
	 * @param arguments arguments of exception message
	 */
	public CSysBusException(int errorNumber, String message, Object[] arguments)
	{
		super(errorNumber, message, arguments);
	}

	/**
	 * Creates an Exception with the given error number.
	 *
	 * @param errorNumber Error number (See ERROR constants at the beginning).
	 * @param arguments arguments of exception message
	 * @param formats formats of exception message
	 */
	public CSysBusException(int errorNumber, Object[] arguments, Format[] formats)
	{
		super(errorNumber, arguments, formats);
	}


	/**
	 * Creates an Exception with the given error number and message.
	 *
	 * @param errorNumber Error number (See ERROR constants at the beginning).
	 * @param message The message of the exception.
	 * @param arguments arguments of exception message
	 * @param formats formats of exception message
	 */
	public CSysBusException(int errorNumber, String message, Object[] arguments, Format[] formats)
	{
		// Every constructor passes its arguments straight through to the matching ASysException
		// constructor without adding anything.
		super(errorNumber, message, arguments, formats);
	}


	/**
	 * Returns the top level exception type.
	 * 
	 * @return Exception type <code>"bus"</code> of class <code>CSysBusException</code>.
	 */
	public String getType()
	{
		// The type is the bus component name, which buildReplyStdMessage uses as the reply type
		// when this exception is passed in.
		return ISysComponent.COMPONENT_TYPE_BUS;
	}
}
