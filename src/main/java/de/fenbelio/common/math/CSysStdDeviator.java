package de.fenbelio.common.math;

public class CSysStdDeviator
/** Generates normally distributed random values with mean mue and
standard deviation sigma. */
{
    double mue = 0.0;

    double sigma = 0.0;

    public CSysStdDeviator(double mue, double sigma) {
        this.mue = mue;
        this.sigma = sigma;
    }

    /**
     * Unnormalised Gaussian density, 1 at mue; it is used as the acceptance probability.
     */
    protected double getDistribution(double x) {
        double t = (x - mue) / sigma;

        return Math.exp(-(t * (t / 2.0)));
    }

    public double getValue() {
        double y;

        // rejection sampling around mue
        do {
            // The proposal is uniform on mue +- 10 sigma; results never leave that band. sigma = 0
            // makes t NaN and never accepts.
            y = mue
                    + 10.0 * sigma * ((2.0 * Math.random())
                    - 1.0);
        } while (Math.random() > getDistribution(y));

        return y;
    }
}
