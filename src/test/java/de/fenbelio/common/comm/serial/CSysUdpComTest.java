/*
 * Exercises CSysUdpCom against a plain DatagramSocket on the loopback interface. One test checks
 * that an offset slice goes out as a single datagram and that a reply sent to the datagram's
 * source is received. The other checks that setRemoteIP redirects later sends.
 */
package de.fenbelio.common.comm.serial;

import static org.junit.Assert.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;

public class CSysUdpComTest {

	@Test
	public void blockWithOffsetArrivesWholeAndReplyIsReceived() throws Exception {
		DatagramSocket peer = new DatagramSocket(0, InetAddress.getLoopbackAddress());
		CSysUdpCom com = new CSysUdpCom("127.0.0.1", peer.getLocalPort());
		try {
			// Only bytes 1, 2, 3 go out, so the peer's 10-byte buffer receives a datagram of
			// length 3.
			com.sendBlock(new byte[] { 9, 9, 1, 2, 3, 9 }, 2, 3);
			DatagramPacket packet = new DatagramPacket(new byte[10], 10);
			peer.setSoTimeout(2000);
			peer.receive(packet);
			assertEquals(3, packet.getLength());
			assertEquals(1, packet.getData()[0]);
			assertEquals(3, packet.getData()[2]);
			// A received packet's socket address is its sender's, so this reply goes back to the
			// socket held by com.
			peer.send(new DatagramPacket(new byte[] { 'o', 'k' }, 2, packet.getSocketAddress()));
			assertArrayEquals(new byte[] { 'o', 'k' }, com.receiveBlock(2, 2000));
		} finally {
			com.close();
			peer.close();
		}
	}

	@Test
	public void newRemoteAddressIsUsed() throws Exception {
		DatagramSocket peer = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
		CSysUdpCom com = new CSysUdpCom("127.0.0.2", peer.getLocalPort());
		try {
			com.setRemoteIP("127.0.0.1");
			com.sendByte((byte) 7);
			DatagramPacket packet = new DatagramPacket(new byte[1], 1);
			peer.setSoTimeout(2000);
			peer.receive(packet);
			assertEquals(7, packet.getData()[0]);
		} finally {
			com.close();
			peer.close();
		}
	}
}
