/*
 * Stands in for an ISysDBRService so that code needing one can be compiled and wired up before a
 * real implementation exists. Every interface method throws UnsupportedOperationException at once.
 * None of them keeps state or reads its arguments, so calls can come in any order and each fails
 * the same way. A subclass replaces only the methods it overrides, and the rest keep failing.
 */
package de.fenbelio.test.server;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.database.ISysDBRequester;
import de.fenbelio.interfaces.server.ISysDBRService;

/** Dummy subclass for a DBRService implementation.
 * <br><br>
 * The dummy throws an UnsupportedOperationException on every run() call
 * with an appropriate error message. The other methods return errors
 * similar to the run() method.
 */

public class DummyISysDBRService implements
		ISysDBRService 
{
    /**
     * This text is appended to each method's own prefix. For example, run() fails with
     * "DummyDBRService.run(): Operation not supported! Implement your own by subclassing this
     * DummyDBRService."
     */
    private static final String MESSAGE_SUFFIX = ": Operation not supported! "
    		+ "Implement your own by subclassing this DummyDBRService.";
    
	public DummyISysDBRService() 
	{
		super();
	}

	@Override
	public ISysDBRequester getDBR() 
	{
        // No requester object is ever created here, so a caller cannot get an ISysDBRequester from
        // this class.
        throw new UnsupportedOperationException("DummyDBRService.getDBR()"
        		+ MESSAGE_SUFFIX);
	}

	@Override
	public String run(String strRequest) 
	{
        // strRequest is not read, so a null or empty request fails exactly like any other.
        throw new UnsupportedOperationException("DummyDBRService.run()"
        		+ MESSAGE_SUFFIX);
	}

	@Override
	public String getComponentName() 
	{
        throw new UnsupportedOperationException("DummyDBRService."
        		+ "getComponentName()" + MESSAGE_SUFFIX);
	}

	@Override
	public String getComponentType() 
	{
        throw new UnsupportedOperationException("DummyDBRService."
        		+ "getComponentType()" + MESSAGE_SUFFIX);
	}

	@Override
	public String getComponentVersion() 
	{
        throw new UnsupportedOperationException("DummyDBRService."
        		+ "getComponentVersion()" + MESSAGE_SUFFIX);
	}

	@Override
	public void setProperty(String strKey, String strValue)
			throws ASysException 
	{
        // The exception is unchecked, so this body never raises the declared ASysException.
        throw new UnsupportedOperationException("DummyDBRService."
        		+ "setProperty()" + MESSAGE_SUFFIX);
	}

	@Override
	public String getProperty(String strKey) 
	{
        throw new UnsupportedOperationException("DummyDBRService."
        		+ "getProperty()" + MESSAGE_SUFFIX);
	}

	@Override
	public String[][] getPropertyInfo() 
	{
        throw new UnsupportedOperationException("DummyDBRService."
        		+ "getPropertyInfo()" + MESSAGE_SUFFIX);
	}

}
