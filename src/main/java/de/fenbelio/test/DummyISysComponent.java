/*
 * Stands in for an ISysComponent in tests: every method throws UnsupportedOperationException,
 * whose message names the called method followed by MESSAGE_SUFFIX. A test subclasses it and
 * overrides only the methods it needs, so any other call fails at once.
 */
package de.fenbelio.test;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.ISysComponent;

public class DummyISysComponent implements ISysComponent {
	/**
	 * Added after the "DummyComponent.method()" prefix in every thrown message.
	 */
	private static final String MESSAGE_SUFFIX = ": Operation not supported! Implement your own by subclassing this DummyComponent.";

	public String getComponentName() {
		throw new UnsupportedOperationException("DummyComponent.getComponentName()" + MESSAGE_SUFFIX);
	}

	public String getComponentType() {
		throw new UnsupportedOperationException("DummyComponent.getComponentType()" + MESSAGE_SUFFIX);
	}

	public String getComponentVersion() {
		throw new UnsupportedOperationException("DummyComponent.getComponentVersion()" + MESSAGE_SUFFIX);
	}

	/**
	 * Declares ASysException but never throws it; the unchecked exception passes straight through
	 * any catch block for ASysException.
	 */
	public void setProperty(String name, String value) throws ASysException {
		throw new UnsupportedOperationException("DummyComponent.setProperty()" + MESSAGE_SUFFIX);
	}

	public String getProperty(String name) {
		throw new UnsupportedOperationException("DummyComponent.getProperty()" + MESSAGE_SUFFIX);
	}

	public String[][] getPropertyInfo() {
		throw new UnsupportedOperationException("DummyComponent.getPropertyInfo()" + MESSAGE_SUFFIX);
	}
}
