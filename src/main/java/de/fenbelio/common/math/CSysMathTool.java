/*
 * Numerical helpers that partly build on one another: deviation supplies the forward-difference
 * slope for the Newton search in findValue, binarySearch locates the segment for interFunction,
 * and polynomApprox sets up a Vandermonde system that gauss solves, giving coefficients that
 * getHornerValue evaluates. findIntervalValue brackets a target value and narrows the caller's
 * CSysInterval in place, so the interval passed in is changed on return. rombergIntegral refines
 * trapezoid sums by Richardson extrapolation and throws CSysMathException when it does not
 * converge.
 */
package de.fenbelio.common.math;

public class CSysMathTool {

	static double EPSILON = 1.e-10;

	/**
	 * Forward difference with step 1e-7; each call evaluates f twice.
	 */
	public static double deviation(ISysRealFunction f, double x) {
		double deltav = 0.0000001;
		return (f.getValue(x + deltav) - f.getValue(x)) / deltav;
	}

	/**
	 * Newton iteration on f(x) - value from stpt; returns as soon as a step is shorter than
	 * accuracy, otherwise the iterate after 100 steps. A zero slope makes the step infinite or
	 * NaN.
	 */
	public static double findValue(ISysRealFunction f, double value, double stpt, double accuracy) {
		int maxIterations = 100;
		int iterationCount = 0;
		double xn = stpt;
		double xn1;
		double fStrich;

		do {
			fStrich = deviation(f, xn);
			xn1 = xn - (f.getValue(xn) - value) / fStrich;
			if (Math.abs(xn1 - xn) < accuracy)
				return xn1;
			xn = xn1;
		}
		while (++iterationCount < maxIterations);

		return xn1;
	}

	/**
	 * Needs f(lower) and f(upper) on opposite sides of value, or one of them equal to it;
	 * otherwise throws IllegalArgumentException.
	 */
	public static double findIntervalValue(ISysRealFunction f, double value, CSysInterval interval, double accuracy) {
		int maxIterations = 100;
		int iterationCount = 0;
		CSysInterval fInt = new CSysInterval();
		double xnI;

		fInt.upper = f.getValue(interval.upper);
		fInt.lower = f.getValue(interval.lower);

		do {

			// With f(upper) at or above value and f(lower) at or below it, the secant point
			// replaces the bound on its side, then the midpoint is tried to shrink the other side
			// as well. For f(x) = x, value 0.5 on [0, 2]: xnI = 0.5, so upper becomes 0.5, then
			// the midpoint 0.25 becomes lower.
			if (fInt.upper >= value && fInt.lower <= value) {
				xnI = interval.upper - (((fInt.upper - (value)) / (fInt.upper - fInt.lower))
										* (interval.upper - interval.lower));
				double fValue = f.getValue(xnI);
				if (fValue >= value) {
					interval.upper = xnI;
					fInt.upper = fValue;

					//zwischenschachtel
					double mittel = interval.getMean();
					double fWert = f.getValue(mittel);
					if (fWert <= value) {
						interval.lower = mittel;
						fInt.lower = fWert;
					}
				}
				else {
					interval.lower = xnI;
					fInt.lower = fValue;

					//zwischenschachtel
					double mittel = interval.getMean();
					double fWert = f.getValue(mittel);
					if (fWert >= value) {
						interval.upper = mittel;
						fInt.upper = fWert;
					}
				}

			}

			else if (fInt.upper <= value && fInt.lower >= value) {
				// Mirror case with f(upper) below value and f(lower) above it, so the secant point
				// and midpoint update the opposite bounds.
				xnI = interval.lower + ( (interval.upper - interval.lower) /
									  (fInt.lower - fInt.upper)) *
					(fInt.lower - value);
				double fValue = f.getValue(xnI);
				if (fValue >= value) {
					interval.lower = xnI;
					fInt.lower = fValue;

					//zwischenschachtel
					double mittel = interval.getMean();
					double fWert = f.getValue(mittel);
					if (fWert <= value) {
						interval.upper = mittel;
						fInt.upper = fWert;
					}

				}
				else {

					interval.upper = xnI;
					fInt.upper = fValue;
					//zwischenschachtel
					double mittel = interval.getMean();
					double fWert = f.getValue(mittel);
					if (fWert >= value) {
						interval.lower = mittel;
						fInt.lower = fWert;
					}
				}

			}
			else {
				throw new IllegalArgumentException("Intervalboundaries are both on same side");
			}
			// The loop ends when the bracket is narrower than accuracy or after 100 rounds,
			// returning the bracket's midpoint.
			if (Math.abs(interval.getRange()) < accuracy)
				return interval.getMean();
		}
		while (++iterationCount < maxIterations);

		return interval.getMean();

	}

	/**
	 * Expects v sorted ascending; returns the index of a match, else r, the index of the last
	 * element below Y. For v = {1, 2, 3}, Y = 2.5 returns 1; Y below every element or an empty v
	 * returns -1.
	 */
	public static int binarySearch(double v[], double Y) {

		int l = 0;
		int r = v.length - 1; //bis zu letzter Position
		int m = 0;

		while (l <= r) {
			m = (l + r) / 2;
			if (Y < v[m])
				//halbiere Suchbaum
				r = m - 1;
			else if (Y > v[m])
				l = m + 1;
			else
				//Element wurde gefunden
				return m;

		}
		return r;

	}

	/**
	 * Computes the interpolation function inter f(x) for definition point x.
	 *
	 * @param xStuetzstellen
	 * @param schrittweiteH
	 * @param abfragePunktX
	 * @return double
	 */
	public static double interFunction(double xStuetzstellen[], double schrittweiteH, double abfragePunktX) {
		// Converts x into a fractional sample index scaled by schrittweiteH: with samples {0, 10,
		// 30}, step 1 and x = 20, ix = 1 and the result is 1 + 10/20 = 1.5.
		double result = Double.NaN;
		int ix = binarySearch(xStuetzstellen, abfragePunktX);

		// A point outside the samples stays NaN; the last sample point closes the last segment.
		int last = xStuetzstellen.length - 1;
		if (ix > 0 && ix == last && abfragePunktX == xStuetzstellen[last])
			ix--;
		if (ix >= 0 && ix < last) {
			result = ix * schrittweiteH +
			(abfragePunktX - xStuetzstellen[ix]) /
			(xStuetzstellen[ix + 1] - xStuetzstellen[ix]) * schrittweiteH;
		}
		return result;
	}

	/**
	 * Gauss-Jordan elimination with row pivoting on an augmented m x (m+1) matrix whose last
	 * column is the right-hand side; a is overwritten.
	 */
	public static double[] gauss(double a[][]) {

		double[] xres = null;
		int m = a.length;
		int n = a[0].length;
		for (int k = 1; k <= m; k++) {
			if (k < m) {
				int s = k;
				double p = Math.abs(a[k - 1][k - 1]);
				for (int i = k + 1; i <= m; i++) {
					if (Math.abs(a[i - 1][k - 1]) > p) {
						p = Math.abs(a[i - 1][k - 1]);
						s = i;
					}
				}
				// Columns left of k are never read again, so only columns from k onward are
				// swapped.
				for (int i = k; i <= n; i++) {
					p = a[k - 1][i - 1];
					a[k - 1][i - 1] = a[s - 1][i - 1];
					a[s - 1][i - 1] = p;
				}
			}
			for (int i = 1; i <= m; i++) {
				if (i != k) {
					double p = a[i - 1][k - 1] / a[k - 1][k - 1];
					// Elimination starts right of the pivot column; the pivot column itself is not
					// cleared because later steps never read it.
					for (int j = k + 1; j <= n; j++) {
						a[i - 1][j - 1] = a[i - 1][j - 1] - a[k - 1][j - 1] * p;
					}
				}
			}
		}
		double d = 1;
		int k = 1;
		while ( (k <= m) && (d < EPSILON)) {
			d = d * a[k - 1][k - 1];
			k = k + 1;
		}

		xres = new double[m];
		// After elimination each row's diagonal and right-hand side alone determine its unknown:
		// x_k = rhs_k / a_kk.
		for (k = 1; k <= m; k++)
			xres[k - 1] = a[k - 1][m] / a[k - 1][k - 1];

		return xres;

	}

	/**
	 * Horner scheme, highest power first: {2, 3, 4} at x = 2 gives (2*2 + 3)*2 + 4 = 18.
	 */
	public static double getHornerValue(double[] koeffA, double xStrich) {

		double result = 0.0;

		if (0 == koeffA.length)
			return result;

		for (int i = 0; i < koeffA.length; ++i) {
			result = result * xStrich + koeffA[i];
		}

		return result;
	}

	/**
	 *
	 * @param xStuetzstellen
	 * @param yStuetzstellen
	 * @return array of doubles representing the coeffizients of the polynom, highest power first,
	 * with f(x) = koeff[0]*x^(n-1) + koeff[1]*x^(n-2) + ... + koeff[n-1]
	 */
	public static double[] polynomApprox(double xStuetzstellen[],
										 double yStuetzstellen[]) {

		int stpt = xStuetzstellen.length;

		if (yStuetzstellen.length != stpt) {
			throw new CSysMathException("St\u00fctzstellenzahl inkompatibel");
		}

		// Row i holds x_i^(n-1) ... x_i^0 followed by y_i; every column starts at 1 and the loop
		// below multiplies column k by x_i exactly n - k times.
		double[][] A = new double[stpt][stpt + 1];
		for (int i = 1; i <= stpt; ++i) {
			A[i - 1][stpt + 1 - 1] = yStuetzstellen[i - 1];
			for (int j = 1; j <= stpt; ++j) {
				A[i - 1][j - 1] = 1.0;
			}
		}

		for (int j = stpt; j > 1; --j) {
			for (int i = 1; i <= stpt; ++i) {
				for (int k = 1; k <= j - 1; ++k) {
					A[i - 1][k - 1] = A[i - 1][k - 1] * xStuetzstellen[i - 1];

				}
			}
		}

		// Points (0, 1) and (1, 3) give rows [0, 1, 1] and [1, 1, 3], solved to {2, 1}, that is
		// f(x) = 2x + 1.
		return gauss(A);
	}

	//durch Trapezsummenformel mit Richardson Iteration tabuliert, g ist
	//intervall angabe von f
	//Romberg Integrationsverfahren


	public static double rombergIntegral(CSysInterval g, double eps, ISysRealFunction f) {
 		// sk stores the triangular Romberg table row by row, row m holding m + 1 entries from
 		// zk[m]; 16 rows fill exactly the 136 slots.
 		final int max = 16;
		///initialer Schachtelung ///
		int grundschritte = 1;
		double sum = 0;
		boolean done = false;
		int i_neu = 1;
		int m = 0;
		int last_pos = 0;
		// Trapezoid value for one step; sum keeps the running sum of weighted ordinates, so each
		// refinement only adds the new points.
		double I_0 = (f.getValue(g.upper) + f.getValue(g.lower)) / 2; //Anfangsschritt
		sum = I_0;
		int[] zk = new int[max];
		zk[0] = 0; //Anfangsindex angeben
		double[] sk = new double[max * (max + 1) / 2];
		sk[0] = (g.getRange()) * I_0;
		// A zero-width interval returns 0 before any refinement.
		if (0.0 == g.getRange()) {
			return 0.0;
		}

		do {
			++m;
			//DL Trapeze in Zeile m:
			double fac = 4.0;
			zk[m] = i_neu;
			grundschritte = 2 * grundschritte;
			double hm = g.getRange() / grundschritte;
			int km = grundschritte - 1;

			//Hilfsformel für Summenauswertung n= DL-1
			for (int k = 1; k <= (km + 1) / 2; ++k) {
				// Adds f at the 2^(m-1) new odd-indexed points; hm * sum is then the trapezoid
				// value with 2^m steps.
				sum = sum + f.getValue( (g.lower) + (2 * k - 1) * hm);
			}

			//bestimme den neuen i Wert fuer die romberg tabelle
			sk[zk[m]] = hm * sum;
			for (int i = 1; i <= m; ++i) {

				//romberg summenformel (Ordnungswachsende) (4^k)*I_nZ - I_n_mZ
				last_pos = zk[m] + i;
				int i_var = zk[m - 1] + i - 1;
				// Richardson step: entry i of row m = (4^i times entry i-1 of row m, minus entry
				// i-1 of row m-1) / (4^i - 1).
				sk[last_pos] =  ( (fac * sk[last_pos - 1]) - sk[i_var]) /
					(fac - 1.0);
				fac = fac * 4.0;
			}

			//Fehlerschranke testen
			if (m > 4) {
				// From row 5 on (32 steps), the first extrapolated entries of the last two rows,
				// or their last entries, must agree within eps relative to the new value; if they
				// still differ at row 15 the method throws.
				if ( (Math.abs(sk[zk[m - 1] + 1] - sk[zk[m] + 1]) <=
					  Math.abs(sk[zk[m] + 1] * eps)) ||
					(Math.abs(sk[i_neu - 1] - sk[last_pos]) <=
					 Math.abs(sk[last_pos] * eps))) {
					done = true;

				}
				else {
					if (m >= max - 1) {
						throw new CSysMathException("no convergence of integral");
					}
				}

			}
			i_neu = last_pos + 1;
		}

		while (!done);

		// Returns the most extrapolated entry of the last row.
		return sk[last_pos];

	}

}
