package de.fenbelio.common.math;

/**
 *  Every exception occurring in a mathematical method will be an instance
 *  of CSysStatisticException.
 *
 */
public class CSysStatisticException extends Exception {
    /**
     * Carries only a message; it is a checked exception.
     */
    public CSysStatisticException(String str) {
        super(str);
    }
}
