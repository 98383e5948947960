package de.fenbelio.common.util;

/**
 * Thrown when a wait has run out before it could be satisfied.
 */
public class CSysTimeoutException extends Exception
{
	/**
	 * Constructs the exception without a detail message.
	 */
	public CSysTimeoutException()
	{
		// No detail message is set, so getMessage returns null.
		super();
	}
}
