/*
 * Stand-in for the serial device API (javax.comm), which no registry serves.
 * The ports are named by the system property "javax.comm.ports", a
 * comma-separated list; each is a loopback device: what is written to it can
 * be read back from it.
 */
package javax.comm;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Names a port and hands it to one owner at a time.
 */
public class CommPortIdentifier {

	/** Type of a serial port. */
	public static final int PORT_SERIAL = 1;

	/** All identifiers made so far, by name, so that ownership is kept. */
	private static Hashtable identifiers = new Hashtable();

	private String name;

	private String owner;

	private CommPortIdentifier(String name) {
		this.name = name;
	}

	/**
	 * Lists the ports named by the system property "javax.comm.ports".
	 *
	 * @return an enumeration of <code>CommPortIdentifier</code>
	 */
	public static Enumeration getPortIdentifiers() {
		Vector ports = new Vector();
		StringTokenizer st = new StringTokenizer(System.getProperty("javax.comm.ports", ""), ",");
		synchronized (identifiers) {
			while (st.hasMoreTokens()) {
				String portName = st.nextToken().trim();
				if (portName.length() == 0)
					continue;
				CommPortIdentifier id = (CommPortIdentifier) identifiers.get(portName);
				if (id == null) {
					id = new CommPortIdentifier(portName);
					identifiers.put(portName, id);
				}
				ports.addElement(id);
			}
		}
		return ports.elements();
	}

	/** @return the type of the port, always {@link #PORT_SERIAL} */
	public int getPortType() {
		// Every port is serial in this stub; javax.comm also reports parallel ports.
		return PORT_SERIAL;
	}

	/** @return the name of the port */
	public String getName() {
		return name;
	}

	/**
	 * Opens the port, waiting for its present owner to close it.
	 *
	 * @param appName the name of the new owner
	 * @param timeout milliseconds to wait for the port
	 * @return the opened port
	 * @throws PortInUseException if the port is still owned after the timeout
	 */
	public synchronized CommPort open(String appName, int timeout) throws PortInUseException {
		long end = System.currentTimeMillis() + timeout;
		while (owner != null) {
			long rest = end - System.currentTimeMillis();
			if (rest <= 0)
				throw new PortInUseException(owner);
			try {
				wait(rest);
			} catch (InterruptedException e) {
				throw new PortInUseException(owner);
			}
		}
		owner = appName;
		return new SerialPort(this);
	}

	/** Called by the port when it is closed. */
	synchronized void release() {
		owner = null;
		notifyAll();
	}
}
