/*
 * Tests CSysDateConverter parsing and formatting of ISO and compact date text, including calls
 * from two threads at once.
 */
package de.fenbelio.common.util;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

public class CSysDateConverterTest {

	@Test
	public void isoDateRoundTrip() {
		Date d = CSysDateConverter.fromIsoDate("2004-07-01T10:11:12Z");
		// The Z suffix means UTC, so the epoch value does not depend on the default time zone.
		assertEquals(1088676672000L, d.getTime());
		assertEquals(d, CSysDateConverter.fromIsoDate(CSysDateConverter.toIsoDate(d)));
		// Text that cannot be parsed yields null rather than an exception.
		assertNull(CSysDateConverter.fromIsoDate("2004-13-xx"));
	}

	@Test
	public void threadsShareTheFormats() throws Exception {
		final int[] wrong = new int[1];
		Thread[] threads = new Thread[2];
		for (int t = 0; t < threads.length; t++) {
			// Each thread has its own fourteen-digit text, so any result mixed up with the other
			// thread's text counts as wrong.
			final String text = "2004070" + (t + 1) + "10111" + t;
			threads[t] = new Thread() {
				public void run() {
					for (int i = 0; i < 3000; i++) {
						try {
							if (!text.equals(CSysDateConverter.dateToString_1(CSysDateConverter.stringToDate_1(text))))
								wrong[0]++;
						} catch (RuntimeException e) {
							wrong[0]++;
						}
					}
				}
			};
			threads[t].start();
		}
		for (int t = 0; t < threads.length; t++)
			threads[t].join();
		assertEquals(0, wrong[0]);
		// stringToString_1 also returns null for text that is not a date.
		assertNull(CSysDateConverter.stringToString_1("no date"));
	}
}
