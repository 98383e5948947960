package de.fenbelio.interfaces.database;

import java.util.Enumeration;

/**	Setting Parameters with a ISysProcedureParameter:
 * 
 * 	<pre>
     {@code
     <DatabaseManager>
     <Database name="mssql_dbr" class="de.fenbelio.components.database.CSysJDBCOdbcRequester">
     <Parameter name="jdbc-driver" value="sun.jdbc.odbc.JdbcOdbcDriver"/>
     <Parameter name="jdbc-url" value="jdbc:odbc:ODBCWebSQL"/>
     <!--
     <Parameter name="username" value="sa"/>
     <Parameter name="password" value=""/>
     -->
     <Statements>
     <Statement name="proc_without_result">{call my_proc_wo_set (?,?,?,?)}</Statement>
     ...
     </Statements>
     </Database>
     ...
     }
 * </pre>
 */
public interface ISysProcedureParameter
{
	/**
	 * Called before the statement and parameters are set.
	 */
	public void init();

	public void setStatementKey(String argStmtKey);

	public String getStatementKey();

	public void setStatementString(String argStr);

	public String getStatementString();

	/** Sets an IN parameter to a given <CODE>value</CODE> with the sqlTpye
	 * 	given by <CODE>javasql.Types</CODE> <CODE>sqlType</CODE>.
	 */
	public void setInParameter(int argIndex, Object argValue, int argSQLType);

	/** Sets an OUT parameter to a given <CODE>argSQLType</CODE> and sets it's
	 * 	content to <CODE>null</CODE>.
	 */
	public void setOutParameter(int argIndex, int argSQLType);

	/**
	 * The counts and the index enumerations cover IN and OUT parameters separately.
	 */
	public int getInParameterCount();

	public int getOutParameterCount();

	public Enumeration getInParameterIndices();

	public Enumeration getOutParameterIndices();

	/**
	 * Returns the value stored under the given parameter index.
	 */
	public Object getInParameterObject(int argIndex);

	public Object getOutParameterObject(int argIndex);

	/** Returns the SQLType for the given InParameterIndex
	 * 
	 * @param argIndex index of a parameter that contains the needed SQLType
	 * @return Integer containing the SQLType from <CODE>java.sql.types</CODE>
	 */
	public int getInParameterSqlType(int argIndex);

	/** Returns the SQLType for the given OutParameterIndex
	 * @param argIndex index of a parameter that contains the needed SQLType
	 * @return Integer containing the SQLType from <CODE>java.sql.types</CODE>
	 */
	public int getOutParameterSqlType(int argIndex);
}
