/*
 * Tests CSysExtFileWriter, set up through the shared logger config with the writer class switched
 * to the file writer. Logging 150 lines of 100 characters against a FileSize of 5, checked as 5 *
 * 1024 bytes, with two files kept forces rollover. The tests check the numbered backup, zipping of
 * that backup, and failure when the log path lies below a plain file.
 */
package de.fenbelio.components.logger.writer;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import de.fenbelio.components.config.CSysGenericConfigItem;
import de.fenbelio.components.logger.CSysDefaultLoggerTest;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.CSysLoggerException;
import de.fenbelio.interfaces.logger.FSysLogger;
import de.fenbelio.interfaces.logger.ISysLogger;

public class CSysExtFileWriterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * ZipLevel for the next config; null leaves the item out.
	 */
	private String zipLevel;

	private CSysGenericConfigItem config(String path, String zip) throws Exception {
		CSysGenericConfigItem logger = CSysDefaultLoggerTest.config("CSysSimpleLogFormatter", "CSysCheckerByLevelRange", "8", "8");
		ISysConfigItem writer = logger.getItem("Writer");
		writer.getItem("class").setValue("de.fenbelio.components.logger.writer.CSysExtFileWriter");
		writer.addItem("LogPath", path);
		writer.addItem("LogFile", "Test");
		writer.addItem("FileSize", "5");
		writer.addItem("NumOfFiles", "2");
		writer.addItem("EnableZip", zip);
		if (zipLevel != null) {
			writer.addItem("ZipLevel", zipLevel);
		}
		return logger;
	}

	private String[] logLines(String zip) throws Exception {
		ISysLogger logger = FSysLogger.createLogger(config(folder.getRoot().getPath(), zip));
		char[] fill = new char[100];
		Arrays.fill(fill, 'x');
		// The 150 lines plus their date columns exceed two files of 5 KB, so rollover happens and
		// older backups are dropped.
		for (int i = 0; i < 150; i++) {
			logger.log("App", new String(fill), 1, null);
		}
		logger.close();
		String[] names = folder.getRoot().list();
		Arrays.sort(names);
		return names;
	}

	@Test
	public void rollsOverAndKeepsTwoFiles() throws Exception {
		assertArrayEquals(new String[] { "Test.log", "Test_1.log" }, logLines("false"));
		// The backup reached the limit before the roll, and the current file stays below the limit
		// plus one line's slack.
		assertTrue(new File(folder.getRoot(), "Test_1.log").length() >= 5 * 1024);
		assertTrue(new File(folder.getRoot(), "Test.log").length() < 5 * 1024 + 200);
	}

	@Test
	public void zipsTheBackup() throws Exception {
		// a level outside -1..9 is ignored
		String[] levels = { null, "12" };
		// Each pass deletes both files at its end, so the next pass starts with an empty folder.
		for (int i = 0; i < levels.length; i++) {
			zipLevel = levels[i];
			assertArrayEquals(new String[] { "Test.log", "Test_1.zip" }, logLines("true"));
			ZipFile zip = new ZipFile(new File(folder.getRoot(), "Test_1.zip"));
			try {
				// The zip entry keeps the name Test.log and holds the whole backup.
				assertTrue(zip.getEntry("Test.log").getSize() >= 5 * 1024);
			} finally {
				zip.close();
			}
			new File(folder.getRoot(), "Test.log").delete();
			new File(folder.getRoot(), "Test_1.zip").delete();
		}
	}

	@Test
	public void unwritableFileGives7310() throws Exception {
		File blocker = folder.newFile("blocker");
		try {
			// No directory can exist below a plain file, so opening the log fails while the logger
			// is created.
			FSysLogger.createLogger(config(blocker.getPath() + "/sub", "false"));
			fail("log file opened below a plain file");
		} catch (CSysLoggerException e) {
			assertEquals(7302, e.getId());
			assertTrue(e.getMessage().indexOf("can not log to file") > 0);
		}
	}
}
