/*
 * Stand-in for the serial device API (javax.comm), which no registry serves:
 * the event a port sends to its listener.
 */
package javax.comm;

import java.util.EventObject;

/**
 * An event of a serial port.
 */
public class SerialPortEvent extends EventObject {

	/** Data is available at the port. */
	public static final int DATA_AVAILABLE = 1;

	private int eventType;

	/**
	 * Unlike javax.comm, it takes no old and new value.
	 */
	public SerialPortEvent(SerialPort source, int eventType) {
		super(source);
		this.eventType = eventType;
	}

	/** @return the type of the event */
	public int getEventType() {
		return eventType;
	}
}
