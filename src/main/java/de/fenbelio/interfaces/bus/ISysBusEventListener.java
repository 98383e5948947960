package de.fenbelio.interfaces.bus;

import java.util.EventListener;

/**
 * <code>ISysBusEventListener</code> is a common interface for 
 * a Listener, which handles <code>ISysBusEvents</code>.
 *
 */
public interface ISysBusEventListener extends EventListener
{
	/**
	 * This Method will be called, depending on the subscription, 
	 * for every <code>ISysBusEvent</code> send to this listener.
	 * 
	 * @param request Event to be handled.
	 */
	public void handleEvent(ISysBusEvent request);
}
