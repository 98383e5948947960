package de.fenbelio.interfaces.config;

/**	<CODE>CSysConfigFormatException</CODE> represents an exception inside the
* 	config package due to a error in data format.
*/
public final class CSysConfigFormatException
											extends CSysConfigException
{
	private static final long serialVersionUID = 4008762194092538357L;

	/**
	 * Always carries ERROR_CONFIG_FORMAT_EXCEPTION, the code for config data that cannot be
	 * interpreted.
	 */
	public CSysConfigFormatException()
	{
		super(ERROR_CONFIG_FORMAT_EXCEPTION);
	}

	public CSysConfigFormatException(String message)
	{
		super(ERROR_CONFIG_FORMAT_EXCEPTION, message);
	}
}
