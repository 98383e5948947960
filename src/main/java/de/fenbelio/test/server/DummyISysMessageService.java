/*
 * Stands in for an ISysMessageService. Each interface method throws UnsupportedOperationException
 * without reading its arguments or touching any state, so call order does not matter. A subclass
 * keeps this failure for every method it does not override. A missing override therefore shows up
 * as an exception naming that method.
 */
package de.fenbelio.test.server;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.server.ISysMessageService;

/** Dummy subclass for a MessageService implementation.
 * <br><br>
 * The dummy throws an UnsupportedOperationException on every run() call
 * with an appropriate error message. The other methods return errors
 * similar to the run() method.
 */

public class DummyISysMessageService implements
		ISysMessageService 
{
    /**
     * This text is joined after the method prefix. For example, getProperty() fails with
     * "DummyMessageService.getProperty(): Operation not supported! Implement your own by
     * subclassing this DummyMessageService."
     */
    private static final String MESSAGE_SUFFIX = ": Operation not supported! "
    		+ "Implement your own by subclassing this DummyMessageService.";
    
	public DummyISysMessageService() 
	{
		super();
	}

	@Override
	public ISysMessage run(ISysMessage msgRequest) 
	{
        // msgRequest is ignored, even when null, and no reply message is built.
        throw new UnsupportedOperationException("DummyMessageService.run()"
        		+ MESSAGE_SUFFIX);
	}

	@Override
	public String getComponentName() 
	{
        throw new UnsupportedOperationException("DummyMessageService."
        		+ "getComponentName()" + MESSAGE_SUFFIX);
	}

	@Override
	public String getComponentType() 
	{
        throw new UnsupportedOperationException("DummyMessageService."
        		+ "getComponentType()" + MESSAGE_SUFFIX);
	}

	@Override
	public String getComponentVersion() 
	{
        throw new UnsupportedOperationException("DummyMessageService."
        		+ "getComponentVersion()" + MESSAGE_SUFFIX);
	}

	@Override
	public void setProperty(String strKey, String strValue) 
			throws ASysException 
	{
        // The exception is unchecked, so the declared ASysException is not raised by this body.
        throw new UnsupportedOperationException("DummyMessageService."
        		+ "setProperty()" + MESSAGE_SUFFIX);
	}

	@Override
	public String getProperty(String strKey) 
	{
        throw new UnsupportedOperationException("DummyMessageService."
        		+ "getProperty()" + MESSAGE_SUFFIX);
	}

	@Override
	public String[][] getPropertyInfo() 
	{
        throw new UnsupportedOperationException("DummyMessageService."
        		+ "getPropertyInfo()" + MESSAGE_SUFFIX);
	}

}
