/*
 * Checks CSysMathTool's numeric routines on x² and other simple functions whose results are known
 * in closed form. Covered are Romberg integration, Newton and interval root search, inverse
 * interpolation of samples, polynomial fitting with Horner evaluation, and Gaussian elimination.
 */
package de.fenbelio.common.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysMathToolTest {

	private static final ISysRealFunction SQUARE = new ISysRealFunction() {
		public double getValue(double x) {
			return x * x;
		}
	};

	@Test
	public void rombergIntegration() {
		assertEquals(1.0 / 3.0, CSysMathTool.rombergIntegral(new CSysInterval(0, 1), 1e-14, SQUARE), 1e-15);
		assertEquals(2.0, CSysMathTool.rombergIntegral(new CSysInterval(0, Math.PI), 1e-12, new ISysRealFunction() {
			public double getValue(double x) {
				return Math.sin(x);
			}
		}), 1e-11);
		// x³ is an odd function, so its integral over [-1, 1] is 0.
		assertEquals(0.0, CSysMathTool.rombergIntegral(new CSysInterval(-1, 1), 1e-10, new ISysRealFunction() {
			public double getValue(double x) {
				return x * x * x;
			}
		}), 1e-15);
	}

	@Test
	public void newtonAndIntervalSearch() {
		assertEquals(Math.sqrt(2.0), CSysMathTool.findValue(SQUARE, 2.0, 1.0, 1e-10), 1e-9);
		assertEquals(Math.sqrt(2.0), CSysMathTool.findIntervalValue(SQUARE, 2.0, new CSysInterval(0, 2), 1e-10), 1e-9);
		try {
			// On [2, 3], x² runs from 4 to 9 and never reaches 2, so the search must refuse.
			CSysMathTool.findIntervalValue(SQUARE, 2.0, new CSysInterval(2, 3), 1e-10);
			fail("value outside the interval");
		} catch (IllegalArgumentException e) {
			// expected
		}
	}

	@Test
	public void inverseInterpolation() {
		double[] samples = { 0, 1, 4, 9, 16 };
		assertEquals(0.5, CSysMathTool.interFunction(samples, 1, 0.5), 1e-12);
		// The samples are x² at step 1, so 6 lies between 4 at x = 2 and 9 at x = 3, giving 2 + (6
		// - 4) / (9 - 4) = 2.4. The value 17 lies beyond the last sample and yields NaN.
		assertEquals(2.4, CSysMathTool.interFunction(samples, 1, 6), 1e-12);
		assertEquals(4.0, CSysMathTool.interFunction(samples, 1, 16), 1e-12);
		assertTrue(Double.isNaN(CSysMathTool.interFunction(samples, 1, 17)));
	}

	@Test
	public void polynomialApproximationAndGauss() {
		double[] coefficients = CSysMathTool.polynomApprox(new double[] { 0, 1, 2 }, new double[] { 1, 3, 9 });
		// Coefficients run from the highest power: 2x² + 0x + 1 passes through (0, 1), (1, 3), (2,
		// 9) and gives 2·9 + 1 = 19 at x = 3.
		assertArrayEquals(new double[] { 2, 0, 1 }, coefficients, 1e-12);
		assertEquals(19.0, CSysMathTool.getHornerValue(coefficients, 3.0), 1e-12);
		// The rows are the augmented equations 2y = 4 and 3x + 4y = 11, so y = 2 and x = 1. The
		// zero in the first pivot position must be handled for this to work.
		assertArrayEquals(new double[] { 1, 2 }, CSysMathTool.gauss(new double[][] { { 0, 2, 4 }, { 3, 4, 11 } }), 1e-12);
	}
}
