/*
 * Tests CSysGenericConfigItem trees. tree() builds an App configuration with a Database section
 * and a Timeout parameter. The tests search it by name, path and depth, convert values, copy,
 * clone, merge and remove items. Failures carry id 7207 for a missing item, 7208 for a failed
 * conversion and 7209 for an invalid merge.
 */
package de.fenbelio.components.config;

import static org.junit.Assert.*;

import org.junit.Test;

import de.fenbelio.interfaces.config.CSysConfigCastException;
import de.fenbelio.interfaces.config.CSysConfigFormatException;
import de.fenbelio.interfaces.config.CSysItemNotFoundException;
import de.fenbelio.interfaces.config.ISysConfigItem;

public class CSysGenericConfigItemTest {

	private CSysGenericConfigItem tree() throws Exception {
		CSysGenericConfigItem root = new CSysGenericConfigItem("App", ISysConfigItem.TYPE_CONFIGURATION);
		CSysGenericConfigItem db = new CSysGenericConfigItem("Database", ISysConfigItem.TYPE_SECTION);
		db.addItem("Port", "5432");
		db.addItem("Host", "db.local");
		root.addItem(db);
		root.addItem("Timeout", "30");
		return root;
	}

	@Test
	public void readByNamePathAndDepth() throws Exception {
		CSysGenericConfigItem root = tree();
		// Path lookup ignores case, so database and PORT find Database/Port.
		ISysConfigItem port = root.getItem(new String[] { "database", "PORT" });
		assertEquals(new Integer(5432), ((ASysConfigItem) port).getIntegerValue());
		// getPath gives the stored names from the root down, not the spelling used in the lookup.
		assertArrayEquals(new String[] { "App", "Database", "Port" }, port.getPath());
		ISysConfigItem db = root.getItem("Database");
		// Depth 1 lets the search from Database reach one level up to the root's Timeout, while
		// depth 0 searches only inside Database.
		assertEquals("30", db.getItem("Timeout", 1).getValue());
		try {
			db.getItem("Timeout", 0);
			fail("found above depth");
		} catch (CSysItemNotFoundException e) {
			assertEquals(7207, e.getId());
		}
		try {
			((ASysConfigItem) db.getItem("Host")).getIntegerValue();
			fail("converted a host name");
		} catch (CSysConfigCastException e) {
			assertEquals(7208, e.getId());
		}
		// With a default, a failed conversion returns the default instead of throwing.
		assertEquals(new Integer(1), ((ASysConfigItem) db.getItem("Host")).getIntegerValue(new Integer(1)));
		// For a missing name, getOptionalItem returns an item whose getValue gives the passed
		// default.
		assertEquals("x", db.getOptionalItem("Missing").getValue("x"));
	}

	@Test
	public void copyCloneAndMergeSections() throws Exception {
		CSysGenericConfigItem root = tree();
		ISysConfigItem db = root.getItem("Database");
		CSysGenericConfigItem copy = new CSysGenericConfigItem(db);
		assertEquals(db, copy);
		assertEquals(db, db.clone());

		CSysGenericConfigItem update = new CSysGenericConfigItem("Database", ISysConfigItem.TYPE_SECTION);
		update.addItem("Port", "6543");
		update.addItem("User", "app");
		// The merge overwrites Port, adds User and keeps Host. The original still shows 5432, so
		// the copy does not share its Port item.
		copy.merge(update, false);
		assertEquals("6543", copy.getItem("Port").getValue());
		assertEquals("app", copy.getItem("User").getValue());
		assertEquals("db.local", copy.getItem("Host").getValue());
		assertEquals("5432", db.getItem("Port").getValue());
		try {
			// A parameter cannot be merged into a section.
			copy.merge(new CSysGenericConfigItem("Database", ISysConfigItem.TYPE_PARAMETER, "x"), false);
			fail("merged a parameter into a section");
		} catch (CSysConfigFormatException e) {
			assertEquals(7209, e.getId());
		}
	}

	@Test
	public void removeByName() throws Exception {
		CSysGenericConfigItem root = tree();
		// Removing an unknown name is silent, and names match regardless of case.
		root.removeItem("NoSuchItem");
		assertEquals(2, root.size());
		root.removeItem("timeout");
		assertFalse(root.contains("Timeout"));
		assertEquals(1, root.size());
	}
}
