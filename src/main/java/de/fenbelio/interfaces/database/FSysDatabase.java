/*
 * Builds database managers, requesters and procedure parameters by reflection. Each factory reads
 * the value of the config item's "class" sub-item, turns it into a class name with toString and
 * instantiates it through the no-argument constructor. Only requesters are also initialized here,
 * with their own config item. Loading, instantiation or cast failures are wrapped in a
 * CSysDBRException with ERROR_DBI_LOAD_CLASS and the original as cause.
 */
package de.fenbelio.interfaces.database;

import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;

public class FSysDatabase
{
	/** empty constructor, not needed */
	private FSysDatabase()
	{
	}

	public static ISysDatabaseManager createDatabaseManager(ISysConfigItem argDatabaseManager)
			throws 	CSysDBRException,
					CSysConfigException
	{
		// The lookup sits outside the try, so a missing "class" item reaches the caller as a
		// CSysItemNotFoundException rather than as a load error.
		Object managerClassName = argDatabaseManager.getItem("class").
				getValue();
		if (managerClassName == null)
		{
			throw new CSysDBRException(
					CSysDBRException.ERROR_DBI_NO_CLASS,
					"No manager class name!");
		}

		try
		{
			return (ISysDatabaseManager) Class.forName(managerClassName.toString()).newInstance();
		}
		catch (Throwable t)
		{
			CSysDBRException e = new CSysDBRException(
					CSysDBRException.ERROR_DBI_LOAD_CLASS,
					t.toString());
			e.initCause(t);
			throw e;
		}
	}

	public static ISysDBRequester createDBRequester(ISysConfigItem argDBRequester)
			throws 	CSysDBRException,
					CSysConfigException
	{
		Object requesterClassName = argDBRequester.getItem("class").
				getValue();
		if (requesterClassName == null)
		{
			throw new CSysDBRException(	CSysDBRException.ERROR_DBI_NO_CLASS,
										"No database class name!");
		}

		// Create Requester from class name and init it
		try
		{
			ISysDBRequester requester;
			requester = (ISysDBRequester) Class.forName(requesterClassName.toString()).newInstance();
			// A CSysDBRException or CSysConfigException from init passes through with its own
			// code. Any other failure, including a ClassCastException from a class not
			// implementing the interface, is wrapped below.
			requester.init(argDBRequester);
			return requester;
		}
		catch (CSysDBRException e)
		{
			throw e;
		}
		catch (CSysConfigException e)
		{
			throw e;
		}
		catch (Throwable t)
		{
			CSysDBRException e = new CSysDBRException(	CSysDBRException.ERROR_DBI_LOAD_CLASS,
														t.toString() );
			e.initCause(t);
			throw e;
		}
	}

	public static ISysProcedureParameter createProcedureParameter(ISysConfigItem argProcParameter)
			throws 	CSysDBRException,
					CSysConfigException
	{
		Object requesterClassName = argProcParameter.getItem("class").
				getValue();
		if (requesterClassName == null)
		{
			throw new CSysDBRException(
					CSysDBRException.ERROR_DBI_NO_CLASS,
					"No procedure parameter class name!");
		}

		try
		{
			return (ISysProcedureParameter) Class.forName(requesterClassName.toString()).newInstance();
		}
		catch (Throwable t)
		{
			CSysDBRException e = new CSysDBRException(
					CSysDBRException.ERROR_DBI_LOAD_CLASS, t.toString());
			e.initCause(t);
			throw e;
		}
	}
}
