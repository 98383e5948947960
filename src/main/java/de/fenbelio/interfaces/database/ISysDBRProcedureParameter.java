package de.fenbelio.interfaces.database;

/**	Sets an OUT parameter to a given <CODE>object</CODE>.
 * 	This is needed to be able to get any OUT parameter without applying a
 *  ResultSet DataType. Additionally not only a string value can be used
 *  to enter results into the ISysProcedureParameter.
 */
public interface ISysDBRProcedureParameter extends ISysProcedureParameter
{
	/**
	 * Unlike setOutParameter, this sets the OUT value directly, and an index out of range may
	 * throw IndexOutOfBoundsException.
	 */
	public void setOutParameterObject(int argIndex, Object argObject)
			throws IndexOutOfBoundsException;
}
