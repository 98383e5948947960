/*
 * Checks that CSysDeliveryConfig.initSystem copies delivered settings, and the settings of a given
 * file, into system properties. It also checks that the method sets nothing when its delivered
 * resource cannot be found.
 */
package de.fenbelio.common.system;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSysDeliveryConfigTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void deliveredAndFileConfigSetSystemProperties() throws Exception {
		// Cleared first so the assertion shows that the value comes from initSystem.
		System.clearProperty("fenbelio.table.class");
		CSysDeliveryConfig.initSystem();
		assertEquals("de.fenbelio.components.table.resulttable.CSysResultTable",
				System.getProperty("fenbelio.table.class"));

		File file = folder.newFile("delivery.properties");
		Files.write(file.toPath(), "delivery.test.key=42\n".getBytes("ISO-8859-1"));
		CSysDeliveryConfig.initSystem(file.getPath());
		assertEquals("42", System.getProperty("delivery.test.key"));
	}

	@Test
	public void missingResourceLeavesPropertiesAlone() throws Exception {
		String name = "de/fenbelio/common/system/CSysDeliveryConfig.class";
		File copy = new File(folder.getRoot(), name);
		copy.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
			Files.copy(in, copy.toPath());
		}
		// With a null parent this loader sees only the copied class file and the bootstrap
		// classes, so the resource read by initSystem is not on its path.
		URLClassLoader loader = new URLClassLoader(new URL[] { folder.getRoot().toURI().toURL() }, null);
		System.clearProperty("fenbelio.table.class");
		// Calls the static initSystem of the separately loaded class through reflection; it must
		// return without setting the property.
		loader.loadClass("de.fenbelio.common.system.CSysDeliveryConfig").getMethod("initSystem").invoke(null);
		assertNull(System.getProperty("fenbelio.table.class"));
		loader.close();
	}
}
