/*
 * Stand-in for the serial device API (javax.comm), which no registry serves.
 */
package javax.comm;

/**
 * Thrown when a port cannot do what is asked of it.
 */
public class UnsupportedCommOperationException extends Exception {

	public UnsupportedCommOperationException(String message) {
		super(message);
	}
}
