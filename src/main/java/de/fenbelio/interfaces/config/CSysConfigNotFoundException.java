package de.fenbelio.interfaces.config;

/**	<CODE>CSysConfigNotFoundException</CODE> represents a not found exception 
 * 	inside the config package.
 */
public final class CSysConfigNotFoundException
											extends CSysConfigException
{
	private static final long serialVersionUID = -958272772681497150L;

	/**
	 * Always carries ERROR_CONFIG_NOT_FOUND, the code for a config source that cannot be located.
	 */
	public CSysConfigNotFoundException()
	{
		super(ERROR_CONFIG_NOT_FOUND);
	}

	public CSysConfigNotFoundException(String message)
	{
		super(ERROR_CONFIG_NOT_FOUND, message);
	}
}
