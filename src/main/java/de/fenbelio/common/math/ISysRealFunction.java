package de.fenbelio.common.math;

/**
 *  Interface for all objects, that can be viewed at as a function f(x) -> w.
 *
 */
public interface ISysRealFunction {
    //~ Methods --------------------------------------------------------------

    /**
     *  Method getValue answers w = f(x).
     */
    public double getValue(double x);
}
