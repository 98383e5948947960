/*
 * FSysBus.createBusManager instantiates the class named by the config's "class" item. A name that
 * resolves to no class must raise CSysBusException with ERROR_BUS_CREATE.
 */
package de.fenbelio.interfaces.bus;

import static org.junit.Assert.*;

import org.junit.Test;

import de.fenbelio.components.config.CSysGenericConfigItem;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.test.bus.DummyISysBusManager;

public class FSysBusTest {

	@Test
	public void managerOfTheCallersClass() throws Exception {
		CSysGenericConfigItem config = new CSysGenericConfigItem("Bus", ISysConfigItem.TYPE_SECTION);
		config.addItem("class", DummyISysBusManager.class.getName());
		assertTrue(FSysBus.createBusManager(config) instanceof DummyISysBusManager);
		// The same config item is changed in place, so the second call differs only in the class
		// name.
		config.getItem("class").setValue("no.such.Manager");
		try {
			FSysBus.createBusManager(config);
			fail("missing class");
		} catch (CSysBusException e) {
			assertEquals(CSysBusException.ERROR_BUS_CREATE, e.getId());
		}
	}
}
