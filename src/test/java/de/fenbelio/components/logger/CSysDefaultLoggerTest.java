/*
 * Tests loggers built by FSysLogger from a config section. config() assembles a Logger section
 * naming CSysDefaultLogger, with Formatter, Checker and Writer subsections and a writer that
 * prints to the screen. run() captures System.out while the logger logs one message per entry and
 * is closed. The tests check that each formatter prints, how formatters lay out date, PID and
 * level columns, how the two checkers filter by level and component, manager creation, and error
 * 7302 for an unknown class.
 */
package de.fenbelio.components.logger;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import de.fenbelio.components.config.CSysGenericConfigItem;
import de.fenbelio.components.logger.formatter.CSysCompatibilityLogFormatter;
import de.fenbelio.components.logger.formatter.CSysComplexLogFormatter;
import de.fenbelio.components.logger.formatter.CSysSimpleLogFormatter;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.CSysLoggerException;
import de.fenbelio.interfaces.logger.FSysLogger;
import de.fenbelio.interfaces.logger.ISysLogger;
import de.fenbelio.test.logger.DummyISysLoggerManager;

public class CSysDefaultLoggerTest {

	/**
	 * This package prefix turns the short class names into the full class values the config needs.
	 */
	static final String PKG = "de.fenbelio.components.logger.";

	/** Builds a logger section with the given formatter and checker, writing to the screen. */
	public static CSysGenericConfigItem config(String formatter, String checker, String level, String dbLevel) throws Exception {
		CSysGenericConfigItem logger = new CSysGenericConfigItem("Logger", ISysConfigItem.TYPE_SECTION);
		logger.addItem("class", PKG + "CSysDefaultLogger");
		CSysGenericConfigItem f = new CSysGenericConfigItem("Formatter", ISysConfigItem.TYPE_SECTION);
		f.addItem("class", PKG + "formatter." + formatter);
		logger.addItem(f);
		CSysGenericConfigItem c = new CSysGenericConfigItem("Checker", ISysConfigItem.TYPE_SECTION);
		c.addItem("class", PKG + "checker." + checker);
		// DefaultLogLevel applies to every component, and the ComponentLogLevels entry overrides
		// it for Db.
		c.addItem("DefaultLogLevel", level);
		CSysGenericConfigItem levels = new CSysGenericConfigItem("ComponentLogLevels", ISysConfigItem.TYPE_SECTION);
		levels.addItem("Db", dbLevel);
		c.addItem(levels);
		logger.addItem(c);
		CSysGenericConfigItem w = new CSysGenericConfigItem("Writer", ISysConfigItem.TYPE_SECTION);
		w.addItem("class", PKG + "writer.screen.CSysScreenWriter");
		logger.addItem(w);
		return logger;
	}

	/** Creates the logger, logs the messages at their levels and returns what it printed. */
	static String run(ISysConfigItem config, String[] who, int[] levels) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The screen writer prints to System.out, so its output is captured here, and the real
		// stream is restored in finally.
		System.setOut(new PrintStream(bytes, true));
		try {
			ISysLogger logger = FSysLogger.createLogger(config);
			for (int i = 0; i < levels.length; i++) {
				logger.log(who[i], "message " + i, levels[i], null);
			}
			// close runs while output is still captured, so everything the logger prints lands in
			// bytes.
			logger.close();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	public void eachFormatterWrites() throws Exception {
		String[] formatters = { "CSysSimpleLogFormatter", "CSysComplexLogFormatter",
				"CSysCompatibilityLogFormatter", "CSysSortableLogFormat" };
		for (int i = 0; i < formatters.length; i++) {
			String text = run(config(formatters[i], "CSysCheckerByLevelRange", "8", "8"),
					new String[] { "App" }, new int[] { 1 });
			// The index must be above 0 because the message follows the date and other columns.
			assertTrue(formatters[i] + ": " + text, text.indexOf("message 0") > 0);
		}
	}

	@Test
	public void columnsFollowTheFormattedDateAndFitThePid() {
		String year = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
		CSysSimpleLogFormatter simple = new CSysSimpleLogFormatter();
		simple.setProperty("DateFormat", "yyyy 'y'");
		// The columns follow the formatted date: the year and ' y', then two spaces, a dash and
		// the message.
		assertEquals(year + " y  - m", simple.formatLog("App", "m", 1, null));
		CSysComplexLogFormatter complex = new CSysComplexLogFormatter();
		complex.setProperty("DateFormat", "yyyy 'y'");
		complex.setProperty("PID", "123456789012");
		String line = complex.formatLog("App", "m", 1, null);
		// A PID longer than its column keeps its last ten digits, so 123456789012 becomes
		// 3456789012.
		assertTrue(line, line.startsWith(year + " y  - PID: 3456789012  - LEVEL: "));
		CSysCompatibilityLogFormatter compatibility = new CSysCompatibilityLogFormatter();
		compatibility.setProperty("DateFormat", "yyyy 'y'");
		compatibility.setProperty("PID", "1234567");
		line = compatibility.formatLog("App", "m", 1, null);
		// This layout keeps five digits, so 1234567 becomes 34567.
		assertTrue(line, line.startsWith(year + " y  PID: 34567  LEVEL: "));
	}

	@Test
	public void checkersLetThroughConfiguredLevels() throws Exception {
		String[] who = { "App", "App", "Db", "Db" };
		int[] levels = { 2, 64, 64, 4 };
		// A message passes when its level is at most the configured one: App 2 is within 4 but App
		// 64 is not, while Db 64 and Db 4 are both within 64.
		String range = run(config("CSysSimpleLogFormatter", "CSysCheckerByLevelRange", "4", "64"), who, levels);
		assertTrue(range.indexOf("message 0") > 0);
		assertTrue(range.indexOf("message 1") < 0);
		assertTrue(range.indexOf("message 2") > 0);
		assertTrue(range.indexOf("message 3") > 0);

		// Named levels act as a set per component: App's list lets 2 and 64 through, while Db's
		// WARNING refuses 64 and passes 4.
		String combined = run(config("CSysSimpleLogFormatter", "CSysCheckerByLevelCombination", "ERROR, INFO", "WARNING"), who, levels);
		assertTrue(combined.indexOf("message 0") > 0);
		assertTrue(combined.indexOf("message 1") > 0);
		assertTrue(combined.indexOf("message 2") < 0);
		assertTrue(combined.indexOf("message 3") > 0);
	}

	@Test
	public void managerOfTheCallersClass() throws Exception {
		CSysGenericConfigItem config = new CSysGenericConfigItem("Loggers", ISysConfigItem.TYPE_SECTION);
		config.addItem("class", DummyISysLoggerManager.class.getName());
		// createLoggerManager instantiates the class named in the section.
		assertTrue(FSysLogger.createLoggerManager(config) instanceof DummyISysLoggerManager);
	}

	@Test
	public void unknownClassGives7302() throws Exception {
		try {
			// An unknown formatter class makes createLogger fail with id 7302.
			FSysLogger.createLogger(config("CSysNoSuchFormatter", "CSysCheckerByLevelRange", "4", "4"));
			fail("unknown formatter accepted");
		} catch (CSysLoggerException e) {
			assertEquals(7302, e.getId());
		}
	}
}
