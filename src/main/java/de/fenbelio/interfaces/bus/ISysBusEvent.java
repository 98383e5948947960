package de.fenbelio.interfaces.bus;

import de.fenbelio.interfaces.message.ISysMessageConvertable;

/**
 * <code>ISysBusEvent</code> is a common interface for events that are dispatched by the system@ message bus
 * to execute a Rule (<code>ISysRule</code>).
 * It offers Methods for getting information about the event itself and 
 * for handling a ISysBusEvent.
 *
 */
public interface ISysBusEvent extends ISysMessageConvertable
{
	/**
	 * Gets the event subject, on which the service is listening to receive events. 
	 * The bus must not change this subject!
	 * 
	 * @return The Event subject.
	 */
	public ISysSubject getSubject();


	/**
	 * Gets the reply listener subject. This is the subject on which a publication will be done.
	 * The bus must not change this subject!
	 * 
	 * @return The listener subject for the request.
	 */
	public ISysSubject getReplySubject();
}
