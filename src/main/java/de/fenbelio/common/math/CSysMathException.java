/*
 * Unchecked exception that CSysMathTool throws for mismatched input and failed convergence.
 */
package de.fenbelio.common.math;

public class CSysMathException
    extends RuntimeException {
    public CSysMathException(String message) {
        super(message);
    }
}
