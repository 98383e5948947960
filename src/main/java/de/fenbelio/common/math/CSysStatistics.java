package de.fenbelio.common.math;

/**
 *  Implementation of several statistical methods.
 *
 */
public class CSysStatistics implements ISysMathConstants {
    /**
     * Selectors for modus in binZSB and binVB; any value other than ZWEISEITIG is treated as
     * one-sided.
     */
    public static int ZWEISEITIG = 1;
    public static int EINSEITIG_OBEN = 2;
    public static int EINSEITIG_UNTEN = 3;

    //~ Static variables/initializers ----------------------------------------

    /** genauigkeit der ergebnisse (statistics). */
    public static double EPSILON = 0.0000001;

    //~ Methods --------------------------------------------------------------

    /**
     *  Method binomi computes the binomial coefficient (i over j).
     *
     */
    public static double binomi(double i, int j) {
        // A negative lower index gives NaN, not 0.
        if (j < 0) {
            return Double.NaN;
        }

        if ((0) == j) {
            return 1.0;
        }

        // Product i/j * (i-1)/1 * ... for real i; for example binomi(5, 2) = 5/2 * 4/1 = 10.
        double bin = i / j;

        for (int k = 1; k < j; k++) {
            bin *= ((i - k) / k);
        }

        return bin;
    }

    /**
     *  Method gamma approximates the gamma function by a finite product.
     *
     *@param t  Parameter description.
     */
    public static double gamma(double t) {
        // The product converges slowly; 4000 factors limit precision. Non-positive integers are
        // poles and return NaN.
        int ITMAX = 4000;
        int k = 1;

        if ((t == Math.floor(t)) && (t <= 0.0)) {
            return Double.NaN;
        }

        double u = 1.0;
        double v = 1.0 / t;

        while (k < ITMAX) {
            u = u * v;
            k++;
            v = k / (t + k - 1.0);
        }

        // Euler's limit formula: gamma(t) = lim k! k^(t-1) / (t(t+1)...(t+k-1)).
        return u * (Math.pow(ITMAX, t - 1));
    }

    /**
     *  Method hyperGeomet computes the hypergeometric probability.
     */
    public static double hyperGeomet(int n, int m, int i, int j) {
        // i and j may still be negative; binomi then yields NaN.
        if ((m > n) || (i > j) || (j > n)) {
            throw new CSysMathException("wrong arguments in hyperGeomet");
        }

        return (binomi(m, i) / binomi(n, j)) * binomi(n - m, j - i);
    }

    /**
     *  Method binDistrib ..
     *  n Gesamtanzahl der Versuche
     *  k Anzahl der betrachteten Versuche
     *  p Wahrscheinlichkeit, dass Ereignis A eintritt
     */
    public static double binDistrib(int n, int k, double p) {
        // Distribution function P(X <= k) built from P(X=0) = q^n with the ratio of successive
        // terms. p = 1 makes q = 0 and gives NaN.
        double q = 1.0 - p;
        double w = Math.pow(q, n);
        double wsum = w;

        for (int i = 1; i < (k + 1); i++) {
            w = w * p * (n - i + 1.0) / i / q;
            wsum += w;
        }

        return wsum;
    }

    /**
     *  Method findBinVal sucht mit dem Newton-Verfahren das p, fuer das
     *  binDistrib(n, k, p) den Wert prob annimmt.
     */
    static double findBinVal(double prob, int n, int k) {
        // Starts at k/n; zold = 100 only forces the first pass. There is no iteration limit, so a
        // non-converging case loops for ever.
        double z = (k / (double) n);
        double zold = 100.0;
        double f1;

        while (Math.abs(z - zold) > EPSILON) {
            zold = z;
            // f1 is the magnitude of the derivative of binDistrib with respect to p, so z moves
            // against the sign of the error.
            f1 = (n - k) * Math.pow(1.0 - zold, n - 1.0);

            for (int i = 0; i < k; i++) {
                f1 *= ((n - (double) i) / (i + 1.0)) * zold / (1.0 - zold);
            }

            z = zold + ((binDistrib(n, k, zold) - prob) / f1);
        }

        return z;
    }

    /**
     *  binZSB ermittelt den zweiseitigen Ausformungsbereich bei der diskreten
     *  Binomialverteilung; dabei wird eine Irrtumswahrscheinlichkeit benutzt,
     *  die dann halbiert wird.
     * k ist dann der kleinste Wert, fuer den die Verteilungsfunktion dann
     * groesser oder gleich alpha/2 ist,
     * l der kleinste Wert, fuer den die Verteil.funktion gerade uebersteigt
     *  1-alpha/2.
     *  p Wahrscheinlichkeit, dass Ereignis A eintritt
     *  alpha Irrtumswahrscheinlichkeit
     *  n Gesamtanzahl der Versuche
     */
    public static CSysInterval binZSB(
        double p, double alpha, int modus, int n
    ) {
        int k = 0;
        int l = n;
        double sum = 0.0;
        boolean klein = false;
        boolean gross = false;
        double prob = 0.0;
        double alphau = alpha;
        double alphao = 1 - alpha;

        if (modus == ZWEISEITIG) {
            alphau = alpha / 2.0;
            alphao = 1 - alpha / 2.0;
        }

        // Both limits use strict '>', so k is the first index where the cumulative sum exceeds
        // alphau.
        for (int i = 0; i < (n + 1); i++) {
            prob = binomi(n, i) * Math.pow(p, i) * Math.pow(1 - p, n - i);
            sum += prob;

            if (!klein && (sum > alphau)) { // wenn kleinster Wert von sum erreicht ist,
                klein = true; // soll k nicht mehr veraendert werden
                k = i;
            }

            // Returns one step after l is set, so l stays the first index where the sum exceeds
            // alphao.
            if (gross) { // bei Ueberschreiten von kleinem alpha soll l nicht mehr veraendert werden
                return new CSysInterval(k, l);
            }

            if (sum > alphao) {
                gross = true;
                l = i;
            }
        }

        return new CSysInterval(k, l);
    }

    /*
     Vertrauensbereich fuer die Wahrscheinlichkeit einer diskreten Binomialverteilung
     bei k Treffern in n Versuchen
    */
    public static CSysInterval binVB(
        int k, int n, double alpha, int modus
    ) {
        double llow = 0.0;
        double alphau = alpha;
        double alphao = 1 - alpha;

        if (modus == ZWEISEITIG) {
            alphau = alpha / 2.0;
            alphao = 1 - alpha / 2.0;
        }

        double cupb;

        // With k = 0, P(X=0) = (1-p)^n = alphau solves directly; for example n = 10 and alphau =
        // 0.025 give about 0.308.
        if (0 == k) { // wenn k == 0 ist, wird die obere Grenze direkt berechnet
            cupb = 1 - Math.pow(alphau, (1 / (double) n));
        } else if (n == k) { // bei k == n ist die obere Grenze 1
            cupb = 1.0;
        } else {
            cupb = findBinVal(alphau, n, k); // findBinVal rufen mit Irrtumswahrsch. alphau
        }

        if (0 == k) { // und die untere Grenze ist 0
            llow = 0.0;
        }

        // With k = 1, 1 - p^(1/n) solves P(X >= 1) = 1 - alphao in closed form.
        if (1 == k) {
            llow = 1 - Math.pow(alphao, (1 / (double) n));
        }

        if (k > 1) {
            llow = findBinVal(alphao, n, k - 1); // Ansonsten werden die Grenzen aus der Funktion
        } //durch FindBinVal errechnet

        return new CSysInterval(llow, cupb);
    }

    /**
     *  poissonDistrib ermittelt die Verteilungsfunktion (Summe der
     * Wahrscheinlichkeiten fuer 0 bis k) der diskreten Poisson-Verteilung;
     *  p ist (Wahrscheinlichkeit, dass Ereignis eintritt) * (Anzahl Versuche)
     */
    public static double poissonDistrib(int k, double p) {
        double pow = Math.exp(-p);
        double w1 = pow;

        if (k == 0) {
            return w1;
        }

        // Adds the terms e^-p * p^i / i! by their running ratio p/i.
        for (int i = 1; i < (k + 1); i++) {
            pow = pow * p / i;
            w1 += pow;
        }

        return w1;
    }

    /** Reihenentwicklung der Verteilungsfunktion der Standardnormalverteilung. */
    public static double gFunction(double c) {
        // Outside +-5.2 the result is clamped to 0 or 1 because the series would need many terms
        // there.
        if (c > 5.2) {
            return 1.0;
        } else if (c < -5.2) {
            return 0.0;
        } else {
            double Abbruch = 0.000001;
            double e = c, b = c;
            int z = 2, N = 1;

            do {
                // Taylor series of the integral of exp(-x^2/2) from 0 to c; the result is divided
                // by about sqrt(2*pi).
                double t = -b * c * c * N / z;
                N += 2;
                z += 2;
                b = t / N;
                e += b;
            } while (Math.abs(b) > Abbruch);

            return 0.5 + (e / 2.506628);
        }
    }

    /** approximates the quantile of the standard normal distribution. */
    public static double uFunction2(double p) {
        if ((p < 0.0) || (p > 1.0)) {
            throw new IllegalArgumentException(
                "Argument of uFunction must be in the range [0,1]"
            );
        }

        // The tail area below 0.5 is used, and the sign is restored at the end. p = 0 or 1 gives
        // an infinite result.
        double result = 1.0 - p;

        if (p < 0.5) {
            result = p;
        }

        result = Math.sqrt(-2.0 * Math.log(result));

        result -= (2.30753 + 0.27061 * result)
            / (1.0 + 0.99229 * result + 0.04481 * result * result);

        if (p < 0.5) {
            result = -result;
        }

        return result;
    }

    /** approximates the quantile of the standard normal distribution. */
    public static double uFunction(double p) {
        if ((p < 0.0) || (p > 1.0)) {
            throw new IllegalArgumentException(
                "Argument of uFunction must be in the range [0,1]"
            );
        }

        double c0 = 2.515517;
        double c1 = 0.802853;
        double c2 = 0.010328;

        double d1 = 1.0;
        double d2 = 1.432788;
        double d3 = 0.189269;
        double d4 = 0.001308;

        double result = 1.0 - p;

        if (p < 0.5) {
            result = p;
        }

        // Same as sqrt(-2 ln r); the rational correction then gives about 4.5e-4 absolute error.
        result = Math.sqrt(-Math.log(result * result));

        result -= (c0 + result * (c1 + result * c2))
            / (d1 + result * (d2 + result * (d3 + result * d4)));

        if (p < 0.5) {
            result = -result;
        }

        return result;
    }

    /** returns an approximation of the value c for the distribution function
     *  of the Chi^2 Distribution
     *
     *
     *  @param  freedom     # of Freedom
     *  @param  percentage     Wahrscheinlichkeit
     */
    public static double chiCritical2(int freedom, double percentage) {
        double u = uFunction(percentage);
        double u2 = u * u;
        double u3 = u2 * u;
        double u4 = u3 * u;
        double u5 = u4 * u;
        double u6 = u5 * u;
        double u7 = u6 * u;

        double df = freedom;
        double sqrt2df = Math.sqrt(2.0 * df);

        // Series expansion of the chi^2 quantile in u; it loses accuracy for small df, and df = 0
        // divides by zero.
        double result = df + u * sqrt2df
                + (2.0 * u2 - 2.0) / Math.pow(3.0, 1.0)
                + (u3 - 7.0 * u) / Math.pow(3.0, 2.0) / sqrt2df
                - (6.0 * u4 + 14.0 * u2 - 32.0)
                / (Math.pow(3.0, 4.0) * 5.0) / df
                + (9.0 * u5 + 256.0 * u3 - 433.0 * u)
                / (Math.pow(3.0, 5.0) * 20.0) / df / sqrt2df
                + (12.0 * u6 - 243.0 * u4 - 923.0 * u2 + 1472.0)
                / (Math.pow(3.0, 6.0) * 35.0) / df / df
                - (3753.0 * u7 + 4353.0 * u5 - 289517.0 * u3 - 289717.0 * u)
                / (Math.pow(3.0, 8.0) * 1400.0) / df / df / sqrt2df;

        return result;
    }

    /* Quantil der Chi^2-Verteilung, ausgehend von der Naeherung chiCritical2. */
    public static double chiCritical(int n, double percentage) {
        // The series value serves only as the starting point for the numeric search.
        double start = chiCritical2(n, percentage);

        return CSysMathTool.findValue(
            new CSysChiSquareDistribution(n), percentage, start, 0.00001
        );
    }

    /**
     *  approximates the quantile of Student's t distribution with df
     *  degrees of freedom.
     *
     */
    public static double student2(float df, double percentage) {
        double invz = invz(percentage);
        double t1 = (Math.pow(invz, 3) + invz) / 4;
        double t2 = (5 * Math.pow(invz, 5) + 16 * Math.pow(invz, 3) + 3 * invz) / 96;
        double t3 = (3 * Math.pow(invz, 7) + 19 * Math.pow(invz, 5) + 17 * Math.pow(
            invz, 3
        ) - 15 * invz) / 384;
        double t4 = (79 * Math.pow(invz, 9) + 776 * Math.pow(invz, 7)
            + 1482 * Math.pow(invz, 5) - 1920 * Math.pow(invz, 3)
            - 945 * invz) / 92160;

        // Expansion of t in powers of 1/df around the normal quantile; it is poor for very small
        // df.
        return invz + t1 / df + t2 / Math.pow(df, 2) + t3 / Math.pow(
            df, 3
        ) + t4 / Math.pow(df, 4);
    }

    /** Berechnen der Inversen Z (Naeherung des Quantils der Standardnormalverteilung). */
    public static double invz(double b) {
        int i = 0;
        double pc = 0;
        double z = 0;

        // The sign is negative in the lower half, so invz(0.5) returns -0.0.
        if (b <= 0.5) {
            pc = b;
            i = -1;
        } else {
            pc = 1 - b;
            i = 1;
        }

        double t = Math.sqrt(Math.log(1 / Math.pow(pc, 2)));
        z = i * (t - ((2.515517 + 0.802853 * t + 0.010328 * Math.pow(t, 2))
            / (1 + 1.432788 * t + 0.189269 * Math.pow(t, 2) + 0.001308 * Math.pow(
            t, 3
        ))));

        return z;
    }

    /**
     *  returns the critical value of the range distribution W for sample size n.
     */
    public static double wCritical(int n, double percentage) {
        double EPS = 0.001;
        // The search is limited to ranges between 1e-5 and 10.
        CSysInterval ail = new CSysInterval(1.0e-5, 10.0);

        if (n < 2) {
            throw new IllegalArgumentException(
                "Samplesize must be at least 2, to use range.(wCritical)"
            );
        }

        if ((percentage <= 0.0) || (percentage >= 1.0)) {
            throw new IllegalArgumentException(
                "Percentage must always be in the interval ]0..1[.(wCritical)"
            );
        }

        return CSysMathTool.findIntervalValue(
            new CSysWDistributionFunction(n), percentage, ail, EPS
        );
    }

    // distribution function of Student's t distribution
    public static double tprobability(int n, double t) {
        if (n < 1) {
            throw new IllegalArgumentException(
                "illegal value for degrees of freedom"
            );
        }

        double f = n;
        double norm = Math.sqrt(f);
        double u = t / norm;
        double tosq = f / (f + t * t);
        double sum = 1.0;
        double term = 1.0;
        double oldval = 1.0;
        // The even-term series runs only when n >= 4; for n < 4 sum stays 1.
        int nm2 = n - 2;
        int ioe = n % 2;
        int j = 2 + ioe;

        if (nm2 >= 2) {
            for (int i = j; i <= nm2; i += 2) {
                term = (term * tosq * (j - 1.0)) / j;
                sum += term;

                // Stops early once added terms no longer change the double.
                if (sum == oldval) {
                    break;
                }

                oldval = sum;
                j += 2;
            }
        }

        if (ioe != 1) {
            return ((0.5) + ((0.5) * (u) * (Math.sqrt(tosq)) * (sum)));
        }

        // For n = 1, the Cauchy case, only the arctangent term remains.
        if (n == 1) {
            sum = 0.0;
        }

        return (0.5)
        + ((1.0 / (Math.PI) * ((u) * (tosq) * (sum) + Math.atan(u))));
    }
}
