package de.fenbelio.common.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysObjectQueueTest {

	@Test(expected = CSysTimeoutException.class)
	public void emptyQueueTimesOut() throws Exception {
		new CSysObjectQueue().getObject(50);
	}
}
