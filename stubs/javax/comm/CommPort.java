/*
 * Stand-in for the serial device API (javax.comm), which no registry serves:
 * a port whose output is looped back to its input.
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An open port with its two streams.
 */
public abstract class CommPort {

	/**
	 * @return the stream the port's data is read from
	 * @throws IOException if the port is closed
	 */
	public abstract InputStream getInputStream() throws IOException;

	/**
	 * @return the stream data is sent to the port with
	 * @throws IOException if the port is closed
	 */
	public abstract OutputStream getOutputStream() throws IOException;

	/** Closes the port and gives it back to its identifier. */
	public abstract void close();
}
