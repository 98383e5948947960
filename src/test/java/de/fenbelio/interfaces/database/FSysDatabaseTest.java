/*
 * FSysDatabase.createDatabaseManager instantiates the class named by the config's "class" item. An
 * unknown class name must raise CSysDBRException with ERROR_DBI_LOAD_CLASS.
 */
package de.fenbelio.interfaces.database;

import static org.junit.Assert.*;

import org.junit.Test;

import de.fenbelio.components.config.CSysGenericConfigItem;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.test.database.DummyISysDatabaseManager;

public class FSysDatabaseTest {

	@Test
	public void managerOfTheCallersClassOrError() throws Exception {
		CSysGenericConfigItem config = new CSysGenericConfigItem("Database", ISysConfigItem.TYPE_SECTION);
		config.addItem("class", DummyISysDatabaseManager.class.getName());
		assertTrue(FSysDatabase.createDatabaseManager(config) instanceof DummyISysDatabaseManager);
		// The item is changed in place, so only the class name differs between the two calls.
		config.getItem("class").setValue("no.such.Manager");
		try {
			FSysDatabase.createDatabaseManager(config);
			fail("missing class");
		} catch (CSysDBRException e) {
			assertEquals(CSysDBRException.ERROR_DBI_LOAD_CLASS, e.getId());
		}
	}
}
