package de.fenbelio.components.logger.checker;

import de.fenbelio.common.logger.CSysLogConstantsConverter;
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
 * produced. All components are assigned a default log level. A log with a level that is entailed
 * at least by one level of the corresponding default level will be logged. If there is a level
 * set for that component, no default level for that component will be applied, but the selected
 * one.</p>
 * <p>The log levels can be specified with strings like {@link ISysLogConstants#CRITICAL_S} or
 * {@link ISysLogConstants#DEBUG_S}.</p>
 * <p>The configuration of this checker has to be in the following format:<pre>
 * config: <i>&lt;configuration of this checker&gt;</i>
 * 	DefaultLogLevel: <i>&lt;default log level as string (e.g. {@link ISysLogConstants#INFO_S}&lt;</i>
 * 	ComponentLogLevels: <i>&lt;list of components with log levels&gt;
 * 		<i>&lt;component name (e.g. Sys.logger.Logger.default)&gt; <i>&lt;log level as string&gt;</i>
 * 		<i>&lt;component name&gt; <i>&lt;log level as string&gt;</i>
 * 		...
 * 		</i>
 * 	</i>
 * </pre>
 * </p>  
 */
public class CSysCheckerByLevelCombination extends ASysLogChecker implements ISysLogConstants {
	/**
	 * Component default log level.
	 */
	private int defaultLevel = 0;

	/**
	 * Table with components and corresponding log level as entries (name, level integer).
	 */
 	private Hashtable componentLevels;
 	
	/**
	 * {@inheritDoc}
	 */
	public void init(ISysConfigItem itemConfig) throws ASysException {
		// The table is created only here. Calling checkLog() before init() with a non-null who
		// throws NullPointerException.
		componentLevels = new Hashtable();
		// Init default level
		defaultLevel = CSysLogConstantsConverter.getCombinedLogConstant(itemConfig.getItem("DefaultLogLevel").getValue("").toString());
		// Init component levels
		Enumeration compLevels = itemConfig.getItem("ComponentLogLevels").items();
		while (compLevels.hasMoreElements()) {
			ISysConfigItem entry = (ISysConfigItem) compLevels.nextElement();
			// strValue is a string, like "INFO ERROR WARNING"
			String strValue = entry.getValue("").toString();
			// clValue is a integer, it combines the levels named in the string
			Integer clValue = new Integer(CSysLogConstantsConverter.getCombinedLogConstant(strValue));
			// The key is the item name. A repeated name keeps the last value.
			componentLevels.put(entry.getName(), clValue );
		}
	}

	/**
	 * <p>If a component entry is found in {@link #componentLevels} for the 'who' that will be the log level 
	 * used, otherwise, the default will. Then a AND between log level sent and log level found is applied. 
	 * If the result is positive the log will be allowed.</p> 
	 * <p>The same 'who' can not be twice in {@link #componentLevels} because it is a Hashtable and 'who' are
	 * the keys.</p>
	 * <p>The checker does not use properties.</p>
	 * {@inheritDoc}
	 */
	public boolean checkLog(String who, int level, Properties context) {
		// The default is used when who is null or has no entry of its own.
		int l = defaultLevel;
		// Get the component's default level, if registered
		if (who != null) {
			Integer iLevel = (Integer) componentLevels.get(who);
			if (iLevel != null) {
				l = iLevel.intValue();
			}
		}
		// Bit mask
		return (level & l) > 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComponentName() {
		return "CSysCheckerByLevelCombination";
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
		// Only DefaultLogLevel can be set. Component levels come from init() only.
		if (propName.equals("DefaultLogLevel")) {
			defaultLevel = CSysLogConstantsConverter.getCombinedLogConstant(propValue);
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
			// Returns the combined mask as a decimal string, not the level names it was set from.
			return "" + defaultLevel;
		} else {
			return null;
		}
	}
}
