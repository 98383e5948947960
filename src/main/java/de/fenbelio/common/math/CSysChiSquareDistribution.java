/*
 * Computes the chi-square cumulative distribution through the regularized upper incomplete gamma
 * function Q. getValue passes the degrees of freedom and the argument to gammqFunctionInOne, which
 * halves both and evaluates Q by a power series or a continued fraction, each needing ln Gamma
 * from gammln. An invalid input comes back as -1, which getValue passes on unchanged.
 */
package de.fenbelio.common.math;

public class CSysChiSquareDistribution
    implements ISysRealFunction {

    /**
     * Degrees of freedom, set once by the constructor.
     */
    int f = 0;

    public CSysChiSquareDistribution(int degrees) {
        f = degrees;
    }

    /**
     * Returns 1 - Q(f/2, x/2), the probability that a chi-square value with f degrees of freedom
     * is at most x, or -1 for negative x or non-positive degrees.
     */
    public double getValue(double x) {
        double q = gammqFunctionInOne(f, x);
        return q < 0.0 ? q : 1.0 - q;
    }

    /**
     * Returns Q(nuI/2, x2/2), using the series for x below nu + 1 and the continued fraction
     * otherwise; each stops after 100 steps or once the relative change drops under 3e-7. For
     * example nuI = 2, x2 = 2 gives nu = 1, x = 1, the series branch, and Q = e^-1, about 0.368.
     */
    public static double gammqFunctionInOne(int nuI, double x2) {
        int itmax = 100;
        double eps = 3.e-7;
        double nu = nuI / 2.0;
        double x = x2 / 2.0;
        if (x < 0.0 || nu <= 0.0)
            return -1.0;
        else if (x < nu + 1.0) {

            // The series sums 1/nu + x/(nu(nu+1)) + ...; scaled by exp(-x) x^nu / Gamma(nu) it
            // gives the lower part P, and 1 - P is returned.
            double ap = nu;
            double sum = 1.0 / nu;
            double del = sum;
            double gln = gammln(nu);

            // At x = 0, log(x) in the scale factor would be undefined, so Q = 1 is returned
            // directly.
            if (x == 0.0) {
                return 1.0;
            }
            else {
                for (int n = 1; n <= itmax; n++) {
                    ap += 1.0;
                    del = del * (x / ap);
                    sum += del;
                    if (Math.abs(del) < (Math.abs(sum) * eps)) {
                        return 1.0 - sum * Math.exp( -x + nu * Math.log(x) - gln);
                    }
                }
                return 1.0 - sum * Math.exp( -x + nu * Math.log(x) - gln);
            }
        }
        else {
            //continued fraction expansion
            double a0 = 1.0;
            // Numerator and denominator recurrences of the continued fraction; fac rescales them
            // by 1/a1 each step so the terms do not overflow.
            double a1 = x;
            double b0 = 0.0;
            double b1 = 1.0;
            double fac = 1.0;
            double g = 0.0;
            double gold = 0.0;
            double gln = gammln(nu);
            for (int i = 1; i <= itmax; i++) {
                double an = i;
                double ana = an - nu;
                a0 = (a1 + a0 * ana) * fac;
                b0 = (b1 + b0 * ana) * fac;
                double anf = an * fac;
                a1 = x * a0 + anf * a1;
                b1 = x * b0 + anf * b1;
                // When a1 is zero the update is skipped, avoiding a division by zero; that step
                // still counts toward the 100 iterations.
                if (a1 != 0.0) {
                    fac = 1.0 / a1;
                    g = b1 * fac;
                    if (Math.abs( (g - gold) / g) < eps) {
                        return g * Math.exp( -x + nu * Math.log(x) - gln);
                    }
                    gold = g;
                }
            }
            return g * Math.exp( -x + nu * Math.log(x) - gln);
        }
    }

    /**
     * Approximates ln Gamma(xx) for positive xx with a six-term series of fixed coefficients;
     * gammln(1) comes out near 0.
     */
    public static double gammln(double xx) {

        double[] cof = {
            76.18009173, -86.50532033, 24.01409822,
            -1.231739516, 0.00120858003, -5.36382e-6};
        double stp = 2.50662827465;
        double x = xx - 1.0;
        double tmp = x + 5.5;
        double ser = 1.0;

        tmp = tmp - (x + 0.5) * Math.log(tmp);
        for (int i = 0; i <= 5; i++) {
            x += 1.0;
            ser += cof[i] / x;
        }
        return -tmp + Math.log(stp * ser);
    }
}
