package de.fenbelio.components.server;

import de.fenbelio.interfaces.database.ISysDBRequester;
import de.fenbelio.interfaces.server.CSysServiceException;
import de.fenbelio.interfaces.server.ISysDBRService;

/**
 * <code>ASysDBRService</code> ist eine abstrakte Basisklasse von 
 * Diensten, die einen Datenbank Bearbeiter (DBR) verwenden.
 *
 */
public abstract class ASysDBRService extends ASysService implements ISysDBRService 
{
	/** Der vom Dienst verwendete Datenbank-Bearbeiter. */
	protected ISysDBRequester dbr;

	/** Der Name des Dienstes. */
	protected String service;

	/** Der Versionsstring des Dienstes. */
	protected String version;

 
	/**
	 * Ruft eine neue Instanz von <code>ASysDBRService</code> auf
	 * und initialisiert diese mit den übergebenen Argumenten.
	 *
	 * @param serviceName Der Name des Dienstes.
	 * @param serviceVersion Der Versionsstring des Dienstes.
	 * @param dbr Der Datenbank-Bearbeiter, der von diesem Dienst verwendet werden soll.
	 * @throws CSysServiceException Wenn der Parameter <code>dbr</code> <b>null</b> ist.
	 */
	protected  ASysDBRService(String serviceName, String serviceVersion, ISysDBRequester dbr) throws CSysServiceException
	{
		// Name and version are assigned before the null check, so they are set even on the path
		// that throws; only the exception reaches the caller, never the object.
		this.service = serviceName;
		this.version = serviceVersion;

		this.dbr = dbr;
		// A null requester is rejected with ERROR_NO_DBR_DEFINED, so getDBR() on any constructed
		// service never returns null.
		if (dbr == null) {
			throw new CSysServiceException(CSysServiceException.ERROR_NO_DBR_DEFINED);
		}
	}


	/**
	 * Gibt den Datenbank-Bearbeiter zurück, der von diesem Dienst verwendet wird.
	 *
	 * @return Den verwendeten Datenbank-Bearbeiter.
	 */
	public ISysDBRequester getDBR()
	{
		// Returns the same requester passed to the constructor; subclasses can also reassign the
		// protected field directly.
		return dbr;
	}

	/**
	 * Gibt den Namen des Dienstes zurück.
	 *
	 * @return Der Name des Dienstes.
	 */
	public String getComponentName()
	{
		return service;
	}

	/**
	 * Gibt die Versionsnummer des Dienstes zurück.
	 *
	 * @return Die Versionsnummer des Dienstes.
	 */
	public String getComponentVersion()
	{
		return version;
	}   
}
