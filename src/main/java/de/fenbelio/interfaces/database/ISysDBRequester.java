package de.fenbelio.interfaces.database;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.table.ISysTable;

/**	<CODE>ISysDBRequester</CODE> is the interface for all requester to be
 * 	managed by any ISysDatabaseManager instance.
 *  When calling insert/update/select methods for
 *  a table object the statements will be build corresponding to the
 * 	mapping configuration and the table object.
 * 	</br>
 * 	A subclass of <CODE>ISysDBRequester</CODE> may choose the manner of managing
 * 	null values from a ResultSet:
 * 	<ul>
 * 		<li> using <CODE>null</CODE> value objects (Default) or</li> 
 * 		<li> using <CODE>ISysTables.nullValueObject</CODE> in the ISysTables.</li> 
 * 	</ul>
 * 	Some DB Connectors don't like null values at insert statements, this is
 * 	also covered by the concept of the <CODE>ISysDBRequester</CODE>.
 * 	Everything depends on the implementation of the used database interface
 * 	driver. The following behavior must be respected:
 * 	<ul>
 * 		<li> applications are able to pass one of the two different null values (Object or ISysTables.nullValueObject</li> 
 * 		<li> The internal DB interface driver calls <CODE>null</CODE>objects
 * 				like any other value objects at statements </li>
 * 	</ul>  
 */
public interface ISysDBRequester extends ISysComponent
{
    /**	Initialize the ISysDBRequester with a given ISysConfigItem.
     * 
     * @param argConfigItem Config item of the DBRequester from a Database
     *                      configuration file
     * @throws ASysException
     */
    public void init(ISysConfigItem argConfigItem) throws ASysException;

    /**	Closes any connections to database or other resources.
     */
    public void close();

    /**	Commit for all Statements that were not committed yet.
     * 	<p>
     *  This method is normally called in Transaction safe DBMS objects
     *  after a select statement, since some optimized tabless (i.e. Postgres)
     *  are auto-locked by any select statement. Therefore it's mandatory 
     *  to also use the select methods with autoCommit mode.
     *  <p>
     *  For use with non transaction-safe objects only.
     *  
     *  @throws CSysDBRException
     */
    public void commit() throws CSysDBRException;

    /**	Rollback for all Statements that were not committed yet.
     */
    public void rollback() throws CSysDBRException;

    /**	Create a Select statement for the specified table name with defined
     * 	columns.
     * 	Columns for the statement must be of the type simple parameter,
     * 	otherwise an exception is thrown.
     * 	<p>
     * For use with non transaction-safe objects only.
     *
     * @param statementKey Key string to the statement to be used
     * @return Table with the specified columns and table name from the DB
     * @throws CSysDBRException
     */
    public ISysTable select(String statementKey)
            throws CSysDBRException;

    /**	Create a select statement from the given key and the specified table.
     * 	The colums of the table must either be set to mapped columnkeys at all
     *  or linked null Values or set default empty.
     * 	If any of this case is true, all columns mapped from the map matching
     * 	the given key are selected from the database and all values
     * 	to be searched for	are taken from the table.
     * 
     * 	For any different case you must patch the SQL yourself.
     * 
     * 	For default selects table values must match null/default settings.
     * 
     * 	<p>
     * 	For use with non transaction-safe objects only.
     *
     * 	@param statementKey Key string to the statement to be used
     * 	@param values Values corresponding values of the statement string
     * 	@return Table with the specified table name and the columns from the map
     * 	@throws CSysDBRException
     */
    public ISysTable select(String statementKey, Object[] values)
            throws CSysDBRException;
     
    /**	Create a select statement from the specified table.
     * 	The colums of the table must be set to valid column names in the
     * 	database. The values are null/default set.
     * 	For any different case you must explicity set null/default values
     *	are set null/default.
     * 	<p>
     * 	For use with transaction-safe objects only.
     * 
     * 	@param statementKey Key string to the statement to be used
     * 	@param maxRows limit for maximum rows
     * 	@return Table with the specified table name and columns from the DB
     * 	@throws CSysDBRException
     */
    public ISysTable select(String statementKey, int maxRows)
            throws CSysDBRException;

    /**	Create a select statement from the specified table.
     * 	The colums of the table must be set to valid column names in the
     * 	database. The values are null/default set.
     * 	For any different case you must explicity set null/default values
     *	are set null/default.
     * 	<p>
     * 	For use with transaction-safe objects only.
     * 
     * 	@param statementKey Key string to the statement to be executed
     *  @param values Array of Objects which match the requested columns in the
     *                SQL statement
     * 	@param maxRows limit for maximum rows
     * 	@return Table with the specified table name and columns from the DB
     * 	@throws CSysDBRException
     */
    public ISysTable select(String statementKey, Object[] values,
            int maxRows) throws CSysDBRException;

    /**	Execute a select statement where a table is returned directly
     * 	corresponding to the query.
     * 	Calling <CODE>select(table.getTableStatement())</CODE> on a table
     * 	implicitely calls this method -extended with correct values for the
     *  corresponding variable fields).
     * 	Table maybe be the tablle containing the select condition.<BR>
     * 	or a table
     * 	<p>
     * 	For use with transaction-safe objects.
     * 	For use with optimized selects to a database.
     * 
     *  @param selectStatement SQL-Select statement string
     * 	@return Table with the specified table name and the columns from the map
     * 	@throws CSysDBRException
     */
    public ISysTable directSelect(String selectStatement)
            throws CSysDBRException;

    /**	Execute a select statement where a table is returned directly
     * 	corresponding to the query.
     * 	Calling <CODE>select(table.getTableStatement())</CODE> on a table
     * 	implicitely calls this method -extended with correct values for the
     *  corresponding variable fields).
     * 	Table) maybe be the tablle containing the select condition.<BR>
     * 	or a table
     * 	<p>
     * 	For use with transaction-safe objects.
     * 	For use with optimized selects to a database.
     * 
     *  @param selectStatement SQL-Select statement string
     *  @param maxRows limit for maximum rows
     * 	@return Table with the specified table name and the columns from the map
     * 	@throws CSysDBRException
     */
    public ISysTable directSelect(String selectStatement, int maxRows)
            throws CSysDBRException;

    /**	Execute a direct statement that doesn't return a table,
     * 	for any query statements according to the JDBC specifications.<BR>
     * 	This can be for example data definition language (DDL), for instance:
     * 	DROP TABLE or CREATE TABLE. Normally this code would be written in
     * 	any usual DB admin console, but for any automated functionality
     * 	this method can be useful.
     * 	<p>
     * 	For use with transaction-safe and non transition-safe objects.
     * 	Automatically applies a commit before executing the statement.
     * 
     *  @param statement SQL statement string
     * 	@return return-code of the DBMS call.
     * 	@throws CSysDBRException
     */
    int directExecute(String statement) throws CSysDBRException;

    /**	Create an update statement from the specified table.
     * 	The colums of the table must be set to valid column names in the
     * 	database. The values are null/default set.
     * 	<p>
     * 	For use with transaction-safe and non transition-safe objects.
     *
     * @param	statementKey Key string to the statement to be used
     * @param	values Values corresponding to the statement string
     * 	@return int number of updated colums or negative error code
     * 	@throws CSysDBRException
     */
    public int update(String statementKey, Object[] values)
            throws CSysDBRException;

    /**	Create an update statement from the specified table with defined
     * 	columns and values filled in ISysTable (without additional condition).
     * 	Columns being modified must be of the type simple parameter,
     * 	otherwise an exception is thrown.
     * 	<p>
     * 	For use with transaction-safe and non transition-safe objects.
     * 
     * 	The actual query determines the correlation between the tables. The
     * 	tableName, row and column are taken from the <CODE>ISysTableColumn</CODE>
     * 	Exactly one row must match the condition of the query.
     * 
     * @param	statementKey Key string to the statement to be used
     * @param	table Table with the values for the update statement
     * 	@return int number of updated colums or negative error code
     * 	@throws CSysDBRException
     */
    public int update(String statementKey, ISysTable table)
            throws CSysDBRException;

    /**	Create an insert statement from the specified table.
     * 	The colums of the table must be set to valid column names in the
     * 	database. The values are null/default set.
     * 	<p>
     * 	For use with transaction-safe and non transition-safe objects.
     * 	<p>
     * 
     * 	@param statementKey Key string to the statement to be used
     * 	@param values Values to be inserted
     * 	@return Integer number of rows inserted or negative error code
     * 	@throws CSysDBRException
     */
    public Integer insert(String statementKey, Object[] values)
            throws CSysDBRException;

    /**	Create an update statement from the specified table.
     * 	The colums of the table must be set to valid column names in the
     * 	database. The values are null/default set.
     * 	<p>
     * 	For use with transaction-safe and non transition-safe objects.
     * 	<p>
     * 
     * 	@param statementKey Key string to the statement to be used.
     * 	@param tableList table object with the rows to be inserted
     * 	@return Integer[] array with number of rows inserted or negative error
     * 	        code on the row of the failed insert
     * 	@throws CSysDBRException
     */
    public Integer[] insert(String statementKey, ISysTable tableList)
            throws CSysDBRException;

    /**	Create a delete statement from the specified table.
     * 	The colums of the table must be set to valid column names in the
     * 	database. The values are null/default set.
     * 	For any different case you must explicity set null/default values
     *	are set null/default.
     * 	<p>
     * 	For use with transaction-safe and non transition-safe objects.
     * 	<p>
     * 
     * 	@param statementKey Key string to the statement to be used
     * 	@param	values values specifying the item to be deleted
     * 	@return	Integer number of rows deleted or negative error code
     * 	@throws CSysDBRException
     */
    public int delete(String statementKey, Object[] values)
            throws CSysDBRException;

    /**	Call a Procedure on a particular DB
     * 	<p>
     * 	For use with transaction-safe and non transition-safe objects.
     * 	<p>
     * 
     * 	@param procParameter statement and parameters of the procedure;
     * 			OUT parameters receive the procedure results
     * 	@throws CSysDBRException
     */
    public void callProcedure(ISysProcedureParameter procParameter)
            throws CSysDBRException;
}
