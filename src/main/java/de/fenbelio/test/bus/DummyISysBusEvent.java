/*
 * Stands in for an ISysBusEvent in tests. The subject, reply subject and message conversion all
 * throw UnsupportedOperationException until a subclass overrides them.
 */
package de.fenbelio.test.bus;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.bus.ISysBusEvent;
import de.fenbelio.interfaces.bus.ISysSubject;
import de.fenbelio.interfaces.message.ISysMessage;

public class DummyISysBusEvent implements ISysBusEvent {
	private static final String MESSAGE_SUFFIX = ": Operation not supported! Implement your own by subclassing this DummyBusEvent.";

	public ISysSubject getSubject() {
		throw new UnsupportedOperationException("DummyBusEvent.getSubject()" + MESSAGE_SUFFIX);
	}

	public ISysSubject getReplySubject() {
		throw new UnsupportedOperationException("DummyBusEvent.getReplySubject()" + MESSAGE_SUFFIX);
	}

	/**
	 * Declares ASysException but throws the unchecked exception instead.
	 */
	public ISysMessage toMessage() throws ASysException {
		throw new UnsupportedOperationException("DummyBusEvent.toMessage()" + MESSAGE_SUFFIX);
	}
}
