/*
 * Stands in for a plain ISysService. Each interface method throws UnsupportedOperationException,
 * and the message names that method. No fields besides the message constant exist, and no
 * arguments are read. A subclass only needs to override the methods it actually supports.
 */
package de.fenbelio.test.server;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.server.ISysService;

/** Dummy subclass for a Service implementation.
 * <br><br>
 * The dummy throws an UnsupportedOperationException on every run() call
 * with an appropriate error message. The other methods return errors
 * similar to the run() method.
 */

public class DummyISysService implements
		ISysService 
{
    /**
     * This text is appended to the method prefix. For example, run() yields "DummyService.run():
     * Operation not supported! Implement your own by subclassing this DummyService."
     */
    private static final String MESSAGE_SUFFIX = ": Operation not supported! "
    		+ "Implement your own by subclassing this DummyService.";
    
	public DummyISysService() 
	{
		super();
	}

	@Override
	public String run(String strRequest) 
	{
        // strRequest is not inspected, so the outcome is the same for null, empty or any other
        // request.
        throw new UnsupportedOperationException("DummyService.run()"
        		+ MESSAGE_SUFFIX);
	}

	@Override
	public String getComponentName() 
	{
        throw new UnsupportedOperationException("DummyService.getComponentName()" 
        		+ MESSAGE_SUFFIX);
	}

	@Override
	public String getComponentType() 
	{
        throw new UnsupportedOperationException("DummyService.getComponentType()"
        		+ MESSAGE_SUFFIX);
	}

	@Override
	public String getComponentVersion() 
	{
        throw new UnsupportedOperationException("DummyService.getComponentVersion()" 
        		+ MESSAGE_SUFFIX);
	}

	@Override
	public void setProperty(String strKey, String strValue) 
			throws ASysException 
	{
        // The exception is unchecked, so the declared ASysException is not thrown from here.
        throw new UnsupportedOperationException("DummyService.setProperty()"
        		+ MESSAGE_SUFFIX);
	}

	@Override
	public String getProperty(String strKey) 
	{
        throw new UnsupportedOperationException("DummyService.getProperty()" 
        		+ MESSAGE_SUFFIX);
	}

	@Override
	public String[][] getPropertyInfo() 
	{
        throw new UnsupportedOperationException("DummyService.getPropertyInfo()" 
        		+ MESSAGE_SUFFIX);
	}

}
