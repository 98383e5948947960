/*
 * Stands in for an ISysBusEventListener. handleEvent throws UnsupportedOperationException for any
 * event, null included, unless a subclass overrides it.
 */
package de.fenbelio.test.bus;

import de.fenbelio.interfaces.bus.ISysBusEvent;
import de.fenbelio.interfaces.bus.ISysBusEventListener;

public class DummyISysBusEventListener implements ISysBusEventListener {
	private static final String MESSAGE_SUFFIX = ": Operation not supported! Implement your own by subclassing this DummyBusEventListener.";

	public void handleEvent(ISysBusEvent busEvent) {
		throw new UnsupportedOperationException("DummyBusEventListener.handleEvent()" + MESSAGE_SUFFIX);
	}
}
