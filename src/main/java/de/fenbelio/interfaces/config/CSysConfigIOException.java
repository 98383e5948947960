package de.fenbelio.interfaces.config;

/**	<CODE>CSysConfigIOException</CODE> represents an IO exception inside the
* 	config package.
*/
public final class CSysConfigIOException
											extends CSysConfigException
{
	private static final long serialVersionUID = 2384406184802605253L;

	/**
	 * Always carries ERROR_CONFIG_IO_EXCEPTION, which the factory methods pass on to callers
	 * unchanged.
	 */
	public CSysConfigIOException()
	{
		super(ERROR_CONFIG_IO_EXCEPTION);
	}

	public CSysConfigIOException(String message)
	{
		super(ERROR_CONFIG_IO_EXCEPTION, message);
	}
}
