/*
 * Mutable interval with public bounds; the include flags only affect the brackets printed by
 * toString, and CSysMathTool.findIntervalValue narrows these bounds in place.
 */
package de.fenbelio.common.math;

public class CSysInterval {

	public double upper;
	public double lower;
	public boolean includeupper = true;
	public boolean includelower = true;

	/**
	 * Without bounds the interval spans the whole real line.
	 */
	public CSysInterval() {
		lower = Double.NEGATIVE_INFINITY;
		upper = Double.POSITIVE_INFINITY;
	}

	public CSysInterval(double lower, double upper) {
		this.lower = lower;
		this.upper = upper;

	}

	public void setIncludes(boolean lower, boolean upper) {
		includelower = lower;
		includeupper = upper;
	}

	/**
	 * An excluded end gets an outward bracket, so with both ends excluded toString gives "]1.0;
	 * 2.0[".
	 */
	private String bracket(boolean upper) {
		if (upper) {
			if (includeupper) return "]";
			else return "[";
		}
		else {
			if (includelower) return "[";
			else return "]";
		}

	}

	public String toString() {
		return bracket(false) + lower + "; " + upper + bracket(true);
	}

	public double getRange() {
		return Math.abs(upper - lower);
	}

	public double getMean() {
		return ((upper + lower) / 2.0);
	}


}
