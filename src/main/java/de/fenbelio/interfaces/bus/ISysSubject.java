package de.fenbelio.interfaces.bus;

/**
 * Common interface for a subject used by bus implementations.
 * 
 *
 */
public interface ISysSubject
{
	/**
	 * Sets the subject string of this object.
	 * 
	 * @param subject Subject string to set.
	 */
	public void setSubject(String subject);


	/**
	 * Gets the subject string of this object.
	 * 
	 * @return Subject string of this object.
	 */
	public String toString();
}
