package de.fenbelio.components.server;

import de.fenbelio.common.language.CSysETXStore;
import de.fenbelio.common.util.CSysStdMessage;
import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.ISysECDOffsets;
import de.fenbelio.interfaces.logger.ISysLogConstants;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.message.ISysMessageItem;
import de.fenbelio.interfaces.server.CSysServiceException;
import de.fenbelio.interfaces.server.ISysService;
import de.fenbelio.interfaces.table.ISysTable;

/**
 * <code>ASysService</code> ist eine abstrakte Basisklasse von Diensten,
 * die keinen Datenbank Bearbeiter (DBR) verwenden.
 *
 */ 
public abstract class ASysService implements ISysService, ISysLogConstants 
{
	/**
	 * Der eigentlich Dienst, welcher durch diese Methode implementiert werden muss.
	 *
	 * @param request Die Anfrage als String
	 * @return Die Antwort als String
	 */
	abstract public String run(String request);

	/**
	 * Gibt den Typ des Dienstes zurück.
	 *
	 * @return Der Typ des Dienstes.
	 */
	public String getComponentType()
	{
		return ISysComponent.COMPONENT_TYPE_SERVICE;
	}

	/** Dienste haben standardmäßig keine Eigenschaften; liefert immer <code>null</code>. */
	public String getProperty(String key)
	{
		return null;
	}

	/** Dienste haben standardmäßig keine Eigenschaften; der Aufruf wird ignoriert. */
	public void setProperty(String propertyKey, String propertyValue) throws CSysServiceException
	{
	}

	/** Dienste haben standardmäßig keine Eigenschaften; liefert immer <code>null</code>. */
	public String[][] getPropertyInfo()
	{
		return null;
	}


	/** Erzeugt eine <code>CSysStdMessage</code>-Antwort ohne Fehler. */
	public CSysStdMessage buildReplyStdMessage(String requestType, ISysMessage body)
	{
		// ERROR_FREE with an empty description marks a successful reply; the service name serves
		// as both sender and type.
		return createStdMessage(getComponentName(), ISysECDOffsets.ERROR_FREE, "", requestType, getComponentName(), body);
	}

	/** Erzeugt eine <code>CSysStdMessage</code>-Antwort mit Fehlercode.*/
	public CSysStdMessage buildReplyStdMessage(String requestType, int error, ISysMessage body, String errDescription)
	{
		// The description text comes from CSysETXStore for the given code, with errDescription
		// passed along to it; the type stays the service name.
		return createStdMessage(getComponentName(), error, CSysETXStore.getETX(error, errDescription), requestType, getComponentName(), body);
	}

	/** Erzeugt eine <code>CSysStdMessage</code>-Antwort mit Fehlercode.*/
	public CSysStdMessage buildReplyStdMessage(String requestType, ASysException exception, ISysMessage body, String errDescription)
	{
		// Unlike the int overload, the reply type is the exception's own type, such as "bus" or
		// "table", not the service name.
		return createStdMessage(getComponentName(), exception.getId(), CSysETXStore.getETX(exception, errDescription), requestType, exception.getType(), body);
	}

	/** Konstrukt der Antwort auf eine Anfrage */
	private CSysStdMessage createStdMessage(String serviceName, int error, String errDescription, String requestType, String type, ISysMessage body)
	{
		// A null body selects the constructor without a body argument, so callers may pass null
		// for replies that carry only a status.
		if (body == null) {
			return  new CSysStdMessage(serviceName, error, errDescription, type, requestType);
		}
		return  new CSysStdMessage(serviceName, error, errDescription, type, requestType, body);
	}

	/** Erzeugt eine Standardanfrage <code>CSysStdMessage</code>. */
	public CSysStdMessage buildRequestStdMessage(String targetName, String requestType, ISysMessage body)
	{
		return new CSysStdMessage(targetName, requestType, body);
	}

	/** Erzeugt eine Event <code>CSysStdMessage</code>. */
	public CSysStdMessage buildEventStdMessage(String requestType, ISysMessage body)
	{
		// Events are always addressed to the fixed target "EVENT_REPORT" rather than to a named
		// service.
		return new CSysStdMessage("EVENT_REPORT", requestType, body);
	}


		/**
	 * Gibt die Anzahl der Reihen eines <code>ISysTable</code>-Objekts zurück. 
	 *
	 * @param table Eine Referenz auf das <code>ISysTable</code>-Objekt.
	 * @return Die Anzahl der Reihen in diesem <code>ISysTable</code>-Objekt.
	 * @throws ASysException Wenn die Tabelle leer ist (4005).
	 */
	public int getMandatoryRowNumber(ISysTable table) throws ASysException
	{
		// Any count of zero or below counts as empty and raises 4005, so a returned value is
		// always at least 1.
		int number = table.getRowCount();
		if (number <= 0) { 
			throw new CSysServiceException(CSysServiceException.ERROR_ROWS_MISSING, "CSysResultTable is empty.");
		}
		return number;
	}

	
	/**
	 * Gibt den Wert eines Feldes eines <code>ISysTable</code>-Objekts zurück. 
	 * Wenn die Spalte nicht existiert, wird eine
	 * <code>ASysException</code> geworfen. Kann in implementierenden Diensten
	 * verwendet werden um mit abstrakten Parameterdefinitionen umzugehen.
	 * Sollte das Feld null sein, so ist der Wert ebenso null.
	 *
	 * @param columnName Der Spaltenname
	 * @param table Das <code>ISysTable</code>-Objekt, welches geprüft werden soll.
	 * @return Der Wert der Spalte
	 * @throws ASysException Wenn die Spalte nicht existiert (4002).
	 */
	public Object getMandatoryField(ISysTable table, String columnName) throws ASysException
	{
		// Only the column's existence is checked; a present column with a null value is returned
		// as null without an exception.
		if (!table.isValidColumn(columnName)) {
			Object[] args = {columnName};
			throw new CSysServiceException(CSysServiceException.ERROR_ITEM_NOT_FOUND,
										   "Column '" + columnName + "' not found in ISysTable.",
										   args);
		}

		// Unlike the message variant, there is no 4003 for a null value here.
		return table.getValue(columnName);		
	}

	/**
	 * Gibt den Wert einer Spalte eines <code>ISysTable</code>-Objekts zurück.
	 * Kann in implementierenden Diensten verwendet werden um mit abstrakten
	 * Parameterdefinitionen umzugehen.
	 *
	 * @param columnName Der Spaltenname
	 * @param table Das <code>ISysTable</code>-Objekt, welches geprüft werden soll.
	 * @return Der Wert der Spalte.
	 */
	public Object getOptionalField(ISysTable table, String columnName)
	{
		// No column check is made; whatever getValue returns for an unknown column is passed
		// through.
		return table.getValue(columnName);
	}

	/**
	 * Gibt den Wert einer Spalte eines <code>ISysTable</code>-Objekts zurück.
	 * Kann in implementierenden Diensten verwendet werden um mit abstrakten
	 * Parameterdefinitionen umzugehen.
	 *
	 * @param columnName Der Spaltenname
	 * @param table Das <code>ISysTable</code>-Objekt, welches geprüft werden soll.
	 * @param defaultValue Ein Standardwert, der benutzt wird wenn der Wert <code>null</code> ist
	 * @return Der Wert der Spalte oder <code>defaultValue</code>.
	 */
	public Object getOptionalField(ISysTable table, String columnName, Object defaultValue)
	{
		Object value = getOptionalField(table, columnName);
		// A stored null and a missing value both yield defaultValue; the two cases cannot be told
		// apart.
		if (value == null) {
			return defaultValue;
		}
		else {
			return value;
		}
	}



	/**
	 * Gibt den Wert eines Items eines <code>ISysMessage</code>-Objekts zurück. 
	 * Wenn das Item nicht existiert oder keinen Wert enthält, wird eine
	 * <code>ASysException</code> geworfen. Kann in implementierenden Diensten
	 * verwendet werden um mit abstrakten Parameterdefinitionen umzugehen.
	 *
	 * @param messageItem Der Name des Items, welcher ausgelesen werden soll
	 * @param message Das <code>ISysMessage</code>-Objekt, welches geprüft werden soll.
	 * @return Der Wert des angeforderten Items
	 * @throws ASysException Wenn das Item fehlt (4002) oder sein Wert <code>null</code> ist (4003).
	 */
	public Object getMandatoryField(ISysMessage message, String messageItem) throws ASysException
	{
		// Missing item raises 4002 and a present item holding null raises 4003; both put the item
		// name in args for message formatting.
		ISysMessageItem item = message.getItem(messageItem);
		if (item == null) {
			Object[] args = {messageItem};
			throw new CSysServiceException(CSysServiceException.ERROR_ITEM_NOT_FOUND,
										   "Item '" + messageItem + "' not found in ISysMessage.",
										   args);
		}

		Object value = item.getValue();
		if (value == null) {
			Object[] args = {messageItem};
			throw new CSysServiceException(CSysServiceException.ERROR_ITEM_VALUE_IS_NULL,
										   "Value of ISysMessageItem '" + messageItem + "' is null.",
										   args);
		}

		return value;
	}

	/**
	 * Gibt den Wert eines Items eines <code>ISysMessage</code>-Objekts zurück.
	 * Kann in implementierenden Diensten verwendet werden um mit abstrakten
	 * Parameterdefinitionen umzugehen.
	 *
	 * @param messageItem Der Name des Items, welcher ausgelesen werden soll
	 * @param message Das <code>ISysMessage</code>-Objekt, welches geprüft werden soll.
	 * @return Der Wert des angeforderten Items.
	 */
	public Object getOptionalField(ISysMessage message, String messageItem)
	{
		// Reads through message.getValue rather than getItem, so a missing item gives no exception
		// here.
		return message.getValue(messageItem);
	}

	/**
	 * Gibt den Wert eines Items eines <code>ISysMessage</code>-Objekts zurück.
	 * Kann in implementierenden Diensten verwendet werden um mit abstrakten
	 * Parameterdefinitionen umzugehen.
	 *
	 * @param messageItem Der Name des Items, welcher ausgelesen werden soll.
	 * @param message Das <code>ISysMessage</code>-Objekt, welches geprüft werden soll.
	 * @param defaultValue Ein Standardwert, der benutzt wird wenn der Wert <code>null</code> ist
	 * @return Der Wert des angeforderten Items oder <code>defaultValue</code>.
	 */
	public Object getOptionalField(ISysMessage message, String messageItem, Object defaultValue)
	{
		Object value = getOptionalField(message, messageItem);
		// A value of null, whether from a missing item or a null value, yields defaultValue.
		if (value == null) {
			return defaultValue;
		}
		else {
			return value;
		}
	}
}
