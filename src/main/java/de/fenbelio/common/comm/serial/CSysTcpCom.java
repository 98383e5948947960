package de.fenbelio.common.comm.serial;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * CSysTcpCom is used to send and receive data from one remote
 *    host using the TCP/IP protocol.
 *
 */

public class CSysTcpCom extends CSysCommunicationPort {

  protected String remoteIP;
  protected int remotePort;

  protected volatile Socket socket;

  protected volatile BufferedInputStream fromRemote;
  protected volatile BufferedOutputStream toRemote;

  /**
   * Creates a communication endpoint and immediately opens a communication
   * session to a remote host.
   *
   * @exception CSysCommunicationPort.ParameterNotSupported Thrown, if either the
   *   remote IP was not found or the remote host does not accept a
   *   connection request.
   * @see UnknownHostException
   * @see ConnectException
   *
   * @param remoteIP the IP address of the remote host.
   * @param remotePort the port on the remote host to talk to.
   */
  public CSysTcpCom(String remoteIP, int remotePort) throws CSysCommunicationPort.ParameterNotSupported {
    this.remoteIP = remoteIP;
    this.remotePort = remotePort;

    try {
      // The connection is made inside the constructor; a failure is reported as
      // ParameterNotSupported.
      socket = new Socket(this.remoteIP, this.remotePort);
      fromRemote = new BufferedInputStream(socket.getInputStream());
      toRemote = new BufferedOutputStream(socket.getOutputStream());
    } catch (UnknownHostException e) {
    	throw new ParameterNotSupported(this, "Can't connect to " + getRemoteIP() + ":" + getRemotePort() +
    			                                                      ". Host not found.");
    } catch (ConnectException e) {
    	throw new ParameterNotSupported(this, "Can't connect to " + getRemoteIP() + ":" + getRemotePort() +
    			                                                      ". Host didn't accept.");
    } catch (IOException  e) {
      // SocketException is a subclass of IOException, so it is caught here and gets its own
      // message.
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
   * Sends a block of data.
   *
   * @param block the block to send
   * @param offset the block starts with valid data at block[offset]
   * @param length this number of bytes will be sent from <CODE>block<CODE>
   *
   * @exception java.io.IOException if an I/O error occurs.
   */

  public void sendBlock(byte[] block, int offset, int length) throws IOException {
    // Data is written in pieces of at most 100000 bytes, copied through a scratch array.
    int MAX_TCP_MESSAGE_SIZE = 100000;
    // split up the data into parts of at most MAX_TCP_MESSAGE_SIZE bytes
    int i=offset;
    byte[] buffer = new byte[MAX_TCP_MESSAGE_SIZE];
    int partexe, parttest;

    // If the stream is null, for example after close, the call sends nothing and raises no error.
    if(toRemote!=null) {
      synchronized(toRemote) {
        // The block ends at offset+length, so length bytes are sent from offset.
        while (i < offset+length) {
          // determine part executable
          parttest = offset+length-i;
          if (parttest > MAX_TCP_MESSAGE_SIZE) {
            partexe = MAX_TCP_MESSAGE_SIZE;
          }
          else {
            partexe = parttest;
            // The final, shorter piece gets an exactly sized array, because write uses
            // buffer.length.
            buffer = new byte[partexe];
          }
          System.arraycopy(block, i, buffer, 0, partexe);
          toRemote.write(buffer,0,buffer.length);
          i += partexe;
        }
        // Flushed once after all pieces, so the buffered stream sends the whole block.
        toRemote.flush();
      }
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
    if(toRemote!=null) {
      synchronized(toRemote) {
        toRemote.write(block, 0, block.length);
        toRemote.flush();
      }
    }
  }

  /**
   * Receives one block of data from the remote host. This method
   * blocks until <code>length</code> bytes have been received or
   * <code>timeout</code> milliseconds have passed.
   *
   * @exception java.io.InterruptedIOException Thrown if <code>timeout</code>
   *   has elapsed before <code>length</code> bytes are received.
   *
   * @exception java.io.IOException Thrown if an I/O error occurs.
   *
   * @return either <code>length</code> bytes long array containing valid
   *    data or an empty array.
   *
   * @param length the number of bytes to read.
   * @param timeout the number of milliseconds to wait for <code>length</code>
   *   bytes.
   */
  public byte[] receiveBlock(int length, int timeout)  throws IOException {
    byte[] buffer = new byte[4];
    int knownSize = 0;

    // Locks the current stream object; reassigning fromRemote below changes which object later
    // callers lock.
    synchronized(fromRemote) { // Don't access fromRemote while doing
      			       // disconnect cycle
      if (length < 0) {
        return (new byte[0]);
      }

      try {
        // this may throw an OutOfMemoryError or something else...
        byte[] result = new byte[length];

        do {
      	  // read() may return fewer bytes than requested, so it is
      	  // called until the requested amount has been read.

          socket.setSoTimeout(timeout);
          try {
            int num = fromRemote.read(result, knownSize, length - knownSize);
  	        if (num < 0)
	  	throw new SocketException("Got -1 from read()");
            knownSize += num;
          }
          catch (InterruptedIOException e) {
	     // re-create the input stream after a timeout
	     fromRemote = new BufferedInputStream(socket.getInputStream());
             throw (e);  // Don't consume the exception

          }
        } while (length > knownSize);

        return (result);

      } catch (OutOfMemoryError e) {
        /*
         * Not a good idea to garbage collect during a read, but it's better
         * than a catastrophic VM failure.
         */

	System.gc();
        System.runFinalization();

        /*
         * Flush unreachable buffered data from input stream.
         */
        while ((knownSize = fromRemote.available()) > 0) {
          if (knownSize > buffer.length)
            knownSize = buffer.length;
          fromRemote.read(buffer, 0, knownSize);
        }

        return (new byte[0]);
      }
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
    int result = (-1);
    byte[] buffer = receiveBlock(1, timeout);
    if (buffer != null) {
      // Would throw ArrayIndexOutOfBoundsException if receiveBlock returned an empty array after
      // an OutOfMemoryError.
      result = buffer[0] & 0xff;
    }
    return (result);
  }

  /**
   * Discards all data that is currently available from the remote host.
   * The <I>timeout</I> is not used.
   *
   * @param timeout
   *            not used.
   * @exception java.io.IOException
   *                if an I/O error occurs.
   */
  public void clearReceiveBuffer(int timeout) throws IOException {
    int knownSize=0;
    byte[] buffer = null;
    synchronized(fromRemote) { // Don't access fromRemote while doing
      // disconnect cycle
        while ((knownSize = fromRemote.available()) > 0) {
          buffer = new byte[knownSize];
          fromRemote.read(buffer, 0, knownSize);
        }
    }
  }

  /**
   * Terminate a session with a remoteHost.
   */
  public void close() {
    // Each resource is set to null only if its close succeeds; a later send on a null stream then
    // does nothing.
    if (socket != null) {
      try {
        socket.close();
        socket = null;
      } catch (IOException e) { }
    }
    if (fromRemote != null) {
      try {
        fromRemote.close();
        fromRemote = null;
      } catch (IOException e) { }
    }
    if (toRemote != null) {
      try {
        toRemote.close();
        toRemote = null;
      } catch (IOException e) { }
    }
  }
}
