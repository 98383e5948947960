package de.fenbelio.common.math;

/**
 *  ISysMathConstants declares some important values.
 *
 */
public interface ISysMathConstants {
    //~ Static variables/initializers -----------------------------------------

    /** Wert von SQRT(2*PI) (statistics). */
    public static double SQRT2PI = 2.5066282746310002;

    /** Wert von E^(2*PI) (statistics). */
    public static double ETO2PI = 535.49165550000;

    /** Wert von E^PI (statistics). */
    public static double ETOPI = 23.14069263000;

    /** Wert von LN(PI) (statistics). */
    public static double LNPI = 1.144729886000;

    /** Wert von 1/PI (statistics). */
    public static double ONEBYPI = 1.0 / Math.PI;

    /** lokal definiertes PI (statistics). */
    public static double PI = 3.141592653589793;
}
