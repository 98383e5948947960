package de.fenbelio.common.comm.serial;

import java.io.IOException;
import java.net.ConnectException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * CSysUdpCom is used to send and receive data from one remote   host using
 * the UDP/IP protocol.
 */
public class CSysUdpCom extends CSysCommunicationPort {

  protected String remoteIP;
  protected int remotePort;
  protected int localPort;
  protected InetAddress remoteHost;

  protected volatile DatagramSocket socket;

  /**
   * Creates a communication endpoint on any free local port.
   *
   * @param remoteIP the IP address of the remote host.
   * @param remotePort the port on the remote host to talk to.
   * @exception CSysCommunicationPort.ParameterNotSupported Thrown if the remote
   *   host can't be resolved or the socket can't be created.
   */
  public CSysUdpCom(String remoteIP, int remotePort) throws CSysCommunicationPort.ParameterNotSupported {
    // -1 selects an ephemeral local port, because only values above 0 are bound explicitly.
    this(remoteIP, remotePort, -1);
  }

  /**
   * Creates a communication endpoint.
   *
   * @param remoteIP the IP address of the remote host.
   * @param remotePort the port on the remote host to talk to.
   * @param localPort the port on this machine to use
   *    for communication, <CODE>-1</CODE> means any free port.
   * @exception CSysCommunicationPort.ParameterNotSupported Thrown if the remote
   *   host can't be resolved or the socket can't be created.
   */
  public CSysUdpCom(String remoteIP, int remotePort, int localPort) throws CSysCommunicationPort.ParameterNotSupported {
    this.remoteIP = remoteIP;
    this.localPort = localPort;
    this.remotePort = remotePort;

    try {
      // Resolves the host here; setRemoteIP resolves a new one.
      remoteHost = InetAddress.getByName(this.remoteIP);
      if (this.localPort > 0)
        socket = new DatagramSocket(this.localPort);
      else
        socket = new DatagramSocket();
    } catch (UnknownHostException e) {
    	throw new ParameterNotSupported(this, "Can't connect to " + getRemoteIP() + ":" + getRemotePort() +
    			                                                      ". Host not found.");
    } catch (ConnectException e) {
    	throw new ParameterNotSupported(this, "Can't connect to " + getRemoteIP() + ":" + getRemotePort() +
    			                                                      ". Host didn't accept.");
    } catch (IOException  e) {
      if (e instanceof SocketException)
      	throw new ParameterNotSupported(this, "Socket was closed.");
      throw new ParameterNotSupported(this, e.getMessage());
    }
  }

  /**
   * Sets the IP address of the remote host.
   * @param remoteIP the <I>new</I> remote IP.
   */
  public void setRemoteIP(String remoteIP) {
    this.remoteIP = remoteIP;
    try {
      remoteHost = InetAddress.getByName(remoteIP);
    } catch (UnknownHostException e) {
      // No address is kept, so sending fails rather than reaching the old host.
      remoteHost = null;
    }
  }

  /**
   * Retrieves the IP address of the remote host.
   * @return the IP address of the remote host.
   */
  public String getRemoteIP() {
     return remoteIP;
  }

  /**
   * Sets the port number of the remote host.
   * @param remotePort the <I>new</I> remote port.
   */
  public void setRemotePort(int remotePort) {
    this.remotePort = remotePort;
  }

  /**
   * Retrieves the port number of the remote host.
   * @return the port number of the remote host.
   */
  public int getRemotePort() {
     return remotePort;
  }

  /**
   * Retrieves the port number of the localhost.
   * @return the port number of the localhost.
   */
  public int getLocalPort() {
     return localPort;
  }

  /**
   * Sets the port number of the localhost.
   * @param localPort the <I>new</I> localhost port.
   */
  public void setLocalPort(int localPort) {
    this.localPort = localPort;
  }

  /**
   * Sends a block of data.
   *
   * @param block the block to send
   * @param offset the block starts with valid data at block[offset]
   * @param length this number of bytes will be sent from <CODE>block<CODE>
   *
   * @exception java.io.IOException if an I/O error occurs.
   */
  public void sendBlock(byte[] block, int offset, int length)  throws IOException {
    // Only one datagram of at most 257 bytes is sent per call; any data beyond that is dropped.
    int MAX_DATAGRAM_SIZE = 257;
    DatagramPacket packet = null;
    byte[] buffer = new byte[MAX_DATAGRAM_SIZE];
    try {
      // Sends length bytes starting at offset.
      int partexe = length;
      if (partexe > MAX_DATAGRAM_SIZE) {
        partexe = MAX_DATAGRAM_SIZE;
      }
      else {
 	buffer = new byte[partexe];
      }
      System.arraycopy(block, offset, buffer, 0, partexe);
      packet = new DatagramPacket(buffer, buffer.length,
 				remoteHost, remotePort);
    } catch (Throwable e) {System.out.println("UdpCom::sendBlock: caught exception "+e);}
    try {
      socket.send(packet);
    } catch (Throwable e) {
      System.out.println("UdpCom::sendBlock: caught exception "+e);
      // Dumps the datagram contents to stdout before trying again.
      byte[] tmp = packet.getData();
      System.out.println("datagram contents");
      for (int i=0; i<tmp.length; i++) System.out.print(tmp[i]+", ");
      System.out.println("");
      // re-create the socket and send the datagram once more
      socket.close();
      socket = null;
      if (localPort > 0) {
        socket = new DatagramSocket(localPort);
      }
      else {
        socket = new DatagramSocket();
      }
      packet = new DatagramPacket(buffer, buffer.length,
 				remoteHost, remotePort);
      socket.send(packet);
    }
  }

  /**
   * Sends one byte to the remote host.
   *
   * @param byte1 the byte to send
   * @exception java.io.IOException if an I/O error occurs.
   */
  public void sendByte(byte byte1) throws IOException {
    byte[] block = new byte[1];
    block[0] = byte1;
    DatagramPacket packet = new DatagramPacket(block, block.length, remoteHost,  remotePort);
    socket.send(packet);
  }

  /**
   * Receives one block of data from the remote host. This method
   * blocks until a datagram has been received or
   * <code>timeout</code> milliseconds have passed.
   *
   * @exception java.io.InterruptedIOException Thrown if <code>timeout</code>
   *   has elapsed before a datagram is received.
   *
   * @exception java.io.IOException Thrown if an I/O error occurs.
   *
   * @return either <code>length</code> bytes long array containing the
   *    received data or an empty array.
   *
   * @param length the number of bytes to read.
   * @param timeout the number of milliseconds to wait for a datagram.
   */
  public byte[] receiveBlock(int length, int timeout)  throws IOException {
    if (length < 0) {
      return (new byte[0]);
    }

    try {
      byte[] result = new byte[length];
      DatagramPacket packet =
        new DatagramPacket(result, result.length, remoteHost, remotePort);

      // A timeout of 0 blocks without limit until a datagram arrives.
      socket.setSoTimeout(timeout);
      // Extra bytes of a datagram longer than length are discarded; a shorter one leaves the rest
      // of result as zeros.
      socket.receive(packet);

      // a single byte 3 is answered with byte 2 and the block is read again
      if ((result.length == 1) && (result[0] == 3)) {
        sendByte((byte)2);
        result = receiveBlock(length, timeout);
      }

      return (result);

    } catch (OutOfMemoryError e) {

      System.gc();
      System.runFinalization();

      return (new byte[0]);
    }
  }

  /**
   * Receive one byte of data from the remote host.
   * Returns an integer between 0 and 255 inclusive.
   *
   * @exception java.io.InterruptedIOException if the <code>timeout</code>
   *   has elapsed without receiving anything from the other side.
   *
   * @exception java.io.IOException if an I/O error occurs.
   *
   * @param timeout the number of milliseconds to wait for a byte.
   */
  public int receiveByte(int timeout) throws IOException {
    // Stays 0 only if buffer is null, which receiveBlock does not return for length 1.
    int result = 0;
    byte[] buffer = receiveBlock(1, timeout);
    if (buffer != null) {
      // Mostly catches a byte 3 returned after the inner retry inside receiveBlock; each one sends
      // 2 and reads again.
      if ((buffer.length == 1) && (buffer[0] == 3)) {
        sendByte((byte)2);
        result = receiveByte(timeout);
      } else {
        result = buffer[0] & 0xff;
      }
    }
    return (result);
  }

  /**
   * Receives and discards one datagram, waiting at most <I>timeout</I>
   * milliseconds for it.
   *
   * @param timeout
   *            the number of milliseconds to wait.
   * @exception java.io.IOException
   *                if an I/O error occurs or no datagram arrives in time.
   */
  public void clearReceiveBuffer(int timeout) throws IOException {
    // Any datagram longer than 256 bytes is truncated; one received datagram is thrown away.
    byte[] buf = new byte[256];
    DatagramPacket packet =
        new DatagramPacket(buf, buf.length, remoteHost,  remotePort );
    socket.setSoTimeout(timeout);
    // Throws SocketTimeoutException if no datagram arrives in time, including when the buffer was
    // already empty.
    socket.receive(packet);
  }

  /**
   * Terminate a session with a remoteHost.
   */
  public void close() {
	if (socket != null) {
      socket.close();
      socket = null;
    }
  }
}
