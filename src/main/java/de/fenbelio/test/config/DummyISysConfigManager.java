package de.fenbelio.test.config;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.CSysConfigFormatException;
import de.fenbelio.interfaces.config.CSysConfigIOException;
import de.fenbelio.interfaces.config.CSysConfigNotFoundException;
import de.fenbelio.interfaces.config.CSysItemNotFoundException;
import de.fenbelio.interfaces.config.ISysConfig;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.config.ISysConfigManager;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Base stub for tests that need an ISysConfigManager. Every method throws
 * UnsupportedOperationException with a message that names the method, so a test subclass overrides
 * only what the code under test uses. There is no clone() override in this class. Overloads share
 * a message, so "get()", "remove()", "indexOf()" and "findItem()" in a failure message do not show
 * which overload was called.
 */
public class DummyISysConfigManager implements ISysConfigManager {

	// -------------------------------------------------------------- CONSTANTS
	
	private static final String NOT_SUPPORTED_SUFFIX =
		": Operation not supported! Implement your own by subclassing this DummyConfigManager.";
	
	
	// ---------------------------------------------------------------- METHODS

	//! Initializes the ConfigurationManager. This will also make all required settings.
	//! @param pProperties properties to be passed.
	//! @exception CSysConfigIOException if any error occurs during reading/loading of configuration.
	public void init(Properties pProperties) throws CSysConfigIOException {
		// init() throws UnsupportedOperationException, not the declared CSysConfigIOException.
		// Code that catches only the IO exception while starting up will not handle it.
		throw new UnsupportedOperationException("DummyConfigManager.init()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Returns the number of registered configurations.
	//! @return Count of configurations
	public int size() {
		// size() does not return zero for a manager with no configurations; it throws.
		throw new UnsupportedOperationException("DummyConfigManager.size()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Clears the configurations. When clearing the configurations each configuration will be closed.
	//! @see de.fenbelio.interfaces.config.ISysConfig#close()
	public void clear() {
		// clear() closes no configurations, because it throws before it would reach any of them.
		throw new UnsupportedOperationException("DummyConfigManager.clear()"+NOT_SUPPORTED_SUFFIX);
	}


	//! Retrieves a (unordered) enumeration of all registered configurations.
	//! @return Enumeration of configurations managed by this manager.
	public Enumeration configurations() {
		// configurations() does not return an empty Enumeration, so code that iterates it fails at
		// once.
		throw new UnsupportedOperationException("DummyConfigManager.configurations()"+NOT_SUPPORTED_SUFFIX);
	}


	//! Checks whether the manager already contains the given config.
	//! @param pConfig Config to be checked for existence.
	//! @return True if this config already is registered.
	public boolean contains(ISysConfig pConfig) {
		// contains() throws; it does not answer false.
		throw new UnsupportedOperationException("DummyConfigManager.contains()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Returns the index of the given config.
	//! @param pConfig Config to be searched
	//! @return Index of the config or -1 if no such config could be found.
	//! @see #indexOf(String)
	//! @see #get(int)
	//! @see #remove(int)
	//! @see #get(String)
	//! @see #remove(String)
	public int indexOf(ISysConfig pConfig) {
		// This throws; it does not return -1 for a configuration it cannot find. Both indexOf()
		// overloads behave the same way.
		throw new UnsupportedOperationException("DummyConfigManager.indexOf()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Returns the index of the config to the given name.
	//! @param pName Name of config to be searched
	//! @return Index of the config or -1 if no such config could be found.
	//! @see #indexOf(ISysConfig)
	//! @see #get(int)
	//! @see #remove(int)
	//! @see #get(String)
	//! @see #remove(String)
	public int indexOf(String pName) {
		throw new UnsupportedOperationException("DummyConfigManager.indexOf()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Adds a configuration to the list of configs of the current manager. 
	//! Replaces any config with the same name instead of adding a duplicate one.
	//! @param pConfig Configuration to be added/registered.
	//! @exception CSysConfigFormatException if config has an illegal format.
	public void add(ISysConfig pConfig) throws CSysConfigFormatException {
		// There is no replace-by-name behaviour here. add() throws before any duplicate check
		// could happen.
		throw new UnsupportedOperationException("DummyConfigManager.add()"+NOT_SUPPORTED_SUFFIX);
	}

	
	//! Gets the default configuration (configuration[0]).
	//! @return The default configuration.
	//! @see #indexOf(ISysConfig)
	//! @see #indexOf(String)
	//! @see #get(int)
	//! @see #remove(int)
	//! @see #get(String)
	//! @see #remove(String)
	//! @exception CSysConfigNotFoundException if no such config could be found.
	public ISysConfig get() throws CSysConfigNotFoundException {
		// get() with no argument gives UnsupportedOperationException even when no configurations
		// are registered. It never gives CSysConfigNotFoundException.
		throw new UnsupportedOperationException("DummyConfigManager.get()"+NOT_SUPPORTED_SUFFIX);
	}

	
	//! Gets the configuration with the given index.
	//! @param pIndex Index of the configuration.
	//! @return The configuration at index the given index.
	//! @see #indexOf(ISysConfig)
	//! @see #indexOf(String)
	//! @see #remove(int)
	//! @see #get(String)
	//! @see #remove(String)
	//! @exception CSysConfigNotFoundException if no such config could be found.
	public ISysConfig get(int pIndex) throws CSysConfigNotFoundException {
		// The index is never checked against the size, so out-of-range and negative indices fail
		// the same way.
		throw new UnsupportedOperationException("DummyConfigManager.get()"+NOT_SUPPORTED_SUFFIX);
	}

	
	//! Gets the configuration with the given name.
	//! @param pName Name of the configuration.
	//! @return The configuration with the specified name.
	//! @see #indexOf(ISysConfig)
	//! @see #indexOf(String)
	//! @see #get(int)
	//! @see #remove(int)
	//! @see #remove(String)
	//! @exception CSysConfigNotFoundException if no such config could be found.
	public ISysConfig get(String pName) throws CSysConfigNotFoundException {
		throw new UnsupportedOperationException("DummyConfigManager.get()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Arranges the configuration to a new position in the container by changing 
	//! its index in the list.
	//! If the new position is bigger than the container size, than the configurations is appended at the end, 
	//! having the the largest index. If new position is negative the configurations is placed 
	//! at the front of the container having 0 as index.
	//! @param pConfig Configuration to be rearranged.
	//! @param pPosition New position of configuration.
	//! @exception CSysConfigFormatException if manager doesn't contain the specified configuration.
	public void arrange(ISysConfig pConfig, int pPosition) throws CSysConfigFormatException {
		// The clamping of pPosition to 0 or to the end of the list is described in the comment
		// above but is not done here. Every position throws.
		throw new UnsupportedOperationException("DummyConfigManager.arrange()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Removes a configuration from the list of configurations of this manager.
	//! Check if this configuration is contained by using get(String) or indexOf(Config).
	//! @param pIndex Index of configuration to be removed.
	//! @return reference to the removed configuration.
	//! @see #indexOf(ISysConfig)
	//! @see #indexOf(String)
	//! @see #get(int)
	//! @see #get(String)
	public ISysConfig remove(int pIndex) {
		// All three remove() overloads throw. None of them returns null or false for a
		// configuration that is not present.
		throw new UnsupportedOperationException("DummyConfigManager.remove()"+NOT_SUPPORTED_SUFFIX);
	}	
	
	//! Removes a configuration from the list of configurations of this manager.
	//! Check if this configuration is contained by using get(String) or indexOf(Config).
	//! @param pName Name of configuration to be removed.
	//! @return reference to the removed configuration.
	//! @see #indexOf(ISysConfig)
	//! @see #indexOf(String)
	//! @see #get(int)
	//! @see #get(String)
	public ISysConfig remove(String pName) {
		throw new UnsupportedOperationException("DummyConfigManager.remove()"+NOT_SUPPORTED_SUFFIX);
	}	
	
	//! Removes a configuration from the list of configurations of this manager.
	//! Check if this configuration is contained by using get(String) or indexOf(Config).
	//! @param pConfig Configuration to be removed.
	//! @return true if the configuration has been removed false otherwise.
	//! @see #indexOf(ISysConfig)
	//! @see #indexOf(String)
	//! @see #get(int)
	//! @see #get(String)
	public boolean remove(ISysConfig pConfig) {
		throw new UnsupportedOperationException("DummyConfigManager.remove()"+NOT_SUPPORTED_SUFFIX);
	}
	
	
	//! Searches through all the managed configurations and returns the first item of the specified path in a configuration.
	//! @param pPath Path to the requested config item.
	//! @return The config item identified by the specified path.
	//! @exception CSysItemNotFoundException if the requested item was not found in any of the config managed items.
	public ISysConfigItem findItem(String[] pPath) throws CSysItemNotFoundException {
		// Both findItem() overloads throw UnsupportedOperationException, not
		// CSysItemNotFoundException. They do not search any configuration.
		throw new UnsupportedOperationException("DummyConfigManager.findItem()"+NOT_SUPPORTED_SUFFIX);
	}
	
	
	//! Searches through all the managed configurations and returns the first item of the specified name in a configuration.
	//! @param pName Name of the config item.
	//! @return The config item identified by the specified name.
	//! @exception CSysItemNotFoundException if the requested item was not found in any of the config managed items.
	public ISysConfigItem findItem(String pName) throws CSysItemNotFoundException{
		throw new UnsupportedOperationException("DummyConfigManager.findItem()"+NOT_SUPPORTED_SUFFIX);
	}
	
	
	//! Retrieves all items contained in all configurations that are registered in the managed configuration.
	//! @param pName Name of the items which are to be search
	//! @param pAllOccurrences Determines whether all occurrences are to be retrieved.
	//! @return Vector containing items.
	//! @see de.fenbelio.interfaces.config.ISysConfigItem
	public Vector getItems(String pName, boolean pAllOccurrences) {
		// getItems() throws no matter the value of pAllOccurrences, and it does not return an
		// empty Vector.
		throw new UnsupportedOperationException("DummyConfigManager.getItems()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Retrieves the name of this component.
	//! @return the name of the component (e.g. 'config', 'log', 'perssitor', etc.).
	public String getComponentName() {
		throw new UnsupportedOperationException("DummyConfigManager.getComponentName()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Retrieves the type of this component.
	//! @return the type of the component (e.g. 'cfgINI', 'logSimple', 'perXML', etc.).
	public String getComponentType() {
		throw new UnsupportedOperationException("DummyConfigManager.getComponentType()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Retrieves the version of this component.
	//! @return the version of the component (e.g. '0.96.1.0', '1.0.0.0', etc.).
	public String getComponentVersion() {
		throw new UnsupportedOperationException("DummyConfigManager.getComponentVersion()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Sets a property defined by a key and a value. 
	//! @param pPropertyName Name of the property
	//! @param pPropertyValue Value assigned to the property
	//! @exception ASysException if unknown property is passed or property could not be specified due to other reasons.
	public void setProperty(String pPropertyName, String pPropertyValue) throws ASysException {
		// setProperty() throws the unchecked exception, not the declared ASysException.
		throw new UnsupportedOperationException("DummyConfigManager.setProperty()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Returns the property identified by the given name or null if the property is flawed. 
	//! @param pPropertyName Name of the property to retrieve
	//! @return Value of the property or null if an error occured.
	public String getProperty(String pPropertyName) {
		// getProperty() throws; it does not return null.
		throw new UnsupportedOperationException("DummyConfigManager.getProperty()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Retrieves a String Array describing the properties supported by this Component and its implementation.
	//! The Array has the form { { "name1", "description1" }, { "name2", ...}
	//! @return list of supported properties by this component.
	public String[][] getPropertyInfo() {
		throw new UnsupportedOperationException("DummyConfigManager.getPropertyInfo()"+NOT_SUPPORTED_SUFFIX);
	}
}
