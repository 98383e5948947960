package de.fenbelio.interfaces;

/**
 * Eine Hilfsklasse, welche systemeigene Datentypkonstanten definiert. 
 * Diese Konstanten werden als Konstanten in den Schnittstellen für <code>ASysDataType</code> Objekte verwendet.
 * Zusätzlich sind Konstanten für den <code>ISysTable</code>-Typ enthalten.
 * Diese Informationen werden in der <code>CSysDCL</code> Klasse hinterlegt.
 * 
 * @see de.fenbelio.common.datatypes.CSysDCL
 * @see de.fenbelio.interfaces.ISysDataType
 * @see de.fenbelio.interfaces.table.ISysTable
 *
 */
public interface ISysTypes
{
	/** <code>null</code>. */
	public static final int TYPE_NULL = 0; 

	/** <code>byte []</code> */
	public static final int TYPE_BINARY = 1;

	/** <code>boolean</code> */
	public static final int TYPE_BOOLEAN = 2;

	/** <code>unsigned byte (0 .. 255)</code> */
	public static final int TYPE_UNSIGNEDBYTE = 3;

	/** <code>unsigned short (0 .. 65535)</code> */
	public static final int TYPE_UNSIGNEDSHORT = 4;

	/** 
	 * <code>unsigned integer (0 .. 2<sup>31</sup>)</code><br>
	 * (Der Wert wird in einem <code>java.lang.Long</code> gespeichert)
	 */
	public static final int TYPE_UNSIGNEDINTEGER = 5;

	/** 
	 * <code>unsigned long (0 .. 2<sup>63</sup>)</code><br>
	 * (Der Wert wird in einem <code>java.math.BigInteger</code> gespeichert)
	 */
	public static final int TYPE_UNSIGNEDLONG = 6;

	/** <code>float</code> */
	public static final int TYPE_FLOAT = 7;

	/** <code>double</code> */
	public static final int TYPE_DOUBLE = 8;

	/** <code>byte</code> */
	public static final int TYPE_BYTE = 9;

	/** <code>short</code> */
	public static final int TYPE_SHORT = 10;

	/** <code>int</code> */
	public static final int TYPE_INTEGER = 11;

	/** <code>long</code> */
	public static final int TYPE_LONG = 12;

	/** Objekttyp <code>java.lang.String</code> */
	public static final int TYPE_STRING = 13;

	/** 
	 * <code>java.util.Date</code> objekte, welche in <code>java.lang.Long</code> gespeichert werden.<br>
	 * Dies ist zur besseren Austauschbarkeit. Die <code>java.util.Date</code> Objekte<br>
	 * erlauben keine Speicherung von Informationen über fehlende Felder.<br>
	 * Werden direkte Objekte von <code>java.util.Date</code> benötigt, <br>
	 * Können diese aus den gespeicherten <code>Long</code> Objekten erzeugt werden.
	 */
	public static final int TYPE_DATE = 14;

	/** <code>java.math.BigDecimal</code> */
	public static final int TYPE_BIGDECIMAL = 15;

	/** <code>java.math.BigInteger</code> */
	public static final int TYPE_BIGINTEGER = 16;

	/** <code>ISysList</code> und davon abgeleitete Objekte wie <code>CSysStringList</code> */
	public static final int TYPE_LIST = 17;

	/** Der Objekttyp <code>ISysTable</code> und damit alle Objekte, die mit dieser Schnittstelle arbeiten */
	public static final int TYPE_TABLE = 18;
}
