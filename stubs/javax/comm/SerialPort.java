/*
 * Stand-in for the serial device API (javax.comm), which no registry serves:
 * a loopback serial port. Bytes written to its output stream can be read from
 * its input stream, and each write sends a data-available event to the
 * listener.
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TooManyListenersException;

/**
 * A serial port that loops its output back to its input.
 */
public class SerialPort extends CommPort {

	public static final int DATABITS_5 = 5;
	public static final int DATABITS_6 = 6;
	public static final int DATABITS_7 = 7;
	public static final int DATABITS_8 = 8;

	public static final int STOPBITS_1 = 1;
	public static final int STOPBITS_2 = 2;
	public static final int STOPBITS_1_5 = 3;

	public static final int PARITY_NONE = 0;
	public static final int PARITY_ODD = 1;
	public static final int PARITY_EVEN = 2;
	public static final int PARITY_MARK = 3;
	public static final int PARITY_SPACE = 4;

	private CommPortIdentifier identifier;

	/** Bytes written and not yet read. */
	private byte[] data = new byte[256];

	private int count = 0;

	private boolean open = true;

	private SerialPortEventListener listener;

	private boolean notifyOnData = false;

	private InputStream in = new InputStream() {
		public int available() {
			synchronized (SerialPort.this) {
				return count;
			}
		}

		public int read() throws IOException {
			byte[] b = new byte[1];
			return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
		}

		public int read(byte[] b, int off, int len) throws IOException {
			synchronized (SerialPort.this) {
				while (count == 0 && open) {
					try {
						SerialPort.this.wait();
					} catch (InterruptedException e) {
						throw new IOException("interrupted");
					}
				}
				if (count == 0)
					return -1;
				int n = Math.min(len, count);
				System.arraycopy(data, 0, b, off, n);
				System.arraycopy(data, n, data, 0, count - n);
				count -= n;
				return n;
			}
		}
	};

	private OutputStream out = new OutputStream() {
		public void write(int b) throws IOException {
			write(new byte[] { (byte) b }, 0, 1);
		}

		public void write(byte[] b, int off, int len) throws IOException {
			SerialPortEventListener l;
			synchronized (SerialPort.this) {
				if (!open)
					throw new IOException("Port closed");
				if (count + len > data.length) {
					byte[] bigger = new byte[Math.max(data.length * 2, count + len)];
					System.arraycopy(data, 0, bigger, 0, count);
					data = bigger;
				}
				System.arraycopy(b, off, data, count, len);
				count += len;
				SerialPort.this.notifyAll();
				l = notifyOnData ? listener : null;
			}
			if (l != null && len > 0)
				l.serialEvent(new SerialPortEvent(SerialPort.this, SerialPortEvent.DATA_AVAILABLE));
		}
	};

	SerialPort(CommPortIdentifier identifier) {
		this.identifier = identifier;
	}

	public InputStream getInputStream() throws IOException {
		return in;
	}

	public OutputStream getOutputStream() throws IOException {
		return out;
	}

	/**
	 * Sets the line parameters. The loopback takes any positive baud rate.
	 *
	 * @throws UnsupportedCommOperationException if the baud rate is not positive
	 */
	public void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity)
			throws UnsupportedCommOperationException {
		// This stub ignores dataBits, stopBits and parity and checks only the baud rate.
		// javax.comm applies all four to the port and throws for values it does not support.
		if (baudRate <= 0)
			throw new UnsupportedCommOperationException("Baud rate " + baudRate);
	}

	/**
	 * Registers the one listener for the port's events.
	 *
	 * @throws TooManyListenersException if a listener is registered already
	 */
	public synchronized void addEventListener(SerialPortEventListener l) throws TooManyListenersException {
		if (listener != null)
			throw new TooManyListenersException();
		listener = l;
	}

	/** Removes the listener. */
	public synchronized void removeEventListener() {
		listener = null;
	}

	/** Switches the data-available events on or off. */
	public synchronized void notifyOnDataAvailable(boolean enable) {
		notifyOnData = enable;
	}

	public void close() {
		synchronized (this) {
			if (!open)
				return;
			open = false;
			listener = null;
			notifyAll();
		}
		identifier.release();
	}
}
