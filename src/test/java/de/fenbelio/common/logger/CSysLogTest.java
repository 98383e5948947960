/*
 * Checks that CSysLog forwards calls to the ISysLog set with setISysLog, and that
 * CSysLogConstantsConverter maps level constants to names and back.
 */
package de.fenbelio.common.logger;

import static org.junit.Assert.*;

import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

import de.fenbelio.interfaces.logger.ISysLog;
import de.fenbelio.interfaces.logger.ISysLogConstants;

public class CSysLogTest {

	@Test
	public void logGoesToTheSetLog() {
		final Vector lines = new Vector();
		// setISysLog is static, so the sink is set back to null in finally to keep it away from
		// other tests.
		CSysLog.setISysLog(new ISysLog() {
			public void log(String who, Object what, int level, Properties props) {
				lines.addElement(who + ":" + what + ":" + level);
			}
		});
		try {
			CSysLog.log("App", "started");
			CSysLog.log("App", "detail", ISysLogConstants.INFO);
			// The call without a level is recorded with level 1, and the INFO call with 64.
			assertEquals("[App:started:1, App:detail:64]", lines.toString());
		} finally {
			CSysLog.setISysLog(null);
		}
		assertNull(CSysLog.getISysLog());
	}

	@Test
	public void levelNamesAndCombinations() {
		assertEquals("WARNING", CSysLogConstantsConverter.getName(ISysLogConstants.WARNING));
		// getFormatName puts a leading 6 before the name and pads it with trailing spaces.
		assertEquals("6 INFO    ", CSysLogConstantsConverter.getFormatName(ISysLogConstants.INFO));
		assertEquals(ISysLogConstants.METHOD, CSysLogConstantsConverter.getLogConstant("METHOD"));
		// An unknown name falls back to FATAL.
		assertEquals(ISysLogConstants.FATAL, CSysLogConstantsConverter.getLogConstant("nonsense"));
		// A comma-separated list gives the bitwise OR of the named constants.
		assertEquals(ISysLogConstants.ERROR | ISysLogConstants.WARNING,
				CSysLogConstantsConverter.getCombinedLogConstant("ERROR, WARNING"));
	}
}
