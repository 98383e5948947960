/*
 * Checks CSysEx against the running process: its process id, setting and reading back an
 * environment variable, and a port check on an existing and a missing device path. It also checks
 * that a formatted log line contains the process id, and a second test only registers an exit
 * handler.
 */
package de.fenbelio.common.system;

import static org.junit.Assert.*;

import org.junit.Test;

import de.fenbelio.components.config.CSysGenericConfigItem;
import de.fenbelio.components.logger.formatter.CSysComplexLogFormatter;
import de.fenbelio.interfaces.config.ISysConfigItem;

public class CSysExTest {

	@Test
	public void processIdAndEnvironment() throws Exception {
		long pid = ProcessHandle.current().pid();
		assertEquals(pid, CSysEx.getPid());
		assertTrue(CSysEx.setEnvironmentVariable("CSYSEX_TEST", "value 1"));
		assertEquals("value 1", CSysEx.getEnvironmentVariable("CSYSEX_TEST"));
		assertNull(CSysEx.getEnvironmentVariable("CSYSEX_NOT_SET"));
		// /dev/null exists and is reported free, while the missing path is not.
		assertTrue(CSysEx.isCommPortFree("/dev/null"));
		assertFalse(CSysEx.isCommPortFree("/dev/no-such-port"));

		CSysComplexLogFormatter formatter = new CSysComplexLogFormatter();
		formatter.init(new CSysGenericConfigItem("Formatter", ISysConfigItem.TYPE_SECTION));
		assertTrue(formatter.formatLog("App", "hello", 1, null).indexOf(Long.toString(pid)) > 0);
	}

	@Test
	public void exitHandlerIsRegistered() {
		new CSysExitHandler().register();
	}
}
