package de.fenbelio.test.config;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.CSysConfigFormatException;
import de.fenbelio.interfaces.config.CSysConfigIOException;
import de.fenbelio.interfaces.config.ISysConfig;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.util.Properties;

/**
 * Base stub for tests that need an ISysConfig. Every method except clone() throws
 * UnsupportedOperationException, so a test subclass overrides only the operations it actually
 * calls. Any call it did not override fails at once with the method name in the message, so it
 * does not return a default value that could hide the gap.
 */
public class DummyISysConfig implements ISysConfig {

	// -------------------------------------------------------------- CONSTANTS
	
	private static final String NOT_SUPPORTED_SUFFIX =
		": Operation not supported! Implement your own by subclassing this DummyConfig.";
	
	// ---------------------------------------------------------------- METHODS

	//! Creates a clone of this configuration.
	//! @return The cloned configuration.
	//! @exception CloneNotSupportedException if the configuration cannot be cloned.
	public Object clone() throws CloneNotSupportedException {
		// This is the only method that works without being overridden. It relies on
		// Object.clone(), so any subclass that keeps this method has to implement Cloneable
		// itself, or it gets CloneNotSupportedException. The copy is shallow, so fields a subclass
		// adds are shared between the original and the clone.
		return super.clone();
	}

	//! Initialize the configuration instance with the given properties.
	//! @param pProperties Properties containing the information necessary to setup this configuration instance.
	//! @param pName Unique name of this configuration instance.
	//! @exception CSysConfigIOException if error occurs during reading of configuration.
	public void init(Properties pProperties, String pName) throws CSysConfigIOException {
		// This throws an unchecked UnsupportedOperationException, not the declared
		// CSysConfigIOException. A test that catches only the declared exception will therefore
		// not catch this failure.
		throw new UnsupportedOperationException("DummyConfig.init()"+NOT_SUPPORTED_SUFFIX); 
	}

	//! Reinitializes the configuration with the current settings.
	//! @exception CSysConfigIOException if error occurs during reading of configuration.
	public void reInit() throws CSysConfigIOException {
		throw new UnsupportedOperationException("DummyConfig.reInit()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Saves the configuration to the medium / persistent store.
	//! @exception CSysConfigIOException if error occurs during storing of configuration.
	public void save() throws CSysConfigIOException {
		// Tests that write the configuration must override this method. No medium exists behind
		// this stub.
		throw new UnsupportedOperationException("DummyConfig.save()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Closes the configuration and the underlying medium.
	//! Closing the configuration will make the configuration invalid. 
	//! The configuration may no longer be used or accessed after closing!
	public void close() {
		// close() declares no exception, but it still throws. Code that always calls close() in a
		// finally block will fail here unless a subclass overrides it.
		throw new UnsupportedOperationException("DummyConfig.close()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Merges the specified configuration back into the recipient configuration.
	//! @param pConfig Configuration to be merged.
	//! @param pOverwrite Determines if already existing items of the recipient shall be overwritten by the value of the donator.
	//! @return New configuration containing merged config items.
	//! @exception CSysConfigFormatException if the configurations could not be merged.
	public ISysConfig merge(ISysConfig pConfig, boolean pOverwrite) throws CSysConfigFormatException {
		// merge() is not supported here, so the stub returns no merged configuration.
		throw new UnsupportedOperationException("DummyConfig.merge()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Retrieves the name of this config instance.
	//! @return Name of configuration instance
	public String getName() {
		throw new UnsupportedOperationException("DummyConfig.getName()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Sets the name of this config instance.
	//! @param pName Name of configuration instance
	public void setName(String pName) {
		throw new UnsupportedOperationException("DummyConfig.setName()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Gets the priority of this config instance.
	//! @return Priority of configuration instance
	public int getPriority() {
		// There is no default priority. Code that sorts configurations by priority fails on the
		// first comparison unless a subclass overrides this method.
		throw new UnsupportedOperationException("DummyConfig.getPriority()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Sets the priority of this config instance.
	//! @param pPriority Priority of configuration instance
	public void setPriority(int pPriority) {
		throw new UnsupportedOperationException("DummyConfig.setPriority()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Retrieves the root config item in the config item hierarchy.
	//! @return Root config item
	public ISysConfigItem getRoot() {
		// getRoot() cannot return null as an empty configuration; it throws instead. A test that
		// walks the item tree needs an override that returns an item, for example a
		// DummyISysConfigItem subclass.
		throw new UnsupportedOperationException("DummyConfig.getRoot()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Sets the root config item of the config item hierarchy.
	//! @param pRoot Root config item
	public void setRoot(ISysConfigItem pRoot) {
		throw new UnsupportedOperationException("DummyConfig.setRoot()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Returns the name of this component.
	//! @return the name of the component (e.g. 'config', 'log', 'perssitor', etc.).
	public String getComponentName() {
		// The three component metadata getters also throw. A subclass that is registered where
		// components are listed or logged must override all three.
		throw new UnsupportedOperationException("DummyConfig.getComponentName()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Returns the type of this component.
	//! @return the type of the component (e.g. 'cfgINI', 'logSimple', 'perXML', etc.).
	public String getComponentType() {
		throw new UnsupportedOperationException("DummyConfig.getComponentType()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Returns the version of this component.
	//! @return the version of the component (e.g. '0.96.1.0', '1.0.0.0', etc.).
	public String getComponentVersion() {
		throw new UnsupportedOperationException("DummyConfig.getComponentVersion()"+NOT_SUPPORTED_SUFFIX);
	}
	
	//! Sets a property defined by a key and a value. 
	//! @param pPropertyName Name of the property
	//! @param pPropertyValue Value assigned to the property
	//! @exception ASysException if unknown property is passed or property could not be specified due to other reasons.
	public void setProperty(String pPropertyName, String pPropertyValue) throws ASysException {
		// This throws the unchecked exception, not ASysException, even though setProperty()
		// declares ASysException.
		throw new UnsupportedOperationException("DummyConfig.setProperty()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Returns the property identified by the given name or null if the property is flawed. 
	//! @param pPropertyName Name of the property to retrieve
	//! @return Value of the property or null if an error occured.
	public String getProperty(String pPropertyName) {
		// The documented null return for a flawed property never happens here. The caller gets an
		// exception instead of null.
		throw new UnsupportedOperationException("DummyConfig.getProperty()"+NOT_SUPPORTED_SUFFIX);
	}

	//! Retrieves a String Array describing the properties supported by this Component and its implementation.
	//! The Array has the form { { "name1", "description1" }, { "name2", ...}
	//! @return list of supported properties by this component.
	public String[][] getPropertyInfo() {
		// getPropertyInfo() does not return an empty array; it throws.
		throw new UnsupportedOperationException("DummyConfig.getPropertyInfo()"+NOT_SUPPORTED_SUFFIX);
	}
}
