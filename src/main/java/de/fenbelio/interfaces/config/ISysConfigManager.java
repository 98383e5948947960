package de.fenbelio.interfaces.config;

import de.fenbelio.interfaces.ISysComponent;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**	<CODE>ISysConfigManager</CODE> is a special interface for configuration
 * 	managers which manage filled configs, i.e. unique ISysConfigs for
 * 	format configuration.
 */
public interface ISysConfigManager extends ISysComponent
{
	/**
	 * 	priority to remove any special priority
	 */
	public static final int noPriority = -1;

	/**	(Re)init any filled configs in the manager, this is the only interface
	 *	where the property <CODE>config</CODE> is evaluated, except for
	 * 	explicitly forced optional configs like ISysSourcelessConfig.
	 *
	 *	some general properties that can be used for any config
	 *  are:
	 *
	 *	fenbelio.config.nosourceless.enabled:
	 *		SystemConfig which have not been found during initialization
	 * 		by the configuration manager are replaced by a
	 * 		CSysSourcelessConfig by default.
	 * 
	 *	fenbelio.config.interval:
	 * 		interval for autmatic configuration updates is denoted in seconds
	 * 
	 *	fenbelio.config.autoupdate.enabled:
	 * 		defines wether the active configuration of the componet with
	 * 		configuration manager is auotmatically updated together with
	 * 		the configuration of the configuration manager
	 * 
	 * 	For external configuration sources a connection description is carried
	 * 	with the configuration class definition:
	 * 	# sample properties for the configuration section 'sampleconfig':
	 * 	sampleconfig.class=de.fenbelio.components.config.CSysSourcelessConfig
	 * 	sampleconfig.synchronize=true	# not supported by all config types
	 * 	sampleconfig.autosave=true		# not supported by all config types
	 * 
	 * 	# specific properties for the CSysNoSourceConfig:
	 * 	sampleconfig.source=...
	 *  
	 */
	public void init(Properties config) throws CSysConfigIOException;

	/**	Returns the number of ISysConfigs contained in this component.
	 */
	public int size();

	/**	Clears all ISysConfigs contained in this component.
	 */
	public void clear();

	/**	Returns all ISysConfigs contained in this component.
	 *	@return	Enumeration of ISysConfig
	 */
	public Enumeration configurations();

	/**	Verifies whether the system config is contained.
	 */
	public boolean contains(ISysConfig config);

	/**	Returns the index of the system config or -1 if not contained.
	 */
	public int indexOf(ISysConfig config);

	/**	Returns the index of the system config by name or -1 if name not
	 *	contained.
	 */
	public int indexOf(String name);

	/**	Adds new system config at end of the vector.
	 */
	public void add(ISysConfig config) throws CSysConfigFormatException;

	/**	Returns the first system config which has no priority assigned (NULL-priority)
	 */
	public ISysConfig get() throws CSysConfigNotFoundException;

	/**	Returns the system config which has the priority assigned (-1 is NULL-priority).
	 */
	public ISysConfig get(int priority) throws CSysConfigNotFoundException;

	/**	Returns the system config by name or NULL if name not list.
	 */
	public ISysConfig get(String configName) throws CSysConfigNotFoundException;

	/**	Merges the given system config with all lower priority confgurations
	 * 	included in this manager. System configs which priority is undefined
	 * 	(<CODE>ISysConfigManager.noPriority</CODE>) is never merged.
	 */
	public void arrange(ISysConfig config, int priority)
			throws CSysConfigFormatException;

	/**	Returns the first system config which has no priority (NULL-Priority)
	 */
	public ISysConfig remove(int priority);
	 
	/**
	 * Removes the system config with the given name.
	 */
	public ISysConfig remove(String configName);

	/**	Removes the first occurrence of the specified element in this Vector.
	 */
	public boolean remove(ISysConfig config);

	/**	Returns the first item found by the given path names or null if not
	 * 	available.
	 */
	public ISysConfigItem findItem(String[] pathNames)
			throws CSysItemNotFoundException;

	/**	Returns the first item found by the given path names or null if not
	 * 	available.
	 */
	public ISysConfigItem findItem(String descendingNames)
			throws CSysItemNotFoundException;

	/**	Returns all items matching the given path names or null if not
	 * 	available.
	 */
	public Vector getItems(String itemName, boolean searchEveywhere);
}
