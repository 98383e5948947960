/*
 * Looks up error texts in CSysETXStore in several ways and checks a fallback text for an unknown
 * number. Lookups are by number, by number with arguments placed inside quotes, from a
 * CSysServiceException, and with a locale.
 */
package de.fenbelio.common.language;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

import de.fenbelio.interfaces.server.CSysServiceException;

public class CSysETXStoreTest {

	@Test
	public void textsByIdArgumentsAndLocale() {
		assertEquals("Message could not be parsed.", CSysETXStore.getETX(9505));
		assertEquals("Item \"NAME\" not found.", CSysETXStore.getETX(4002, new Object[] { "NAME" }));
		assertEquals("Value of item \"X\" is null.",
				CSysETXStore.getETX(new CSysServiceException(4003, "null", new Object[] { "X" })));
		// With Locale.GERMANY the expected text is still the English one.
		assertEquals("Table is empty.", CSysETXStore.getETX(4005, Locale.GERMANY));
		assertEquals("No error text found.", CSysETXStore.getETX(99999));
	}
}
