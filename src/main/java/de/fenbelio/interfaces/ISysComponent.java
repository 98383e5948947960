package de.fenbelio.interfaces;

/**
 * Das block interface <code>ISysComponent</code> enthält Methoden,
 * die jedes system@ Objekt haben muss.
 *
 */
public interface ISysComponent
{
	/** Blockname für Bus Komponenten */
	public static final String COMPONENT_TYPE_BUS = "bus";

	/** Blockname für Config Komponenten */
	public static final String COMPONENT_TYPE_CONFIG = "config";

	/** Blockname für DBI Komponenten */
	public static final String COMPONENT_TYPE_DATABASE = "database";

	/** Blockname für Logger Komponenten */
	public static final String COMPONENT_TYPE_LOGGER = "logger";

	/** Blockname für Message Komponenten */
	public static final String COMPONENT_TYPE_MESSAGE = "message";

	/** Blockname für Service Komponenten */
	public static final String COMPONENT_TYPE_SERVICE = "service";

	/** Blockname für Table Komponenten */
	public static final String COMPONENT_TYPE_TABLE = "table";

	/** Blockname für Splash Komponenten */
	public static final String COMPONENT_TYPE_SPLASH = "splash";

	
	/**
	 * Gibt den Namen der Komponente zurück.
	 * 
	 * @return Der Name der Komponente.
	 */
	public String getComponentName();
	
	/**
	 * Gibt die Version der Komponente zurück.
	 * Dabei kann sich die Version auf die <code>ISysComponent</code> Implementierung
	 * oder auf eine technische Komponente, welche hinter dieser Komponente steht (Dienst, externes Programm, ......)
	 * beziehen.
	 * 
	 * @return Die Version der Komponente.
	 */
	public String getComponentVersion();

	/**
	 * Gibt den Typ der Komponente aus.
	 * 
	 * @return Typ der Komponente: <code>"table"</code>, <code>"config"</code>, ......
	 */
	public String getComponentType();

	/** 
	 * Setzt die in <code>propertyKey</code> gespeicherte Eigenschaft
	 * mit dem Wert <code>propertyValue</code>.
	 * 
	 * @param propertyKey Der Name der Eigenschaft.
	 * @param propertyValue Der Wert der Eigenschaft.
	 * @throws ASysException (Siehe Komponente)
	 */
	public void setProperty(String propertyKey, String propertyValue) throws ASysException;

	
	/**
	 * Gibt den Wert der Eigenschaft zurück, deren Namen durch
	 * Parameter <code>key</code> spezifiziert wird.
	 *
	 * @param key Der Name der gewünschten Eigenschaft
	 * @return Der Wert vom Key sonst <code>null</code>
	 */
	public String getProperty(String key);

	/**
	 * Liefert Informationen über die Eigenschaften der Komponente zurück.
	 * 
	 * @return Array von Informationen über die Eigenschaften der Komponente.
	 */
	public String[][] getPropertyInfo();
}
