/*
 * Checks table lookups in CSysPearsonCriticalValues and CSysOutliersCriticalValues. The zero
 * tolerance means exact stored values are expected, and sample sizes outside the tables must raise
 * IllegalArgumentException.
 */
package de.fenbelio.common.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysPearsonCriticalValuesTest {

	@Test
	public void tablesAndBands() {
		assertEquals(1.999, CSysPearsonCriticalValues.getCriticalValue5Percent(3), 0.0);
		assertEquals(4.49, CSysPearsonCriticalValues.getCriticalValue5Percent(20), 0.0);
		assertEquals(5.73, CSysPearsonCriticalValues.getCriticalValue5Percent(61), 0.0);
		assertEquals(2.0, CSysPearsonCriticalValues.getCriticalValue1Percent(3), 0.0);
		assertEquals(4.23, CSysOutliersCriticalValues.getCriticalValue(7), 0.0);
		assertEquals(4.40, CSysOutliersCriticalValues.getCriticalValue(100), 0.0);
		try {
			// Six samples are refused, while seven, asserted above, is accepted.
			CSysOutliersCriticalValues.getCriticalValue(6);
			fail("too few samples");
		} catch (IllegalArgumentException e) {
			// expected
		}
		try {
			CSysPearsonCriticalValues.getCriticalValue1Percent(101);
			fail("too many samples");
		} catch (IllegalArgumentException e) {
			// expected
		}
	}
}
