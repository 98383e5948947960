package de.fenbelio.interfaces.bus;

import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.config.ISysConfigManager;

import java.util.Enumeration;

/**
 * <code>ISysBusManager</code> is a common interface 
 * for a Bus Manager, which creates and handles system@ specific Busses.
 *
 */
public interface ISysBusManager
{
	/**
	 * Initialize the bus manager without busses.
	 * 
	 * @param configManager A ManagerFactory or application control.
	 * @param configName A name for the config.
	 * @throws CSysBusException  manager encounters an initialising error
	 * @throws CSysConfigException Unable to read the config parameters
	 */
	public void init(ISysConfigManager configManager, String configName) throws CSysBusException, CSysConfigException;


	/**
	 * Initialize the bus manager with the given bus configs.
	 * 
	 * @param busesConfig Config for all busses.
	 * @throws CSysBusException The initialisation failed.
	 * @throws CSysConfigException Unable to read the config parameters
	 */
	public void add(ISysConfigItem busesConfig) throws CSysBusException, CSysConfigException;


	/**
	 * Adds a bus to the manager with the given name.
	 * 
	 * @param addBus The bus to add.
	 * @param name The name of the bus to be added.
	 */
	public void add(ISysBus addBus, String name);


	/**
	 * Get the bus with the given name
	 * 
	 * @param busName Name of requested <code>ISysBus</code>
	 * @return Bus with the given name
	 * @throws CSysBusException Unable to find the requested bus
	 */
	public ISysBus get(String busName) throws CSysBusException;


	/**
	 * Gets all Keys of this manager.
	 * 
	 * @return All keys of this manager.
	 */
	public Enumeration buses();


	/**
	 * Removes a bus with a given name. 
	 * 
	 * @param name Name of the bus to be removed.
	 * @return The bus with the given name or null if not found.
	 */
	public ISysBus remove(String name);


	/**
	 * Removes all busses, finalize() will be called on each bus before.
	 */
	public void clear();
}
