package de.fenbelio.common.math;

/**
 * The class <b>CSysOutliersCriticalValues</b> contains a field <b>CRITICAL_VALUES</b>
 * that provides critical values for Barnett & Lewis Outliers Tests for a bandwidth of 7-100 samples.
 * The values can be accessed by using <b> getCriticalValue(int populationSize)</b>.
 */
public class CSysOutliersCriticalValues {

	private static double[] CRITICAL_VALUES = {4.23,4.53,4.82,5.00,5.13,5.20,5.25,
			5.28,5.30,5.32,5.34,5.35,5.36,5.36,5.35,5.34,5.33,5.32,5.30,5.28,5.26,
			5.25,5.23,5.21,5.19,5.17,5.15,5.13,5.12,5.10,5.08,5.06,5.04,5.03,5.01,
			4.99,4.98,4.96,4.95,4.93,4.92,4.90,4.89,4.88,4.86,4.85,4.84,4.82,4.81,
			4.80,4.79,4.77,4.76,4.75,4.74,4.73,4.72,4.70,4.69,4.68,4.67,4.66,4.65,
			4.64,4.63,4.62,4.61,4.60,4.59,4.58,4.57,4.57,4.56,4.55,4.54,4.53,4.52,
			4.51,4.51,4.50,4.49,4.48,4.47,4.47,4.46,4.45,4.44,4.44,4.43,4.42,4.42,
			4.41,4.40,4.40};

	/**
	 * Valid only for 7 to 100 samples; anything else throws.
	 */
	public static double getCriticalValue(int populationSize) throws IllegalArgumentException {

		if (populationSize < 7) {
			throw new IllegalArgumentException("Barnett & Lewis Outliers Test needs at least 7 samples. Used="+populationSize);
		}
		else if (populationSize > 100) {
			throw new IllegalArgumentException("Barnett & Lewis Outliers Test called for more than 100 samples. Used="+populationSize);
		}

		// Index is offset by 7; the 94 entries cover sizes 7 through 100.
		return CRITICAL_VALUES [populationSize - 7];

	}

}
