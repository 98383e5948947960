/*
 * Draws 40000 values each from CSysStdDeviator and CSysExponentialRandom and checks the sample
 * mean and standard deviation within loose tolerances.
 */
package de.fenbelio.common.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysStdDeviatorTest {

	private static final int N = 40000;

	@Test
	public void normalValuesHaveMeanAndDeviation() {
		CSysStdDeviator deviator = new CSysStdDeviator(5.0, 2.0);
		double sum = 0, squares = 0;
		for (int i = 0; i < N; i++) {
			double v = deviator.getValue();
			sum += v;
			squares += v * v;
		}
		double mean = sum / N;
		assertEquals(5.0, mean, 0.05);
		// The deviation comes from the mean of the squares minus the squared mean.
		assertEquals(2.0, Math.sqrt(squares / N - mean * mean), 0.04);
	}

	@Test
	public void exponentialValuesHaveMean() {
		CSysExponentialRandom random = new CSysExponentialRandom();
		double sum = 0;
		for (int i = 0; i < N; i++) {
			sum += random.getValue(0.25);
		}
		// A mean of 4 for the argument 0.25 is the reciprocal of the argument.
		assertEquals(4.0, sum / N, 0.1);
	}
}
