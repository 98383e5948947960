/*
 * Stand-in for the serial device API (javax.comm), which no registry serves.
 */
package javax.comm;

import java.util.EventListener;

/**
 * Receives the events of a serial port.
 */
public interface SerialPortEventListener extends EventListener {

	/** Called for each event of the port. */
	public void serialEvent(SerialPortEvent e);
}
