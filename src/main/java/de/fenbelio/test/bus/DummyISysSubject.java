/*
 * Stands in for an ISysSubject. setSubject throws UnsupportedOperationException for any string,
 * null included, unless a subclass overrides it.
 */
package de.fenbelio.test.bus;

import de.fenbelio.interfaces.bus.ISysSubject;

public class DummyISysSubject implements ISysSubject {
	private static final String MESSAGE_SUFFIX = ": Operation not supported! Implement your own by subclassing this DummySubject.";

	public void setSubject(String subject) {
		throw new UnsupportedOperationException("DummySubject.setSubject()" + MESSAGE_SUFFIX);
	}
}
