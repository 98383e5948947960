package de.fenbelio.components.config;

import de.fenbelio.interfaces.config.CSysConfigFormatException;
import de.fenbelio.interfaces.config.CSysConfigIOException;
import de.fenbelio.interfaces.config.ISysConfig;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Holds a name, a priority and a root item, with no backing source. reInit() and save() only print
 * to stderr, so changes stay in memory.
 */
public class CSysSourcelessConfig implements Serializable, Cloneable, ISysConfig {
	// constants
	protected static final String COMPONENT_NAME = "CSysSourcelessConfig";
	protected static final String COMPONENT_VERSION = "0.0.1";
	// property holder
	protected String configNameLabel = ".name";
	protected String configPriorityLabel = ".priority";
	// data
	protected String configName; // the configurations name
	protected ISysConfigItem config; // the root configItem
	protected int configPriority; // the priority of configs, first is highest => illegal/empty = -1

	/**
	 * Initialises class with default values
	 */
	public CSysSourcelessConfig() {
		// The empty name and priority -1 mark an unset config. The root item starts as a "root"
		// configuration item.
		this(new String(), new CSysGenericConfigItem("root", ISysConfigItem.TYPE_CONFIGURATION), -1);
	}

	/**
	 * Initialises class with given values
	 */
	public CSysSourcelessConfig(String newConfigName, ISysConfigItem newConfig, int newPriority) {
		configName = newConfigName;
		config = newConfig;
		configPriority = newPriority;
	}

	/**
	 * Configures this configuration via the given properties.
	 * @param props Properties set contains configuration properties
	 * @param prefix String component configuration prefix
	 * @throws CSysConfigIOException
	 */
	public void init(java.util.Properties props, String prefix) throws CSysConfigIOException {
		// set configuration properties from given properties
		if (props != null) {
			// Runs first, so configNameLabel and configPriorityLabel may be replaced from props
			// before they are used to build the keys below.
			reConfigureByProperties(props);
			// set data
			configName = props.getProperty(prefix+configNameLabel);
			int tmpPriority = -1;
			try {
				// A missing priority key also ends up here, because new Integer(null) throws
				// NumberFormatException. Example: prefix "app" reads "app.priority"; "3" gives 3,
				// and a missing key or "x" gives -1.
				tmpPriority = (new Integer(props.getProperty(prefix+configPriorityLabel))).intValue();
			} catch (NumberFormatException nfe) {
				tmpPriority = -1; // illegal priority
				// POTENTIAL RISK: Die Fehlerursache kann auch sein, dass das Property nicht gesetzt ist!
			}
			configPriority = tmpPriority;
		}
		else {
			configName = new String();
			configPriority = -1;
		}
	}

	/**
	 * Reins initialises the configuration be rereading it from configProvider.
	 * @throws CSysConfigIOException if any problems occurs during reading
	 */
	public void reInit() throws CSysConfigIOException {
		System.err.println("Cannot reInit() with this configuration (CSysSourcelessConfig).");
	}
	
	/**
	 * Saves actual configuration to configProvider instance.
	 * @throws CSysConfigIOException if any problems occurs during writing
	 */
	public void save() throws CSysConfigIOException {
		System.err.println("Cannot save() with this configuration (CSysSourcelessConfig).");
	}
	
	/**
	 * Closes the configuration.
	 */
	public void close() {
		// set data
		configName = new String();
		// After close() the root is null, so merge() throws and toString() and clone() fail until
		// setRoot() is called.
		if (config != null) {
			config.clear();
			config = null;
		}
		configPriority = -1;
	}

	/**
	 * Comparison by values (deep-comparison)
	 * @return TRUE if both objects are equal and FALSE otherwise.
	 */
	public boolean equals(Object pO) {
		if (pO instanceof CSysSourcelessConfig) {
			CSysSourcelessConfig tmpConfig = (CSysSourcelessConfig)pO;
			// A null name equals only a null name.
			if (((config == null && tmpConfig.getRoot() == null) || (config != null && config.equals(tmpConfig.getRoot())))
			    && (configName == null ? tmpConfig.getName() == null : configName.equals(tmpConfig.getName()))
					&& configPriority == tmpConfig.getPriority()) {
				return true;
			}
		}

  	return false;
	}

	/**
	 * Hash code from the name and the priority, so configs that are equal have equal hash codes.
	 * @return the hash code
	 */
	public int hashCode() {
		return (configName == null ? 0 : configName.hashCode()) + configPriority;
	}
	
	/**
	 * Deep copy of CSysSourcelessConfig object.
	 * @see ISysConfig#clone()
	 */
	public Object clone() throws java.lang.CloneNotSupportedException {
		// Called only so a class that does not support cloning throws CloneNotSupportedException.
		// The copy it returns is discarded.
		super.clone();
		
		// normal handling
		return new CSysSourcelessConfig(new String(this.configName), (ISysConfigItem)this.config.clone(), this.configPriority);
	}
	
	/**
	 * Merges this instance with given one. 
	 * @param mergeWith ISysConfig instance to merge with
	 * @param override Determines if this configuration should override all values in same config path
	 * @throws CSysConfigFormatException
	 */
	public ISysConfig merge(ISysConfig mergeWith, boolean override) throws CSysConfigFormatException {
		if (config != null) {
			// mergeWith is passed its root only. Its name and priority are ignored. This instance
			// is changed in place and returned.
			config.merge(mergeWith.getRoot(), override);
		}
		else {
			throw new CSysConfigFormatException("Cannot merge! Current configurations root item is 'null'!");
		}
		
		return this;
	}

	// extended getter und setter methods
	
	/**
	 * Allows to access the configs name.
	 * @return String Configs name
	 */
	public String getName() {
		return configName;
	}

	/**
	 * Allows to set the configs name.
	 * @param newConfigName New config name
	 */
	public void setName (String newConfigName) {
		configName = newConfigName;
	}

	/**
	 * Allows to access configs priority.
	 * @return int configs priority
	 */
	public int getPriority () {
		return configPriority;
	}

	/**
	 * Allows to set configs priority.
	 * @param newPriority New priority
	 */
	public void setPriority (int newPriority) {
		configPriority = newPriority;
	}

	/**
	 * Allows to get the configurations root item.
	 * @return ISysConfigItem Root item.
	 */
	public ISysConfigItem getRoot() {
		return config;
	}

	/**
	 * Allows to set/override configurations root item.
	 * @param newRoot Root item
	 */
	public void setRoot(ISysConfigItem newRoot) {
		config = newRoot;
	}

	/**
	 * Protected method inits all properties with given values from given properties set
	 * @param props set of properties which is used to set properties
	 */
	protected void reConfigureByProperties(Properties props) {
		String prop = null;
		// reconfigure all properties by given properties
		for (Enumeration enu = props.keys(); enu.hasMoreElements();) {
			prop = (String)enu.nextElement();
			// sets property by given name; values are converted to property output type by component	
			setProperty(prop, props.getProperty(prop));
		}
	}
	
	/** 
	 * Prints all properties into stdout
	 */
	protected void printProperties() { 
		String[][] props = getPropertyInfo();
		// print properties and thier value(s)
		for (int i = 0 ; i < props.length ; i++) {
			for (int j = 0 ; j < props[i].length ; j++)
				System.out.print(props[i][j]+" ");
			System.out.println();
		}
	}
	
	public String toString() {
		StringBuffer retVal = new StringBuffer();
		String configName = this.getName();
		// The name and [priority] header is written only for a non-empty name.
		if (configName != null && !configName.equals("")) {
			retVal.append(configName);
			retVal.append("[").append(getPriority()).append("]");
		}
		retVal.append("{\n");
		// Throws NullPointerException when the root is null, for example after close().
		retVal.append(getRoot().toString());
		retVal.append("}\n");
		
		return retVal.toString();
	}

	/* **********************************************************************
	 * ISysComponent functions and utility functions:
	 * Implements basic component features for all implementing components. 
	 */
	
	/** 
	 * Implements the function from ISysComponent interface. Returns component type.<br>
	 * Value: config
	 * @return String Component type
	 */
	public String getComponentType() {
		return "config"; 
	}

	/** 
	 * Implements the function from ISysComponent interface.<br>
	 * Returns the components name.
	 * @return String Component name
	 */
	public String getComponentName() {
		return COMPONENT_NAME; 
	}

	/** 
	 * Implements the function from ISysComponent interface. Returns the version of the component corresponding to the name.
	 * @return String Component version
	 */
	public String getComponentVersion() {
		return COMPONENT_VERSION;
	}

	/**
	 * Implements the function from ISysComponent interface. Sets a property.<br>
	 * Unknown property names are ignored.
	 * @param propName Property name
	 * @param propValue Property value
	 */
	public void setProperty(String propName, String propValue) {
 		// Names are matched without case, so "CONFIGNAMELABEL" works. A null propName throws.
 		if ( propName.compareToIgnoreCase("configNameLabel") == 0 )
			configNameLabel = propValue;
 		else if ( propName.compareToIgnoreCase("configPriorityLabel") == 0 )
			configPriorityLabel = propValue;
	}

	/**
	 * Implements the function from ISysComponent interface. Gets a property. 
	 */
	public String getProperty(String propName) {
		if ( propName.compareToIgnoreCase("configNameLabel") == 0 )
			return configNameLabel;
		else if ( propName.compareToIgnoreCase("configPriorityLabel") == 0 )
			return configPriorityLabel;
		else
			return null;
	}

	/**
	 * Implements the function from ISysComponent interface. Returns all properties and their actual status supported by this component.
	 * @return String[][] Property values
	 */
	public String[][] getPropertyInfo() {
		// Returns a new array on each call. Each row is {property name, current value}.
		String[][] propertyInfo = { 
			// properties set by String
			{"configNameLabel", this.configNameLabel}, 
			{"configPriorityLabel", this.configPriorityLabel}};		

		return propertyInfo;
	}
}
