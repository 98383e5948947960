/*
 * Integrand that wDistribution integrates over [-8, 8], then divides by SQRT2PI, giving the range
 * distribution for sample size n at width w.
 */
package de.fenbelio.common.math;

public class CSysRangeArgumentFunction implements ISysRealFunction {
    //~ Instance variables ---------------------------------------------------

    int sampleSize;
    double range;

    //~ Constructors ---------------------------------------------------------

    public CSysRangeArgumentFunction(int n, double w) {
        sampleSize = n;
        range = w;
    }

    //~ Methods --------------------------------------------------------------

    public double getValue(double u) {
        // Normal probability between u and u + range; gFunction clips to 0 or 1 beyond ±5.2.
        double d = CSysStatistics.gFunction(range + u)
                - CSysStatistics.gFunction(u);

        // The unscaled normal density; the caller supplies the 1/SQRT2PI factor.
        return sampleSize * Math.pow(d, sampleSize - 1)
        * Math.exp(-(u * u / 2.0));
    }
}
