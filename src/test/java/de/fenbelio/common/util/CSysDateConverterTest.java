package de.fenbelio.common.util;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

public class CSysDateConverterTest {

	@Test
	public void isoDateRoundTrip() {
		Date d = CSysDateConverter.fromIsoDate("2004-07-01T10:11:12Z");
		assertEquals(1088676672000L, d.getTime());
		assertEquals(d, CSysDateConverter.fromIsoDate(CSysDateConverter.toIsoDate(d)));
		assertNull(CSysDateConverter.fromIsoDate("2004-13-xx"));
	}
}
