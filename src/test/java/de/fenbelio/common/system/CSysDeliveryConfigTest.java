package de.fenbelio.common.system;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSysDeliveryConfigTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void deliveredAndFileConfigSetSystemProperties() throws Exception {
		System.clearProperty("fenbelio.table.class");
		CSysDeliveryConfig.initSystem();
		assertEquals("de.fenbelio.components.table.resulttable.CSysResultTable",
				System.getProperty("fenbelio.table.class"));

		File file = folder.newFile("delivery.properties");
		Files.write(file.toPath(), "delivery.test.key=42\n".getBytes("ISO-8859-1"));
		CSysDeliveryConfig.initSystem(file.getPath());
		assertEquals("42", System.getProperty("delivery.test.key"));
	}
}
