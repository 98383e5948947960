package de.fenbelio.interfaces.config;

/**	<CODE>CSysConfigCastException</CODE> represents errors inside the
* 	config package due to a wrong typecast.
*/
public final class CSysConfigCastException
											extends CSysConfigException
{
	private static final long serialVersionUID = -7593486111304807085L;

	/**
	 * The no-argument form carries only the cast error code, with no extra message.
	 */
	public CSysConfigCastException()
	{
		super(ERROR_CAST_EXCEPTION);
	}

	/**
	 * The message is added to the fixed cast error code, so callers can always test the code.
	 */
	public CSysConfigCastException(String message)
	{
		super(ERROR_CAST_EXCEPTION, message);
	}
}
