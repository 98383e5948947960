/*
 * Gives tests a concrete ASysException. Each constructor hands its arguments unchanged to the
 * matching superclass constructor.
 */
package de.fenbelio.test;

import de.fenbelio.interfaces.ASysException;

import java.text.Format;

public class StubASysException extends ASysException {
	private static final long serialVersionUID = 1L;

	public StubASysException(int errorCode) {
		super(errorCode);
	}

	public StubASysException(int errorCode, Object[] messageObjects) {
		super(errorCode, messageObjects);
	}

	public StubASysException(int errorCode, Object[] messageObjects, Format[] messageFormats) {
		super(errorCode, messageObjects, messageFormats);
	}

	public StubASysException(int errorCode, String message) {
		super(errorCode, message);
	}

	public StubASysException(int errorCode, String message, Object[] messageObjects) {
		super(errorCode, message, messageObjects);
	}

	public StubASysException(int errorCode, String message, Object[] messageObjects, Format[] messageFormats) {
		super(errorCode, message, messageObjects, messageFormats);
	}

	/**
	 * Returns the same fixed string for every instance, whatever error code, message or message
	 * objects it was built with.
	 */
	public String getType() {
		return "config";
	}

}
