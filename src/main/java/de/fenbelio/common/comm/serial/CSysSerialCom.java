package de.fenbelio.common.comm.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.comm.CommPortIdentifier;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;

/**
 * Provides a client interface and services for serial communication using the
 * java.comm framework and the CSysCommunicationPort base class. This class
 * provides methods to open a communication port, to send data and to receive
 * data.
 */
public class CSysSerialCom extends CSysCommunicationPort implements SerialPortEventListener {

	/**
	 * These constants mirror the javax.comm values, so checkParams can compare against them and
	 * pass them straight to setSerialPortParams.
	 */
	public static final int		PARITY_NONE			= SerialPort.PARITY_NONE;
	public static final int		PARITY_ODD			= SerialPort.PARITY_ODD;
	public static final int		PARITY_EVEN			= SerialPort.PARITY_EVEN;
	public static final int		PARITY_MARK			= SerialPort.PARITY_MARK;
	public static final int		PARITY_SPACE		= SerialPort.PARITY_SPACE;

	/** value for one stop bit, see: method <i>setParameters()</i> */
	public static final int		STOPBITS_1			= SerialPort.STOPBITS_1;
	/** value for 1.5 stop bits, see: method <i>setParameters()</i> */
	public static final int		STOPBITS_1_5		= SerialPort.STOPBITS_1_5;
	/** value for two stop bits, see: method <i>setParameters()</i> */
	public static final int		STOPBITS_2			= SerialPort.STOPBITS_2;

	/** value for five data bits, see: method <i>setParameters()</i> */
	public static final int		DATABITS_5			= SerialPort.DATABITS_5;
	/** value for six data bits, see: method <i>setParameters()</i> */
	public static final int		DATABITS_6			= SerialPort.DATABITS_6;
	/** value for seven data bits, see: method <i>setParameters()</i> */
	public static final int		DATABITS_7			= SerialPort.DATABITS_7;
	/** value for eight data bits, see: method <i>setParameters()</i> */
	public static final int		DATABITS_8			= SerialPort.DATABITS_8;

	/** name of the used serial port (i.e.: /dev/tty00, COM1, ...) */
	protected String			portName;

	/** Serial port the data will be sent over */
	protected volatile SerialPort			serialPort;

	/** InputStream from the serial port */
	protected volatile InputStream		serialInputStream;

	/** OutputStream to the serial port */
	protected volatile OutputStream		serialOutputStream;

	/** Baudrate for the serial port */
	protected int				baudRate;

	/** Number of data bits for the serial port */
	protected int				dataBits;

	/** Number of stop bits for the serial port */
	protected int				stopBits;

	/** Parity mode for the serial port */
	protected int				parity;

	/**
	 * Constructs a new CommunicationPort from the data that has been passed to
	 * the method.
	 * 
	 * @param portName
	 *            Name of the serial port (i.e.: /dev/tty00, COM1, ...).
	 * @param baudRate
	 *            Baudrate for the port.
	 * @param dataBits
	 *            Number of data bits in one transaction.
	 * @param parity
	 *            Parity mode to use.
	 * @param stopBits
	 *            Number of stop bits in one transaction.
	 * @exception ParameterNotSupported
	 *                Thrown, if one of the parameters is in err.
	 */
	public CSysSerialCom(String portName, int baudRate, int dataBits, int parity, int stopBits)
			throws ParameterNotSupported {
		// Only serial ports whose name equals portName exactly are opened; any other name ends in
		// "not found".
		Enumeration e = CommPortIdentifier.getPortIdentifiers();
		CommPortIdentifier portId;

		// Settings are checked before any port is opened, so a bad value never leaves a port held
		// open.
		checkParams(baudRate, dataBits, parity, stopBits);

		// The mutex and buffer must exist before the event listener is registered, because events
		// may arrive straight away.
		bufferMutex = new Object();
		buffer = new Vector();

		while (e.hasMoreElements()) {
			portId = (CommPortIdentifier) e.nextElement();
			if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
				if (portId.getName().equals(portName)) {
					try {
						// Waits up to 2000 ms for another owner to release the port before
						// PortInUseException is thrown.
						serialPort = (SerialPort) portId.open("SerialCom", 2000);
						// Set before the streams and parameters are applied, so that close() releases
						// the port if a later step throws.
						portOpen = true;
						serialInputStream = serialPort.getInputStream();
						serialOutputStream = serialPort.getOutputStream();
						this.portName = portName;
						setParams();
						// The listener is added only after the streams exist, because serialEvent
						// reads serialInputStream.
						serialPort.addEventListener(this);
						serialPort.notifyOnDataAvailable(true);
						return;
					} catch (PortInUseException ex) {
						throw new ParameterNotSupported(this, "Port " + portName + " is in use!");
					} catch (TooManyListenersException ex) {
						close();
						throw new ParameterNotSupported(this, "Port " + portName + ": too many listeners!");
					} catch (IOException ex) {
						close();
						throw new ParameterNotSupported(this, "Port " + portName + ": " + ex.getMessage());
					} catch (ParameterNotSupported ex) {
						close();
						throw ex;
					}
				}
			}
		}
		// Reached only when no serial port has the given name.
		throw new ParameterNotSupported(this, "Port " + portName + " not found!");
	}

	/** Validates and stores the port settings; throws if one is not supported. */
	protected void checkParams(int baudRate, int dataBits, int parity, int stopBits) throws ParameterNotSupported {
		/* Check baudRate */
		switch (baudRate) {
			// Only these baud rates are accepted; anything else, for example 14400, is rejected.
			case 150:
			case 300:
			case 1200:
			case 2400:
			case 4800:
			case 9600:
			case 19200:
			case 38400:
			case 57600:
			case 115200: {
				// Fields are assigned one switch at a time, so a later rejection leaves the
				// earlier values already changed.
				this.baudRate = baudRate;
				break;
			}
			default: {
				throw new ParameterNotSupported(this, "Wrong Baudrate: " + baudRate);
			}
		}

		/* Check stopbits */
		switch (stopBits) {
			case STOPBITS_1:
			case STOPBITS_2:
			case STOPBITS_1_5: {
				this.stopBits = stopBits;
				break;
			}
			default: {
				throw new ParameterNotSupported(this, "Wrong number of stopbits!");
			}
		}

		/* Check databits */
		switch (dataBits) {
			case DATABITS_5:
			case DATABITS_6:
			case DATABITS_7:
			case DATABITS_8: {
				this.dataBits = dataBits;
				break;
			}
			default: {
				throw new ParameterNotSupported(this, "Wrong number of databits!");
			}
		}

		/* Check parity */
		switch (parity) {
			case PARITY_NONE:
			case PARITY_ODD:
			case PARITY_EVEN:
			case PARITY_MARK:
			case PARITY_SPACE: {
				this.parity = parity;
				break;
			}
			default: {
				throw new ParameterNotSupported(this, "Wrong parity!");
			}
		}
	}

	/**
	 * Applies the stored fields to the open port; checkParams must have run first so the fields
	 * hold accepted values.
	 */
	protected void setParams() throws ParameterNotSupported {
		/* Set the parameters to the serial port */
		try {
			serialPort.setSerialPortParams(baudRate, dataBits, stopBits, parity);
		} catch (UnsupportedCommOperationException e) {
			throw new ParameterNotSupported(this, "Port " + portName + ": " + e.getMessage());
		}
	}

	/**
	 * Changes the settings (baudRate, dataBits, stopBits and parity) of the
	 * serial port. An improper attempt to change the settings will throw an
	 * exception.
	 * 
	 * @param baudRate
	 *            Baudrate for the port.
	 * @param dataBits
	 *            Number of data bits in one transaction.
	 * @param parity
	 *            Parity mode to use.
	 * @param stopBits
	 *            Number of stop bits in one transaction.
	 */
	public void setParameters(int baudRate, int dataBits, int parity, int stopBits) throws ParameterNotSupported {
		// Field values change before the port accepts them, so if setParams fails, the fields no
		// longer match the hardware.
		checkParams(baudRate, dataBits, parity, stopBits);
		setParams();
	}

	/**
	 * This method is used for receiving the asynchronous data.
	 * 
	 * @param e
	 *            Incoming asynchronous data event.
	 */
	public void serialEvent(SerialPortEvent e) {
		// Locks the stream so that clearReceiveBuffer cannot drain it at the same time.
		synchronized (serialInputStream) {
			try {
				// Reads only what is available right now, so a single read call does not block the
				// event thread.
				int length = serialInputStream.available();
				if (length > 0) {
					byte[] newData = new byte[length];
					int res = serialInputStream.read(newData, 0, length);
					if (res > 0) {
						synchronized (bufferMutex) {
							// Each event adds one chunk; bytes are not merged across events.
							buffer.addElement(newData);
							// Wakes one waiting reader, which then takes data from the head of the
							// buffer.
							bufferMutex.notify();
						}
					}
				}
			} catch (IOException ex) {
				/* Errors can be ignored */
			}
		}
	}

	/**
	 * Sends a block of data to the serial port.
	 * 
	 * @param block
	 *            the block to send
	 * @param offset
	 *            the block starts with valid data at block[offset]
	 * @param length
	 *            this number of bytes will be sent from <CODE>block<CODE>
	 * @exception java.io.IOException
	 *                if an I/O error occurs. In particular, an IOException is
	 *                thrown if the InStream, OutStream or the SerialPort are
	 *                unable to send the data.
	 */
	public void sendBlock(byte[] block, int offset, int length) throws IOException {
		if (portOpen) {
			// Locking the output stream keeps a block from interleaving with other writes.
			synchronized (serialOutputStream) {
				serialOutputStream.write(block, offset, length);
			}
		} else {
			throw new IOException("Port not open!");
		}
	}

	/**
	 * Sends one byte of data to the serial port.
	 * 
	 * @param byte1
	 *            the byte to send
	 * @exception java.io.IOException
	 *                if an I/O error occurs. In particular, an IOException is
	 *                thrown if the InStream, OutStream or the SerialPort are
	 *                unable to send the data.
	 */
	public void sendByte(byte byte1) throws IOException {
		if (portOpen) {
			synchronized (serialOutputStream) {
				serialOutputStream.write(byte1 & 0xff);
			}
		} else {
			throw new IOException("Port not open!");
		}
	}

	/**
	 * Receives a block of data from the serial port.
	 * 
	 * @param length
	 *            number of bytes to be read
	 * @param timeout
	 *            milliseconds to wait for all bytes, 0 means no timeout
	 * @return <I>length</I> bytes long array containing the received data.
	 * @exception java.io.IOException
	 *                Thrown by the called methods in this class or by the
	 *                CommPort class.
	 */
	public byte[] receiveBlock(int length, int timeout) throws IOException {
		int curPos = 0;
		// Wall-clock start time; the remaining timeout is worked out from it on each pass.
		long startTime = (new Date()).getTime();
		int totalTimeout = timeout;
		byte[] dataContent = new byte[length];

		if (!portOpen) {
			throw new IOException("Port not open!");
		}

		synchronized (bufferMutex) {
			// Loops until length bytes are collected; if length is 0, returns an empty array
			// without waiting.
			while (curPos < length) {
				if (buffer.size() == 0) {
					try { // timeout == 0 means: no timeout, wait forever
						// Waits on the current remaining time rather than the original timeout,
						// which is recomputed below.
						bufferMutex.wait(timeout);
					} catch (InterruptedException ex) {
						// The interrupt is kept for the caller; the empty buffer is reported below.
						Thread.currentThread().interrupt();
					}
					// the wait timed out or we were notified; look if the
					// buffer is still empty and if yes, throw an
					// exception
					synchronized (bufferMutex) {
						// Any wake-up that finds the buffer empty, including an interrupt or a
						// spurious wake-up, ends the call with a timeout exception. The bytes
						// already collected go back to the buffer for the next read.
						if (buffer.size() == 0) {
							if (curPos > 0) {
								byte[] collected = new byte[curPos];
								System.arraycopy(dataContent, 0, collected, 0, curPos);
								buffer.addElement(collected);
							}
							throw new InterruptedIOException("Timeout " + timeout + " reached!");
						}
					}
				}
				// Example: totalTimeout 1000 ms, 400 ms elapsed gives a timeout of 600. It is clamped
				// to 1, because wait(0) would never time out.
				if (timeout != 0) { // calculate the new timeout, or don't touch
									// it if no timeout is set
					timeout = (int) (totalTimeout - ((new Date()).getTime() - startTime));
					if (timeout <= 0)
						timeout = 1;
				}
				// Only the bytes needed are copied out; the rest of the head chunk stays in the
				// buffer for the next read.
				byte[] returnedData = (byte[]) buffer.elementAt(0);
				int dataLength = returnedData.length;

				// example: length: 8, curPos: 0, returnedData.length: 3
				// --> 0+3 <= 8 ->
				// example: length: 8, curPos: 5, returnedData.length: 4
				// --> 5+4 > 8 ->
				if (curPos + dataLength <= length) {
					buffer.removeElementAt(0);
				} else {
					// keep the surplus bytes at the end of this chunk in the buffer
					int surplus = curPos + dataLength - length;
					byte[] tmpData = new byte[surplus];
					System.arraycopy(returnedData, dataLength - surplus, tmpData, 0, surplus);
					buffer.setElementAt(tmpData, 0);
					dataLength -= surplus;
				}

				// Copies from the chunk start, since dataLength has already been cut back to the
				// bytes needed.
				System.arraycopy(returnedData, 0, dataContent, curPos, dataLength);
				curPos += dataLength;
			}
		}

		return dataContent;
	}

	/**
	 * Receives one byte of data from the serial port.
	 * 
	 * @param timeout
	 *            milliseconds to wait for a byte, 0 means no timeout
	 * @return the byte received.
	 * @exception java.io.IOException
	 *                Thrown by the called methods in this class or by the
	 *                CommPort class.
	 */
	public int receiveByte(int timeout) throws IOException {
		int value;

		if (!portOpen) {
			throw new IOException("Port not open!");
		}

		// Takes one byte from the head chunk, waiting at most once for data to arrive.
		synchronized (bufferMutex) {
			if (buffer.size() == 0) {
				try { // timeout == 0 means: no timeout, wait forever
					bufferMutex.wait(timeout);
				} catch (InterruptedException ex) {
					// The interrupt is kept for the caller; the empty buffer is reported below.
					Thread.currentThread().interrupt();
				}
				// the wait timed out or we were notified; look if the
				// buffer is still empty and if yes, throw an
				// exception
				synchronized (bufferMutex) {
					if (buffer.size() == 0)
						throw new InterruptedIOException("Timeout " + timeout + " reached!");
				}
			}

			byte[] returnedData = (byte[]) buffer.elementAt(0);
			if (returnedData.length == 1) {
				buffer.removeElementAt(0);
			} else {
				// Shortens the head chunk by one byte, so each single-byte read copies the rest of
				// the chunk.
				byte[] tmpData = new byte[returnedData.length - 1];
				System.arraycopy(returnedData, 1, tmpData, 0, tmpData.length);
				buffer.setElementAt(tmpData, 0);
			}
			// Masking gives a value from 0 to 255 rather than a sign-extended negative number.
			value = returnedData[0] & 0xff;
		}

		return value;
	}

	/**
	 * Clear the receive buffer for at least for <I>timeout</I>
	 * milliseconds. If the buffer is cleared, it waits for another
	 * <I>timeout</I> milliseconds for new data to arrive and clears
	 * that again if some there happens to be some. This goes on until
	 * there is no more new data in the receive buffer.
	 *
	 * @param timeout
	 *            the number of milliseconds to wait.
	 * @exception java.io.IOException
	 *                if an I/O error occurs. In particular, an IOException is
	 *                thrown if the port is not yet open.
	 */

	public void clearReceiveBuffer(int timeout) throws IOException {
		if (!portOpen) {
			throw new IOException("Port not open!");
		}

		// Holding the input stream lock keeps serialEvent from adding data while the stream is
		// drained.
		synchronized (serialInputStream) {
			synchronized (bufferMutex) {
				buffer.removeAllElements(); // clear own buffer
			}
			try { // read serial line buffer
				int toRead;
				long startTime = (new Date()).getTime();
				// Spins without sleeping; each byte read restarts the quiet period, so a steady
				// stream keeps the loop running. A timeout of 0 or less skips the drain.
				while ((new Date()).getTime() - startTime < timeout) {
					toRead = serialInputStream.available();
					if (toRead > 0) {
						serialInputStream.read();
						startTime = (new Date()).getTime();
					}
				}
			} catch (Exception ex) { // exception protected read
				// don't do anything here, we're done
			}
		}
	}

	/** close the serial port */
	public void close() {
		try {
			System.out.println("SerialCom close.open = " + portOpen);
			if (portOpen) {
				// The listener is detached before the port is closed, so that no event reads a
				// closed stream.
				serialPort.notifyOnDataAvailable(false);
				serialPort.removeEventListener();
				serialPort.close();
				// Cleared before the streams are closed, so that send and receive calls refuse to
				// run.
				portOpen = false;
				serialInputStream.close();
				serialOutputStream.close();
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

	}// close

}
