package de.fenbelio.interfaces.bus;

import de.fenbelio.interfaces.ISysGlobal;
import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;

/**
 * This class <code>FSysBus</code> offers factory methods for the <code>ISysBusManager</code>
 * and <code>ISysBus</code> implementation classes.
 *
 */
public class FSysBus 
{
	/**
	 * It makes no sense to instantiate this class. So protect the only constructor.
	 */
	private FSysBus()
	{
	}


	/**
	 * Creates a Bus manager of the specified type.
	 * 
	 * @param busManagerConfig config of the bus manager
	 * @return Bus manager of type <code>ISysBusManager</code>.
	 * @throws CSysBusException the factory encounters a problem
	 * @throws CSysConfigException Unable to read the config parameters
	 */
	public static ISysBusManager createBusManager(ISysConfigItem busManagerConfig) throws CSysBusException, CSysConfigException
	{
		// Get the classname
		String managerClassName = busManagerConfig.getItem(ISysGlobal.KEY_CLASS_NAME).getValue().toString();

		// Create a bus manager 
		try { 
			// The class must be public with a no-argument constructor; a missing class, a failed
			// cast or any failure during construction is caught below.
			return (ISysBusManager) Class.forName(managerClassName).newInstance();
		}
		catch (Throwable t) {
			// The cause's toString is appended straight after the closing parenthesis with no
			// separator, and initCause keeps the original stack trace.
			String msg = "The manager could not be loaded. (Class name: " + managerClassName + ")" + t;
			CSysBusException e = new CSysBusException(CSysBusException.ERROR_BUS_CREATE, msg);
			e.initCause(t);
			throw e;
		}
	}


	/**
	 * Creates a bus of the specified type with the passed config. 
	 * 
	 * @param busConfig config for the bus
	 * @return Bus control of type <code>ISysBus</code>.
	 * @throws CSysBusException the factory encounters a problem
	 * @throws CSysConfigException Unable to read the config parameters
	 */
	public static ISysBus createBus(ISysConfigItem busConfig) throws CSysBusException, CSysConfigException
	{
		// Get the classname
		String busClassName = busConfig.getItem(ISysGlobal.KEY_CLASS_NAME).getValue().toString();

		// Create the bus and initialize it 
		try { 
			ISysBus bus = (ISysBus) Class.forName(busClassName).newInstance();
			// The bus is initialised right after instantiation; a bus that fails init is never
			// returned.
			bus.init(busConfig);
			return bus;
		}
		catch (CSysBusException e) { 
			// Bus and config exceptions from init are rethrown unchanged so their own codes
			// survive; every other failure is wrapped as ERROR_BUS_CREATE.
			throw e;
		}
		catch (CSysConfigException e) { 
			throw e;
		}
		catch (Throwable t) {
			String msg = "The bus could not be loaded. (Class name: " + busClassName + ")" + t;
			CSysBusException e = new CSysBusException(CSysBusException.ERROR_BUS_CREATE, msg);
			e.initCause(t);
			throw e;
		}
	}
}
