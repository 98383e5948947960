package de.fenbelio.components.logger.checker;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.CSysLoggerException;
import de.fenbelio.interfaces.logger.ISysLogConstants;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * <p>The decision whether a log should be written by a checker is based on a combination of two
 * factors: The component, from which the log was produced, and the log level at which the log was
 * produced. All components are assigned a default log level. A log with a level that is less or
 * equal to the corresponding default level will be logged. If there is a level set for that
 * component, no default level for that component will be applied, but the selected one.</p>
 * <p>The log levels are specified as numbers.</p>
 * <p>The configuration of this checker has to be in the following format:<pre>
 * config: <i>&lt;configuration of this checker&gt;</i>
 * 	DefaultLogLevel: <i>&lt;default log level as numeric string&gt;</i>
 * 	ComponentLogLevels: <i>&lt;list of components with log levels&gt;
 * 		<i>&lt;component name (e.g. Sys.logger.Logger.default)&gt; <i>&lt;log level as numeric string&gt;</i>
 * 		<i>&lt;component name&gt; <i>&lt;log level as numeric string&gt;</i>
 * 		...
 * 		</i>
 * 	</i>
 * </pre>
 * </p>  
 */
public class CSysCheckerByLevelRange extends ASysLogChecker implements ISysLogConstants {
	/**
	 * Component default log level.
	 */
	private int defaultLevel = 0;

	/**
	 * Table with components and corresponding log level as entries (name, level integer).
	 */
 	private Hashtable componentLevels;
 	
 	/**
 	 * Constructor
 	 */
 	public CSysCheckerByLevelRange() {
 		// The table is created in the constructor, so checkLog() works before init() and then uses
 		// the default level of 0.
 		componentLevels = new Hashtable();
 	}

	/**
	 * {@inheritDoc}
	 */
	public void init(ISysConfigItem itemConfig) throws ASysException {
		// Init default level
		defaultLevel = Integer.parseInt(itemConfig.getItem("DefaultLogLevel").getValue("").toString());
		// Init component levels
		Enumeration compLevels = itemConfig.getItem("ComponentLogLevels").items();
		while (compLevels.hasMoreElements()) {
			ISysConfigItem entry = (ISysConfigItem) compLevels.nextElement();
			// strValue is a String, that represents an integer
			String strValue = entry.getValue("").toString();
			// clValue is a integer, from strValue
			Integer clValue = new Integer(strValue);
			// A repeated component name keeps the last value. A non-numeric value throws before
			// the entry is stored.
			componentLevels.put(entry.getName(), clValue );
		}
	}

	/**
	 * <p>If a component entry is found in {@link #componentLevels} for the 'who' that will be the log level 
	 * used, otherwise, the default will. Then the level is compared: log level sent with log level found. 
	 * If log level sent is less or equal then the log will be allowed.</p> 
	 * <p>The same 'who' can not be twice in {@link #componentLevels} because it is a Hashtable and 'who' are
	 * the keys.</p>
	 * <p>The checker does not use properties!</p>
	 * {@inheritDoc}
	 */
	public boolean checkLog(String who, int level, Properties context) {
		int l = defaultLevel;
		// Get the component's default level, if registered
		if (who != null) {
			Integer iLevel = (Integer) componentLevels.get(who);
			if (iLevel != null) {
				l = iLevel.intValue();
			}
		}
		// Range filter
		return (level <= l);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComponentName() {
		return "CSysCheckerByLevelRange";
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComponentVersion() {
		return "1.0.0";
	}

	/**
	 * @see ISysLogChecker#setProperty(String, String) for more information.
	 * {@inheritDoc}
	 */
	public void setProperty(String propName, String propValue) throws ASysException {
		if (propName.equals("DefaultLogLevel")) {
			try {
				int value = Integer.parseInt(propValue);
				// Accepts values from FATAL (1) to ALL (256).
				if (value < FATAL || value > ALL) {
					throw new CSysLoggerException(CSysLoggerException.ERROR_LOGGER_SET_PROPERTY,
						"Only log levels in the range 0 to 8 are allowed! "
						+ " Level was set to '" + value + "'");
				} else {
					defaultLevel = value;
				}
			} catch (Throwable t) {
				throw new CSysLoggerException(CSysLoggerException.ERROR_LOGGER_SET_PROPERTY,
					"Error while setting default log level: " + t);
			}
		} else {
			throw new CSysLoggerException(CSysLoggerException.ERROR_LOGGER_SET_PROPERTY,
				"Error while setting log level! Property=" + propName + " not supported yet");
		}
	}

	/**
	 * @see ISysLogChecker#getProperty(String) for more information.
	 * {@inheritDoc}
	 */
	public String getProperty(String propName) {
		if (propName.equals("DefaultLogLevel")) {
			// Returned as a decimal string.
			return "" + defaultLevel;
		}
		return null;
	}
}
