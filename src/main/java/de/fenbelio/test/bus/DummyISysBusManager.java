/*
 * Stands in for an ISysBusManager in tests. Every method throws UnsupportedOperationException,
 * whose message names the method followed by MESSAGE_SUFFIX. No buses are stored, so add, get,
 * remove and clear share no state, and init does not need to run first.
 */
package de.fenbelio.test.bus;

import de.fenbelio.interfaces.bus.CSysBusException;
import de.fenbelio.interfaces.bus.ISysBus;
import de.fenbelio.interfaces.bus.ISysBusManager;
import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.config.ISysConfigManager;

import java.util.Enumeration;

public class DummyISysBusManager implements ISysBusManager {
	private static final String MESSAGE_SUFFIX = ": Operation not supported! Implement your own by subclassing this DummyBusManager.";

	public void init(ISysConfigManager cfgMgr, String busMgrTag) throws CSysBusException, CSysConfigException {
		throw new UnsupportedOperationException("DummyBusManager.init()" + MESSAGE_SUFFIX);
	}

	public void add(ISysConfigItem ci) throws CSysBusException, CSysConfigException {
		throw new UnsupportedOperationException("DummyBusManager.add()" + MESSAGE_SUFFIX);
	}

	/**
	 * Both add overloads throw the same "DummyBusManager.add()" text, so the message does not tell
	 * which one was called.
	 */
	public void add(ISysBus bus, String busName) {
		throw new UnsupportedOperationException("DummyBusManager.add()" + MESSAGE_SUFFIX);
	}

	public ISysBus get(String busName) throws CSysBusException {
		throw new UnsupportedOperationException("DummyBusManager.get()" + MESSAGE_SUFFIX);
	}

	/**
	 * Throws instead of returning an empty Enumeration, so code that loops over the buses fails
	 * before its first step.
	 */
	public Enumeration buses() {
		throw new UnsupportedOperationException("DummyBusManager.buses()" + MESSAGE_SUFFIX);
	}

	public ISysBus remove(String busName) {
		throw new UnsupportedOperationException("DummyBusManager.remove()" + MESSAGE_SUFFIX);
	}

	public void clear() {
		throw new UnsupportedOperationException("DummyBusManager.clear()" + MESSAGE_SUFFIX);
	}
}
