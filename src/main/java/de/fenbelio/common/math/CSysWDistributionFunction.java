package de.fenbelio.common.math;

public class CSysWDistributionFunction implements ISysMathConstants,
    ISysRealFunction {
    //~ Instance variables ---------------------------------------------------

    int sampleSize;

    //~ Constructors ---------------------------------------------------------

    public CSysWDistributionFunction(int n) {
        sampleSize = n;
    }

    //~ Methods --------------------------------------------------------------

    public double getValue(double inW) {
        return wDistribution(sampleSize, inW);
    }

    /**
     *  Method wDistribution returns the distribution function of the range W
     *  for sample size n at position w.
     */
    public static double
    wDistribution(int n, double w) {
        // Integration over [-8, 8] is enough, since exp(-u^2/2) is negligible outside it.
        CSysInterval il = new CSysInterval(-8.0, 8.0); // Integrationsintervall
        double erg = 0.0;
        double eps = 0.0001;

        if (n < 2) {
            throw new IllegalArgumentException(
                "Samplesize must be at least 2, to use range.(wDistribution)"
            );
        }

        // Division by sqrt(2 pi) normalises the exp(-u^2/2) factor of the integrand.
        erg = CSysMathTool.rombergIntegral(
            il, eps, new CSysRangeArgumentFunction(n, w)
        ) / SQRT2PI;

        return erg;
    }
}
