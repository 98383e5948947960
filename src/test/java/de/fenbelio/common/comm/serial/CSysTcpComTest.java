/*
 * Checks that CSysTcpCom sends only the requested slice of an array and reads a reply. The peer is
 * a one-connection loopback server on a free port; its thread records exactly three bytes and
 * answers with two.
 */
package de.fenbelio.common.comm.serial;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class CSysTcpComTest {

	@Test
	public void blockWithOffsetArrivesWholeAndReplyIsReceived() throws Exception {
		// Port 0 lets the system pick a free port, which is read back later through getLocalPort.
		final ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
		final byte[] received = new byte[3];
		Thread peer = new Thread() {
			public void run() {
				try {
					Socket s = server.accept();
					new DataInputStream(s.getInputStream()).readFully(received);
					s.getOutputStream().write(new byte[] { 'o', 'k' });
					s.getOutputStream().flush();
					Thread.sleep(200);
					s.close();
				} catch (Exception e) {
					// the assertions below tell
				}
			}
		};
		peer.start();
		CSysTcpCom com = new CSysTcpCom("127.0.0.1", server.getLocalPort());
		try {
			// Offset 2 and length 3 select 1, 2, 3, and readFully in the peer waits for exactly
			// those three bytes.
			com.sendBlock(new byte[] { 9, 9, 1, 2, 3, 9 }, 2, 3);
			assertArrayEquals(new byte[] { 'o', 'k' }, com.receiveBlock(2, 2000));
			assertArrayEquals(new byte[] { 1, 2, 3 }, received);
		} finally {
			com.close();
			server.close();
		}
	}
}
