package de.fenbelio.common.util;

/**
 * A set of flags, each known by its name.
 */
public interface ISysNamedFlags
{
	/**
	 * Sets the flag.
	 *
	 * @param value the name of the flag
	 */
	public void set(String value);

	/**
	 * Revokes the flag.
	 *
	 * @param value the name of the flag
	 */
	public void revoke(String value);

	/**
	 * Tests whether the flag is set.
	 *
	 * @param value the name of the flag
	 * @return true if the flag is set, else false
	 */
	public boolean isSet(String value);
}
