package de.fenbelio.common.comm.serial;

import java.io.IOException;
import java.util.Vector;

/**
 * CSysCommunicationPort is the abstract base for different communication
 * devices (like UDP, TCP, serial)
 */
public abstract class CSysCommunicationPort {

	/** if set, the port is open */
	protected boolean	portOpen	= false;

	/**
	 * Lock object guarding buffer; readers wait on it and the serial event handler notifies it
	 * after appending received data.
	 */
	protected volatile Object	bufferMutex;

	/** Buffer to hold the received data */
	protected volatile Vector	buffer;

	/**
	 * Sends a block of data.
	 * 
	 * @param block
	 *            the block to send
	 * @param offset
	 *            the block starts with valid data at block[offset]
	 * @param length
	 *            this number of bytes will be sent from <CODE>block<CODE>
	 * @exception java.io.IOException
	 *                if an I/O error occurs. In particular, an IOException is
	 *                thrown if the port is not yet open.
	 */
	public abstract void sendBlock(byte[] block, int offset, int length) throws IOException;

	/**
	 * Sends the first length bytes of block, starting at index 0.
	 */
	public void sendBlock(byte[] block, int length) throws IOException {
		sendBlock(block, 0, length);
	}

	/**
	 * Sends the whole array; a null block throws NullPointerException before any I/O.
	 */
	public void sendBlock(byte[] block) throws IOException {
		sendBlock(block, 0, block.length);
	}

	/**
	 * Sends one byte of data.
	 * 
	 * @param byte1
	 *            the byte to send
	 * @exception java.io.IOException
	 *                if an I/O error occurs. In particular, an IOException is
	 *                thrown if the port is not yet open.
	 */
	public abstract void sendByte(byte byte1) throws IOException;

	/**
	 * Receives a block of data.
	 * 
	 * @param length
	 *            number of bytes to be read
	 * @return either <I>length</I> bytes long array containing valid data or an
	 *         empty array if it could not be obtained due to some exception.
	 * @exception java.io.IOException
	 *                if an I/O error occurs. In particular, an IOException is
	 *                thrown if the port is not yet open.
	 */
	public byte[] receiveBlock(int length) throws IOException {
		// A timeout of 0 is passed on; the serial implementation treats it as waiting without
		// limit.
		return receiveBlock(length, 0);
	}

	/**
	 * Receives a block of data with a timeout. If <I>timeout</I> is reached
	 * before all bytes could be received, an InterruptedIOException will be
	 * thrown.
	 * 
	 * @param length
	 *            number of bytes to be read
	 * @param timeout
	 *            number timeout in milliseconds to wait for all bytes.
	 * @return either <I>length</I> bytes long array containing valid data or an
	 *         empty array if it could not be obtained due to some exception.
	 * @exception java.io.InterruptedIOException
	 *                if <I>timeout</I> is reached before <I>length</I> bytes
	 *                have been received. This is a subclass of IOException!
	 * @exception java.io.IOException
	 *                if an I/O error occurs. In particular, an IOException is
	 *                thrown if the port is not yet open.
	 */
	public abstract byte[] receiveBlock(int length, int timeout) throws IOException;

	/**
	 * Receives one byte of data with a timeout. If <I>timeout</I> is reached
	 * before a byte could be received, an InterruptedIOException will be
	 * thrown.
	 * 
	 * @param timeout
	 *            number timeout in milliseconds to wait for a byte.
	 * @return the byte received.
	 * @exception java.io.InterruptedIOException
	 *                if <I>timeout</I> is reached before a byte has been
	 *                received. This is a subclass of IOException!
	 * @exception java.io.IOException
	 *                if an I/O error occurs. In particular, an IOException is
	 *                thrown if the port is not yet open.
	 */
	public abstract int receiveByte(int timeout) throws IOException;

	/**
	 * Receives one byte of data without a timeout. That means, if no data is
	 * available, the current thread will be paused until some byte is received.
	 * 
	 * @return the byte received.
	 * @exception java.io.IOException
	 *                if an I/O error occurs. In particular, an IOException is
	 *                thrown if the port is not yet open.
	 */
	public int receiveByte() throws IOException {
		// Timeout 0 is passed on, which the serial implementation treats as waiting without limit.
		return receiveByte(0);
	}

	/**
	 * Clears the receive buffer; the meaning of <I>timeout</I> depends on the
	 * implementation.
	 *
	 * @param timeout
	 *            the number of milliseconds to wait.
	 * @exception java.io.IOException
	 *                if an I/O error occurs. In particular, an IOException is
	 *                thrown if the port is not yet open.
	 */
	public abstract void clearReceiveBuffer(int timeout) throws IOException;

	/**
	 * Terminate a session with a remote host and free resources.
	 */
	public abstract void close();

	/**
	 * Thrown when a port cannot be configured or opened; it carries the port that raised it, even
	 * from a constructor that did not finish.
	 */
	public static class ParameterNotSupported extends Exception {
		private final CSysCommunicationPort	port;

		public ParameterNotSupported(CSysCommunicationPort port) {
			this.port = port;
		}

		public ParameterNotSupported(CSysCommunicationPort port, String message) {
			super(message);
			this.port = port;
		}
	}

}
