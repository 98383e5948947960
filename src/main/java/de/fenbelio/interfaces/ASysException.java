package de.fenbelio.interfaces;

import java.text.Format;

/**
 * <code>ASysException</code> ist die Grundklasse für alle system@ - Exceptions.
 *
 */
public abstract class ASysException extends Exception implements ISysECDOffsets
{
	/** Der OffSet-Id einer Exception */
	private int id = ERROR_FREE;

	 /** Die Argumente einer Exception */
	private Object[] arguments = null;

	/** Die Formate einer Exception */
	private Format[] formats = null;


	/**
	 * Erzeugt eine <code>ASysException</code> ohne Argumente.
	 */
	protected ASysException()
	{
	}

	/**
	 * Erzeugt eine neue <code>ASysException</code> mit dem angegebenen OffSet-Wert.
	 *
	 * @param id Der OffSet-Wert der neuen <code>ASysException</code>
	 */
	public ASysException(int id)
	{
		// Arguments and formats are reset to null explicitly, matching the field defaults, so
		// getMessageArguments and getMessageFormats return null for this constructor.
		this.id = id;
		this.arguments = null;
		this.formats = null;
	}

	/**
	 * Erzeugt eine neue <code>ASysException</code> mit dem angegebenen OffSet-Wert
	 * und der ASysException Nachricht.
	 *
	 * @param id Der OffSet-Wert der neuen <code>ASysException</code>.
	 * @param message Die Nachricht der <code>ASysException</code>.
	 */
	public ASysException(int id, String message)
	{
		// The message goes to Exception's detail message, which getText reads through
		// super.getMessage().
		super(message);

		this.id = id;
		this.arguments = null;
		this.formats = null;
	}

	/**
	 * Erzeugt eine neue <code>ASysException</code> mit dem angegebenen OffSet-Wert
	 * und einem Array von Argumentwerten.
	 *
	 * @param id Der OffSet-Wert der Exception.
	 * @param arguments Die Argumente einer Exception.
	 */
	public ASysException(int id, Object[] arguments)
	{
		this.id = id;
		// The array is stored as given, not copied, so later changes by the caller show up through
		// getMessageArguments.
		this.arguments = arguments;
		this.formats = null;
	}

	/**
	 * Erzeugt eine neue <code>ASysException</code> mit dem angegebenen OffSet-Wert,
	 * der ASysException-Nachricht und einem Array von Argumentwerten.
	 *
	 * @param id Der OffSet-Wert der neuen <code>ASysException</code>.
	 * @param message Die Fehlermeldung der <code>ASysException</code>.
	 * @param arguments Die Argumente einer Exception.
	 */
	public ASysException(int id, String message, Object[] arguments)
	{
		super(message);

		this.id = id;
		this.arguments = arguments;
		this.formats = null;
	}

	/**
	 * Erzeugt eine neue <code>ASysException</code> mit dem angegebenen OffSet-Wert
	 * und einem Array von Argumentwerten. Der Exceptiontext wird mit den angegebenen 
	 * Formaten belegt.
	 *
	 * @param id Der OffSet-Wert der neuen <code>ASysException</code>.
	 * @param arguments Die Argumente einer Exception.
	 * @param formats Die Formate eines Text.
	 */
	public ASysException(int id, Object[] arguments, Format[] formats)
	{
		this.id = id;
		this.arguments = arguments;
		// Formats are kept in parallel with arguments; nothing here checks that the two arrays
		// have matching lengths.
		this.formats = formats;
	}

	/**
	 * Erzeugt eine neue <code>ASysException</code> mit dem angegebenen OffSet-Wert,
	 * der ASysException-Nachricht und einem Array von Argumentwerten. Der Exceptiontext
	 * wird mit den angegebenen Formaten belegt.
	 *
	 * @param id Der OffSet-Wert der neuen <code>ASysException</code>.
	 * @param message Die Fehlermeldung der <code>ASysException</code>.
	 * @param arguments Die Argumente einer Exception.
	 * @param formats Die Formate eines Text.
	 */
	public ASysException(int id, String message, Object[] arguments, Format[] formats)
	{
		super(message);

		this.id = id;
		this.arguments = arguments;
		this.formats = formats;
	}

	/**
	 * Gibt den Typ der <code>ASysException</code> zurück.
	 * 
	 * @return Der Typ der Exception: <code>"table"</code>, <code>"config"</code>, ......
	 */
	public abstract String getType();

	/**
	 * Gibt die Fehlernummer der <code>ASysException</code> zurück.
	 * 
	 * @return Der OffSet-Wert der Exception.
	 */
	public int getId()
	{
		return id;
	}

	/**
	 * Gibt die Argumente der <code>ASysException</code> zurück.
	 * 
	 * @return Array von Argumenten.
	 */
	public Object[] getMessageArguments()
	{
		return arguments;
	}

	/**
	 * Gibt die Formate der <code>ASysException</code> zurück.
	 * 
	 * @return Array von Formaten.
	 */
	public Format[] getMessageFormats()
	{
		return formats;
	}


	/**
	 * ASysException als String zurückgeben.
	 * 
	 * @return Exception als String
	 */
	public String getText()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(id);
		buffer.append(": ");
		// Without a message this appends the text "null", giving e.g. "4001: null".
		buffer.append(super.getMessage());

		return buffer.toString();
	}

	/**
	 * Beschreibt die Exception
	 * 
	 * @return Beschreibung der ASysException
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(id);
		buffer.append(": ");
		// Super's toString adds the class name, e.g. "8501:
		// de.fenbelio.interfaces.bus.CSysBusException: msg".
		buffer.append(super.toString());

		return buffer.toString();
	}

}
