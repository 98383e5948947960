/*
 * Gives every operation of ISysDBRProcedureParameter a body that throws
 * UnsupportedOperationException, so the type can be created and passed to code that expects the
 * interface, while any real use fails at once. No state is kept: the class has no instance fields,
 * and the only thing its methods share is the message suffix appended to each method's label. A
 * subclass overrides just the operations a test needs. A call that reaches a method not overridden
 * stops with an exception naming that method, which shows which override is still missing.
 */
package de.fenbelio.test.database;

import de.fenbelio.interfaces.database.ISysDBRProcedureParameter;

import java.util.Enumeration;

/**
 * This class is a dummyimplementation of the <code>ISysDBRProcedureParameter</code> interface.
 * By default all methods are not supported. <b>If you want to use this class implement your 
 * own by subclassing this <code>DummyISysDBRProcedureParameter</code>!</b> 
 * 
 */
public class DummyISysDBRProcedureParameter implements ISysDBRProcedureParameter 
{
    /**
     * Appended to every method label to form the exception text, for example
     * "DummyDBRProcedureParameter.init()" followed by ": Operation not supported! ...". Being
     * static and final, one string is shared by all methods and all instances.
     */
    private static final String SUFFIX_MESSAGE = ": Operation not supported! " +
    	"Implement your own by subclassing this DummyDBRProcedureParameter."; 
    		
    /**
     * Declares IndexOutOfBoundsException, but this body throws UnsupportedOperationException
     * before either argument is looked at, so neither the index nor the object is checked.
     */
    public void setOutParameterObject(final int parameterIndex, final Object associatedObject)
			throws IndexOutOfBoundsException
	{        
		String strMessage = "DummyDBRProcedureParameter.setOutParameterObject()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);   
    } 
    
	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public void init()
	{
	    // A subclass that needs setup must override this too, since any call through super reaches
	    // this throw.
	    String strMessage = "DummyDBRProcedureParameter.init()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public void setStatementKey(final String key)
	{
	    String strMessage = "DummyDBRProcedureParameter.setStatementKey()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public String getStatementKey( )
	{
	    String strMessage = "DummyDBRProcedureParameter.getStatementKey()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}
	
	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public void setStatementString(final String statement)
	{
	    String strMessage = "DummyDBRProcedureParameter.setStatementString()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public String getStatementString( )
	{
	    String strMessage = "DummyDBRProcedureParameter.getStatementString()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public void setInParameter(final int parameterIndex, final Object value, final int sqlType)
	{
	    String strMessage = "DummyDBRProcedureParameter.setInParameter()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public void setOutParameter(final int parameterIndex, final int sqlType)
	{
	    String strMessage = "DummyDBRProcedureParameter.setOutParameter()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public int getInParameterCount( )
	{
	    // Returns no count, so a caller that sizes a loop from this value gets the exception
	    // instead of zero.
	    String strMessage = "DummyDBRProcedureParameter.getInParameterCount()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public int getOutParameterCount( )
	{
	    String strMessage = "DummyDBRProcedureParameter.getOutParameterCount()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public Enumeration getInParameterIndices( )
	{
		// Throws rather than returning an empty Enumeration, so code that walks the in-parameter
		// indices fails at this call, not during iteration.
		String strMessage = "DummyDBRProcedureParameter.getInParameterIndices()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public Enumeration getOutParameterIndices( )
	{
		String strMessage = "DummyDBRProcedureParameter.getOutParameterIndices()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public Object getInParameterObject(final int parameterIndex)
	{
		// The index is not range-checked; the exception is thrown for any value, including
		// negative ones.
		String strMessage = "DummyDBRProcedureParameter.getInParameterObject()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public Object getOutParameterObject(final int parameterIndex)
	{
		String strMessage = "DummyDBRProcedureParameter.getOutParameterObject()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public int getInParameterSqlType(final int parameterIndex)
	{
		String strMessage = "DummyDBRProcedureParameter.getInParameterSqlType()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}

	/**
	 * {@inheritDoc ISysDBRProcedureParameter}
	 */	
	public int getOutParameterSqlType(final int parameterIndex)
	{
		String strMessage = "DummyDBRProcedureParameter.getOutParameterSqlType()" + SUFFIX_MESSAGE;
		throw new UnsupportedOperationException(strMessage);
	}	
}
