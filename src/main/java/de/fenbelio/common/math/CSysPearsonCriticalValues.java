/*
 * Looks up critical values of the Pearson outliers test at the 5 and 1 percent levels for 3 to 100
 * samples. Sizes up to 20 index a table at populationSize - 3, so each table's 18 entries cover 3
 * to 20; larger sizes share one constant per band (21-30, 31-40, 41-50, 51-60, 61-80, 81-100).
 * Sizes outside 3 to 100 throw IllegalArgumentException.
 */
package de.fenbelio.common.math;

public class CSysPearsonCriticalValues {

	private static double[] CRITICAL_1_PERCENT = {2.0,2.445,2.803,3.095,3.338,3.543,
		3.72,3.875,4.012,4.134,4.244,4.34,4.43,4.51,4.59,4.66,4.73, 4.79
	};

	private static double[] CRITICAL_5_PERCENT = {1.999,2.429,2.753,3.012,3.222,
		3.399,3.552,3.685,3.80,3.91,4.0,4.09,4.17,4.24,4.31,4.38,4.43,4.49
	};

	/**
	 * Size 10 reads index 7 and gives 3.685; size 75 falls in the 61-80 band and gives 5.73.
	 */
	public static double getCriticalValue5Percent(int populationSize) throws IllegalArgumentException {

		if (populationSize < 3) {
			throw new IllegalArgumentException(
					"Pearson Outliers Test needs at least 3 samples. Used=" +
					populationSize);
		}
		else if (populationSize > 100) {
			throw new IllegalArgumentException(
					"Pearson Outliers Test called for more than 100 samples. Used=" +
					populationSize);
		}

		if (populationSize <= 20 ) {
			return CRITICAL_5_PERCENT[populationSize - 3];
		} else if(populationSize <=30) {
			return 4.89;
		} else if(populationSize <= 40) {
			return 5.15;
		} else if(populationSize <= 50) {
			return 5.35;
		} else if(populationSize <= 60) {
			return 5.50;
		} else if(populationSize <= 80) {
			return 5.73;
		} else {
			return 5.90;
		}

	}

	/**
	 * Same bands as the 5 percent lookup with larger values; size 10 gives 3.875.
	 */
	public static double getCriticalValue1Percent(int populationSize) throws IllegalArgumentException {

		if (populationSize < 3) {
			throw new IllegalArgumentException(
					"Pearson Outliers Test needs at least 3 samples. Used=" +
					populationSize);
		}
		else if (populationSize > 100) {
			throw new IllegalArgumentException(
					"Pearson Outliers Test called for more than 100 samples. Used=" +
					populationSize);
		}

		if (populationSize <= 20 ) {
			return CRITICAL_1_PERCENT[populationSize - 3];
		} else if(populationSize <=30) {
			return 5.25;
		} else if(populationSize <= 40) {
			return 5.54;
		} else if(populationSize <= 50) {
			return 5.77;
		} else if(populationSize <= 60) {
			return 5.93;
		} else if(populationSize <= 80) {
			return 6.18;
		} else {
			return 6.36;
		}



	}
}
