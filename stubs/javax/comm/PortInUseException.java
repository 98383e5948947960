/*
 * Stand-in for the serial device API (javax.comm), which no registry serves.
 */
package javax.comm;

/**
 * Thrown when a port is owned by another.
 */
public class PortInUseException extends Exception {

	/** The present owner of the port. */
	public String currentOwner;

	public PortInUseException(String currentOwner) {
		super("Port in use by " + currentOwner);
		this.currentOwner = currentOwner;
	}
}
