package de.fenbelio.components.logger.checker;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.logger.ISysLogChecker;

/**
 * <p>Abstract class for implementations of {@link ISysLogChecker}. {@link #getComponentType()},
 * {@link #getProperty(java.lang.String)} and {@link #setProperty(java.lang.String, java.lang.String)}
 * are implemented.</p> 
 */
public abstract class ASysLogChecker implements ISysLogChecker {
	/**
	 * {@inheritDoc}
	 */
	public String getComponentType() {
		// Matches ASysLogger, so all logger parts report the same component type.
		return "logger";
	}

	/**
	 * {@inheritDoc}
	 */
	public void setProperty(String propName, String propValue) throws ASysException {
		// no properties implemented
	}

	/**
	 * {@inheritDoc}
	 */
	public String getProperty(String propName) {
		// no properties implemented
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String[][] getPropertyInfo() {
		// no properties implemented
		return null;
	}
}
