/*
 * Implements ISysProcedureParameter with bodies that each throw UnsupportedOperationException
 * labelled with the method called. Its methods match those of DummyISysDBRProcedureParameter,
 * except that it has no setOutParameterObject. Like that class it holds no in- or out-parameter
 * state, so a set call and a later get call are never linked. A subclass that records parameters
 * must override the setters together with the matching getters, counts, index enumerations and
 * SQL-type lookups so that they agree.
 */
package de.fenbelio.test.database;

import de.fenbelio.interfaces.database.ISysProcedureParameter;

import java.util.Enumeration;

/**
 * This class is a dummyimplementation of the <code>ISysProcedureParameter</code> interface.
 * By default all methods are not supported. <b>If you want to use this class implement your 
 * own by subclassing this <code>DummyISysProcedureParameter</code>!</b> 
 * 
 */
public class DummyISysProcedureParameter implements ISysProcedureParameter 
{
    /**
     * Appended after the method label in each message; it names DummyProcedureParameter, the same
     * prefix every label in this class uses.
     */
    private static final String SUFFIX_MESSAGE = ": Operation not supported! " +
    	"Implement your own by subclassing this DummyProcedureParameter."; 
    		
	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public void init()
	{
	    // Since init throws, a subclass that calls super.init() from its own init gets this
	    // exception.
	    String strMessage = "DummyProcedureParameter.init()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public void setStatementKey(final String key)
	{
	    String strMessage = "DummyProcedureParameter.setStatementKey()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public String getStatementKey( )
	{
	    String strMessage = "DummyProcedureParameter.getStatementKey()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}
	
	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public void setStatementString(final String statement)
	{
	    String strMessage = "DummyProcedureParameter.setStatementString()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public String getStatementString( )
	{
	    String strMessage = "DummyProcedureParameter.getStatementString()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public void setInParameter(final int parameterIndex, final Object value, final int sqlType)
	{
	    // Neither the index nor sqlType is checked; any value, valid or not, ends in the same
	    // exception.
	    String strMessage = "DummyProcedureParameter.setInParameter()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public void setOutParameter(final int parameterIndex, final int sqlType)
	{
	    String strMessage = "DummyProcedureParameter.setOutParameter()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public int getInParameterCount( )
	{
	    // Throws instead of reporting zero, so a caller that sizes a loop from the count stops
	    // here.
	    String strMessage = "DummyProcedureParameter.getInParameterCount()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public int getOutParameterCount( )
	{
	    String strMessage = "DummyProcedureParameter.getOutParameterCount()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public Enumeration getInParameterIndices( )
	{
		// No Enumeration is returned, empty or otherwise, so a caller walking the in-indices fails
		// at this call.
		String strMessage = "DummyProcedureParameter.getInParameterIndices()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public Enumeration getOutParameterIndices( )
	{
		String strMessage = "DummyProcedureParameter.getOutParameterIndices()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public Object getInParameterObject(final int parameterIndex)
	{
		String strMessage = "DummyProcedureParameter.getInParameterObject()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public Object getOutParameterObject(final int parameterIndex)
	{
		// setOutParameter stores nothing, so there is no value this method could return.
		String strMessage = "DummyProcedureParameter.getOutParameterObject()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public int getInParameterSqlType(final int parameterIndex)
	{
		String strMessage = "DummyProcedureParameter.getInParameterSqlType()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysProcedureParameter}
	 */	
	public int getOutParameterSqlType(final int parameterIndex){
		// The SQL-type lookup fails like the object lookup, whatever parameterIndex is given.
		String strMessage = "DummyProcedureParameter.getOutParameterSqlType()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}
}
