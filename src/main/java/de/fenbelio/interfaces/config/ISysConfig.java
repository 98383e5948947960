package de.fenbelio.interfaces.config;

import de.fenbelio.interfaces.ISysComponent;

import java.util.Properties;

/**	<CODE>ISysConfig</CODE> is a special interface for configuration classes.
 * 	To instantiate classes which implement <CODE>ISysConfig</CODE>, use
 *	<CODE>FSysConfig</CODE>
 */
public interface ISysConfig extends ISysComponent
{
	/**	(Re)initialize configuration data with class <CODE>config</CODE> and
	 *	configuration type <CODE>configType</CODE> identification
	 */
	public void init(Properties config, String configType)
			throws CSysConfigIOException;

	/**	(Re)initialize configuration data with
	 *	de.fenbelio.interfaces.config.ISysConfig
	 */
	public void reInit() throws CSysConfigIOException;

	/**	Saves original or currently changed values to the external resources.
	 *	If external resources are broken and cannot be saved, the changes are
	 * 	stored in the internal config data.
	 */
	public void save() throws CSysConfigIOException;

	/**	Close any connections to external configuration sources.
	 */
	public void close();

	/**	Compare config <CODE>right</CODE> with <CODE>this</CODE>.
	 * 
	 * @param right a configuration with the identical structure
	 */
	public boolean equals(Object right);

	/**	Clones this configuration data.
	 *
	 * 	@return Cloned configuration.
	 */
	public Object clone() throws CloneNotSupportedException;

	/**	Merge <CODE>right</CODE> config with <CODE>this</CODE>
	 *	All values are merged into a new configuration <CODE>result</CODE>:
	 *	<PRE>
	 * 		result 		result 		result
	 * 		a			b			<A>a</A>
	 * 		b			(invert)	b
	 * 		(invert)	d			d
	 * 		c			c			<A>c</A>
	 *	</PRE>			 
	 * 
	 * @param right the configuration to be merged into this one
	 * @param overwrite whether collisions are resolved by overwriting
	 * @return the merged configuration for the purpose of
	 * 		building expressions
	 */
	public ISysConfig merge(ISysConfig right, boolean overwrite)
			throws CSysConfigFormatException;

	/**	Returns the name of the configuration data set.
	 */
	public String getName();

	/**	Set the name of this configuration data set.
	 */
	public void setName(String name);

	/**	Returns the priority of this configuration.
	 */
	public int getPriority();

	/**	Set the priority of this configuration.
	 */
	public void setPriority(int priority);

	/**	Returns the whole configuration data if exactly one
	 *	<CODE>ISysConfigItem</CODE> is contained.
	 *	Whenever another structure is present an excepion is thrown
	 *	@return	Config root item.
	 */
	public ISysConfigItem getRoot();

	/**	Sets the whole configuration data. Old data are all replaced.
	 */
	public void setRoot(ISysConfigItem root);
	
}
