/*
 * Stands in for ISysDBRequester: every operation throws UnsupportedOperationException carrying the
 * method's label and a shared suffix. That covers init, the transaction calls, the select, insert,
 * update, delete and procedure calls, and the component and property accessors. The class holds no
 * connection, configuration or property state, so there is no call order to keep: init need not
 * come first, and close and rollback undo nothing. Checked exceptions named in throws clauses,
 * such as CSysDBRException and ASysException, are never raised here, so the unchecked exception
 * passes through callers that catch only those. Tests subclass it and override only the requests
 * they expect.
 */
package de.fenbelio.test.database;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.database.CSysDBRException;
import de.fenbelio.interfaces.database.ISysDBRequester;
import de.fenbelio.interfaces.database.ISysProcedureParameter;
import de.fenbelio.interfaces.table.ISysTable;

/**
 * This class is a dummyimplementation of the <code>ISysDBRequester</code> interface.
 * By default all methods are not supported. <b>If you want to use this class implement your 
 * own by subclassing this <code>DummyISysDBRequester</code>!</b> 
 * 
 */
public class DummyISysDBRequester implements ISysDBRequester 
{
    /**
     * Shared tail of each exception message. All four select overloads use the same label
     * "DummyDBRequester.select()", so the message alone does not tell which overload was hit; the
     * stack trace does.
     */
    private static final String SUFFIX_MESSAGE = ": Operation not supported! " +
		"Implement your own by subclassing this DummyDBRequester."; 
		
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public void init(final ISysConfigItem configItem) throws ASysException
	{
	    // Fails before configItem is read, so a subclass that needs initialisation to succeed must
	    // override this method.
	    String strMessage = "DummyDBRequester.init()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public void close() 
	{	
	    // Because close also throws, a try/finally that closes this requester replaces any earlier
	    // exception from the try block with this one.
	    String strMessage = "DummyDBRequester.close()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);   
	}
   
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public void commit() throws CSysDBRException
	{
	    // Commit and rollback throw instead of doing nothing, so a test sees a caller's
	    // transaction handling only when a subclass overrides both.
	    String strMessage = "DummyDBRequester.commit()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);   
	}	
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public void rollback() throws CSysDBRException
	{
	    String strMessage = "DummyDBRequester.rollback()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);   
	}			
		
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public ISysTable select(final String statementName) throws CSysDBRException 
	{
	    // No ISysTable is returned, not even an empty one, and statementName is never resolved.
	    String strMessage = "DummyDBRequester.select()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);        
	}
   
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public ISysTable select(final String statementName, final Object[] params) 
			throws CSysDBRException
	{
	    String strMessage = "DummyDBRequester.select()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);        
	}
	
   
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public ISysTable select(final String statementName, final int maximumRowCount) 
			throws CSysDBRException
	{
	    String strMessage = "DummyDBRequester.select()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 
	}
	
   
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public ISysTable select(final String statementName, final Object[] params, 
			final int maximumRowCount) throws CSysDBRException
	{
	    String strMessage = "DummyDBRequester.select()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 
	}
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public ISysTable directSelect(final String statementString) throws CSysDBRException
	{
	    // Rejected before statementString is examined, with or without a row limit.
	    String strMessage = "DummyDBRequester.directSelect()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 
	}		
   
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public ISysTable directSelect(final String statementString, final int maximumRowCount)
			throws CSysDBRException
	{
	    String strMessage = "DummyDBRequester.directSelect()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 
	}
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public int directExecute(final String statementString) throws CSysDBRException 
	{
	    // No row count is returned, so a caller cannot read 0 as nothing changed; the exception
	    // comes first.
	    String strMessage = "DummyDBRequester.directExecute()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 	
	}
   
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public int update(final String statementName, final Object[] params) throws CSysDBRException 
	{
	    String strMessage = "DummyDBRequester.update()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 	
	}
	
   
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public int update(final String statementName, final ISysTable table) throws CSysDBRException 
	{
	    String strMessage = "DummyDBRequester.update()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 	
	}
			
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public Integer insert(final String statementName, final Object[] params) throws CSysDBRException 
	{
	    // This overload returns Integer and the table overload Integer[], but neither yields null
	    // or an empty array; both throw.
	    String strMessage = "DummyDBRequester.insert()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 
	}
   
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public Integer[] insert(final String statementName, final ISysTable table) throws CSysDBRException 
	{
	    String strMessage = "DummyDBRequester.insert()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 
	}   
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public int delete(final String statementName, final Object[] params) throws CSysDBRException 
	{
	    String strMessage = "DummyDBRequester.delete()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 
	}
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */
	public void callProcedure(final ISysProcedureParameter procedureParameter) 
		throws CSysDBRException
	{
	    // procedureParameter is never read or written, so any out-parameters on it stay exactly as
	    // the caller left them.
	    String strMessage = "DummyDBRequester.callProcedure()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage); 
	}
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */	
	public String getComponentName()
	{
		// The component accessors throw as well, so code that only logs getComponentName() or
		// getComponentVersion() still fails on this class.
		String strMessage = "DummyDBRequester.getComponentName()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);	
	}

	/**
	 * {@inheritDoc ISysDBRequester}
	 */	
	public String getComponentType()
	{
		String strMessage = "DummyDBRequester.getComponentType()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);	
	}

	/**
	 * {@inheritDoc ISysDBRequester}
	 */	
	public String getComponentVersion()
	{
		String strMessage = "DummyDBRequester.getComponentVersion()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);	
	}
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */		
	public void setProperty(final String key, final String value) throws ASysException
	{
		// setProperty and getProperty keep no map, and getProperty throws rather than returning
		// null for an unknown key.
		String strMessage = "DummyDBRequester.setProperty()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);		
	}
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */	
	public String getProperty(final String key)
	{
		String strMessage = "DummyDBRequester.getProperty()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);		
	}
	
	/**
	 * {@inheritDoc ISysDBRequester}
	 */	
	public String[][] getPropertyInfo()
	{
		String strMessage = "DummyDBRequester.getPropertyInfo()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

}
