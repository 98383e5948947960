/*
 * Builds configs from Properties keys carrying the "sample." prefix and checks that they are
 * CSysSourcelessConfig with the given name and priority. Configs from the same properties must be
 * equal and hash alike. A manager built from properties without a class name must fail with
 * ERROR_CONFIG_NO_CLASS.
 */
package de.fenbelio.interfaces.config;

import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.Test;

import de.fenbelio.components.config.CSysSourcelessConfig;

public class FSysConfigTest {

	@Test
	public void configFromProperties() throws Exception {
		Properties props = new Properties();
		props.setProperty("sample.name", "Sample");
		// The priority is stored as text "3" and read back as the int 3.
		props.setProperty("sample.priority", "3");
		ISysConfig config = FSysConfig.createConfig(props, "sample");
		assertTrue(config instanceof CSysSourcelessConfig);
		assertEquals("Sample", config.getName());
		assertEquals(3, config.getPriority());
		assertEquals(config, FSysConfig.createConfig(props, "sample"));
		assertEquals(config.hashCode(), FSysConfig.createConfig(props, "sample").hashCode());
		props.remove("sample.name");
		assertEquals(FSysConfig.createConfig(props, "sample"), FSysConfig.createConfig(props, "sample"));
		// After the name is removed, new configs still equal each other but not the earlier one,
		// so the name takes part in equals.
		assertFalse(config.equals(FSysConfig.createConfig(props, "sample")));
	}

	@Test
	public void managerWithoutClassName() {
		try {
			FSysConfig.createConfigManager(new Properties());
			fail("manager without class");
		} catch (CSysConfigException e) {
			assertEquals(CSysConfigException.ERROR_CONFIG_NO_CLASS, e.getId());
		}
	}
}
