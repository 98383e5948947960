package de.fenbelio.interfaces;

/**
 * <code>ISysGlobal</code> enthält globale Strukturdefinitionen, 
 * die innerhalb von system@ verwendet werden.
 * 
 *
 */
public interface ISysGlobal
{
	/** Klasse der Config-Komponente */
	public final static String CONFIG_CLASS = "fenbelio.config.class";

	/** Klasse der Message-Komponente */
	public final static String MESSAGE_CLASS = "fenbelio.message.class";

	/** System@ VFEI verwendung */
	public final static String MESSAGE_VFEI_USE_STANDARD = "fenbelio.message.vfei.standardvfei";

	/** Klasse der Table-Komponente */
	public final static String TABLE_CLASS = "fenbelio.table.class";

	/** Parameterwert des Schlüssels <code>class</code> */
	public final static String KEY_CLASS_NAME = "class";

	/** Parameterwert des Schlüssels <code>name</code> */
	public final static String KEY_NAME = "name";

	/** Der Properties block als String konstante (<code>"properties"</code>) */
	public final static String SECTION_PROPERTIES = "properties";
}
