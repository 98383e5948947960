package de.fenbelio.interfaces.config;

import java.util.Properties;

/** <CODE>FSysConfig</CODE> offers method to create new config objects.
 */
public class FSysConfig
{
	/** empty constructor, not needed */
	private FSysConfig()
	{
	}

	/** creates a new config manager instance ISysConfigManager
	 * 
	 * @param config properties
	 * @return new ConfigManager
	 * @throws CSysConfigException if no manager class is configured, the
	 *   class cannot be instantiated or its initialization fails
	 */
	public static ISysConfigManager createConfigManager(Properties config)
			throws CSysConfigException
	{
		// The cast throws ClassCastException if the property holds a non-String value; get does
		// not read Properties defaults.
		String managerClassName = (String) config
				.get("fenbelio.config.class");
		if (managerClassName == null)
		{
			throw new CSysConfigException(
											CSysConfigException.ERROR_CONFIG_NO_CLASS,
											"No config class name!");
		}

		ISysConfigManager configManager;
		try
		{
			// Class.forName and newInstance need a public no-argument constructor; init runs
			// before the manager is returned.
			configManager = (ISysConfigManager) Class.forName(
					managerClassName).newInstance();
			configManager.init(config);
		}
		catch (CSysConfigIOException ci)
		{
			throw ci;
		}
		catch (Throwable t)
		{
			CSysConfigException e = new CSysConfigException(
						CSysConfigException.ERROR_CONFIG_LOAD_CLASS,
						"Cannot create new instance for '" + t.getMessage()
								+ "'!");
			e.initCause(t);
			throw e;
		}

		return configManager;
	}

	/**
	 * creates and returns a new instance of ISysConfig
	 * 
	 * @param config Properties which the ISysConfig contained in should
	 *   be initialized from
	 * @param configPrefix the prefix used to set and find
	 *   complete type informations in config Properties
	 * @param classEntry suffix appended to the prefix to look up the
	 *   config class name
	 * @return the new ISysConfig instance
	 * @throws CSysConfigException may be thrown either to signal an IO error
	 *   or that the config class could not be instantiated
	 */
	public static ISysConfig createConfig(Properties config, String configPrefix,
            String classEntry) throws CSysConfigException
	{
	  String className = null;
	  // A null config is allowed: lookup is skipped and the default class is used, which is then
	  // given the null config.
	  if (config != null)
	  {
	    // The key is the prefix joined to the suffix, for example "sampleconfig" plus ".class"
	    // gives "sampleconfig.class".
	    className = (String) config.get(configPrefix + classEntry);
	  }
		
		if (className == null)
		{
			// Falls back to the sourceless config class whenever no class name is found.
			className = "de.fenbelio.components.config.CSysSourcelessConfig";
		}
		
		ISysConfig newConfig;
		try
		{
			newConfig = (ISysConfig) Class.forName(className).newInstance();
			newConfig.init(config, configPrefix);
		}
		catch (CSysConfigIOException ci)
		{
			throw ci;
		}
		catch (Throwable t)
		{
			CSysConfigException e = new CSysConfigException(
						CSysConfigException.ERROR_CONFIG_LOAD_CLASS,
						"Cannot create new instance for '" + t.getMessage()
								+ "'!");
			e.initCause(t);
			throw e;
		}
		
		return newConfig;
	}

	/**
     * creates and returns a new instance of ISysConfig
     * 
     * @param config Properties which the ISysConfig contained in should
     *   be initialized from
     * @param configPrefix the prefix used to set and find
     *   complete type informations in config Properties
     * @return the new ISysConfig instance
     * @throws CSysConfigException may be thrown either to signal an IO error
     *   or that the config class could not be instantiated
     */
    public static ISysConfig createConfig(Properties config, String configPrefix)
            throws CSysConfigException
    {
        // Uses the ".class" suffix, which matches the sampleconfig.class key in the manager
        // properties.
        return createConfig(config, configPrefix, ".class");
    }
    
	/**
	 * creates and returns a new instance of ISysConfig
	 * 
	 * @return the new ISysConfig instance
	 * @throws CSysConfigException may be thrown either to signal an IO error
	 *   or that the config class could not be instantiated
	 */
	public static ISysConfig createConfig() throws CSysConfigException
	{
		// With null config and prefix this always builds the default sourceless config.
		return createConfig(null, null);
	}
}
