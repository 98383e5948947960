package de.fenbelio.interfaces.config;

/**	<CODE>CSysItemNotFoundException</CODE> represents a not found exception
* 	inside the config package.
*/
public final class CSysItemNotFoundException
											extends CSysConfigException
{
	private static final long serialVersionUID = 3120365184630619345L;

	/**
	 * Always carries ERROR_ITEM_NOT_FOUND, the code for a config item that is missing entirely.
	 */
	public CSysItemNotFoundException()
	{
		super(ERROR_ITEM_NOT_FOUND);
	}

	public CSysItemNotFoundException(String message)
	{
		super(ERROR_ITEM_NOT_FOUND, message);
	}
}
