/*
 * Checks CSysStatistics and the chi-square and range distribution classes against known values.
 * These come from the normal, binomial, hypergeometric, Poisson, chi-square, t and range
 * distributions. Tolerances are looser for uFunction2 and chiCritical2 than for uFunction and
 * chiCritical.
 */
package de.fenbelio.common.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class CSysStatisticsTest {

	@Test
	public void normalDistributionAndQuantiles() {
		assertEquals(0.5, CSysStatistics.gFunction(0.0), 1e-12);
		assertEquals(0.975, CSysStatistics.gFunction(1.96), 1e-5);
		// At 6 the normal distribution function is expected to be exactly 1.0.
		assertEquals(1.0, CSysStatistics.gFunction(6.0), 0.0);
		assertEquals(1.96, CSysStatistics.uFunction(0.975), 5e-4);
		assertEquals(-1.96, CSysStatistics.uFunction(0.025), 5e-4);
		assertEquals(1.96, CSysStatistics.uFunction2(0.975), 3e-3);
		assertEquals(-1.96, CSysStatistics.invz(0.025), 5e-4);
		try {
			CSysStatistics.uFunction(1.5);
			fail("probability above 1");
		} catch (IllegalArgumentException e) {
			// expected
		}
	}

	@Test
	public void binomialHypergeometricPoisson() {
		assertEquals(10.0, CSysStatistics.binomi(5, 2), 1e-12);
		// 176 / 1024 is the probability of at most 3 successes: (1 + 10 + 45 + 120) / 2^10.
		assertEquals(176.0 / 1024.0, CSysStatistics.binDistrib(10, 3, 0.5), 1e-12);
		// This is the probability of exactly 2 of the 4 marked items in a sample of 5 from 10:
		// C(4,2)·C(6,3) / C(10,5) = 6·20 / 252.
		assertEquals(6.0 * 20.0 / 252.0, CSysStatistics.hyperGeomet(10, 4, 2, 5), 1e-12);
		// 2.5·e^-1 is the probability of at most 2 events at mean 1: e^-1·(1 + 1 + 1/2).
		assertEquals(2.5 * Math.exp(-1.0), CSysStatistics.poissonDistrib(2, 1.0), 1e-12);
		CSysInterval range = CSysStatistics.binZSB(0.5, 0.05, CSysStatistics.ZWEISEITIG, 20);
		assertEquals(6.0, range.lower, 0.0);
		assertEquals(14.0, range.upper, 0.0);
		CSysInterval confidence = CSysStatistics.binVB(3, 10, 0.05, CSysStatistics.ZWEISEITIG);
		assertEquals(0.0667, confidence.lower, 1e-4);
		assertEquals(0.6525, confidence.upper, 1e-4);
		// With no successes the upper limit is 1 - 0.025^(1/10), where 0.025 is half of 0.05 for
		// the two-sided case. With all successes the lower limit mirrors this and the upper limit
		// is 1.
		assertEquals(1.0 - Math.pow(0.025, 0.1), CSysStatistics.binVB(0, 10, 0.05, CSysStatistics.ZWEISEITIG).upper, 1e-12);
		CSysInterval all = CSysStatistics.binVB(10, 10, 0.05, CSysStatistics.ZWEISEITIG);
		assertEquals(Math.pow(0.025, 0.1), all.lower, 1e-6);
		assertEquals(1.0, all.upper, 0.0);
		try {
			// Six marked items out of a total of five is refused with CSysMathException.
			CSysStatistics.hyperGeomet(5, 6, 1, 2);
			fail("more marked than all");
		} catch (CSysMathException e) {
			// expected
		}
	}

	@Test
	public void chiSquareDistributionAndQuantile() {
		CSysChiSquareDistribution chi3 = new CSysChiSquareDistribution(3);
		assertEquals(0.0, chi3.getValue(0.0), 1e-12);
		assertEquals(0.0, chi3.getValue(1e-9), 1e-12);
		assertEquals(0.95, chi3.getValue(7.8147), 1e-5);
		assertEquals(0.99, new CSysChiSquareDistribution(30).getValue(50.8922), 1e-5);
		assertEquals(50.8922, CSysStatistics.chiCritical2(30, 0.99), 0.01);
		assertEquals(50.8922, CSysStatistics.chiCritical(30, 0.99), 1e-3);
		assertEquals(7.8147, CSysStatistics.chiCritical(3, 0.95), 1e-3);
	}

	@Test
	public void tDistribution() {
		double[] expected = { 0.8524, 0.9082, 0.9303, 0.9419, 0.9490, 0.9538 };
		for (int n = 1; n <= expected.length; n++) {
			assertEquals("n=" + n, expected[n - 1], CSysStatistics.tprobability(n, 2.0), 1e-4);
		}
		assertEquals(2.2281, CSysStatistics.student2(10f, 0.975), 1e-3);
	}

	@Test
	public void rangeDistribution() {
		// The range of two standard normal values is their absolute difference, whose deviation is
		// √2, so 1.95996·√2 gives the two-sided 0.95.
		assertEquals(0.95, new CSysWDistributionFunction(2).getValue(1.95996 * Math.sqrt(2.0)), 1e-4);
		assertEquals(0.95, CSysWDistributionFunction.wDistribution(5, 3.858), 1e-3);
		assertEquals(3.858, CSysStatistics.wCritical(5, 0.95), 2e-3);
		try {
			CSysWDistributionFunction.wDistribution(1, 1.0);
			fail("sample of one");
		} catch (IllegalArgumentException e) {
			// expected
		}
	}
}
