/*
 * Tests CSysSerialCom against the two port names placed in the javax.comm.ports property. One test
 * does a round trip of block and single-byte traffic on COM2. Another checks that COM1 can be
 * opened again after a constructor fails in setParams, and the last checks that an unsupported
 * baud rate and an unlisted port are refused.
 */
package de.fenbelio.common.comm.serial;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class CSysSerialComTest {

	@BeforeClass
	public static void ports() {
		// Set once before any port is opened; COM9, used in the last test, is not in this list,
		// which is what produces the not-found error.
		System.setProperty("javax.comm.ports", "COM1,COM2");
	}

	@Test
	public void blockSentIsReceivedBack() throws Exception {
		CSysSerialCom com = new CSysSerialCom("COM2", 9600, CSysSerialCom.DATABITS_8,
				CSysSerialCom.PARITY_NONE, CSysSerialCom.STOPBITS_1);
		try {
			// Offset 1 and length 3 send only 1, 2, 3, so the leading 9 is skipped; those three
			// bytes are then read back as a block of two and a block of one.
			com.sendBlock(new byte[] { 9, 1, 2, 3 }, 1, 3);
			com.sendByte((byte) 200);
			assertArrayEquals(new byte[] { 1, 2 }, com.receiveBlock(2, 1000));
			assertArrayEquals(new byte[] { 3 }, com.receiveBlock(1, 1000));
			// The value written as (byte) 200 holds -56, so expecting 200 here means receiveByte
			// returns the byte as an unsigned value.
			assertEquals(200, com.receiveByte(1000));
		} finally {
			com.close();
		}
	}

	@Test
	public void portIsReleasedWhenSetupFails() throws Exception {
		try {
			new CSysSerialCom("COM1", 9600, CSysSerialCom.DATABITS_8, CSysSerialCom.PARITY_NONE,
					CSysSerialCom.STOPBITS_1) {
				protected void setParams() throws ParameterNotSupported {
					throw new ParameterNotSupported(this, "refused");
				}
			};
			fail("setup error not reported");
		} catch (CSysCommunicationPort.ParameterNotSupported e) {
			assertEquals("refused", e.getMessage());
		}
		// Opening COM1 again succeeds only if the constructor that failed above released the port.
		new CSysSerialCom("COM1", 9600, CSysSerialCom.DATABITS_8, CSysSerialCom.PARITY_NONE,
				CSysSerialCom.STOPBITS_1).close();
	}

	@Test
	public void wrongSettingsAndUnknownPortAreRefused() {
		try {
			new CSysSerialCom("COM1", 14400, CSysSerialCom.DATABITS_8, CSysSerialCom.PARITY_NONE,
					CSysSerialCom.STOPBITS_1);
			fail("baud rate accepted");
		} catch (CSysCommunicationPort.ParameterNotSupported e) {
			assertTrue(e.getMessage().indexOf("Baudrate") >= 0);
		}
		try {
			new CSysSerialCom("COM9", 9600, CSysSerialCom.DATABITS_8, CSysSerialCom.PARITY_NONE,
					CSysSerialCom.STOPBITS_1);
			fail("unknown port opened");
		} catch (CSysCommunicationPort.ParameterNotSupported e) {
			assertTrue(e.getMessage().indexOf("not found") >= 0);
		}
	}
}
