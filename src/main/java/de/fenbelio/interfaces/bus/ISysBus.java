package de.fenbelio.interfaces.bus;

import de.fenbelio.interfaces.ISysComponent;
import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.message.CSysMessageException;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.server.ISysService;

/**
 * Common interface of a Bus
 *
 */
public interface ISysBus extends ISysComponent
{
/*	Initialisierung und Verwaltung für Dienste */

	/**
	 * Initialize the bus implementation.
	 * 
	 * @param config Configuration parameters of the bus.
	 * @throws CSysBusException  bus encounters an initializing error
	 * @throws CSysConfigException Unable to read the config parameters
	 */
	public void init(ISysConfigItem config) throws CSysBusException, CSysConfigException;

	
	/**
	 * Adds a Service to the Bus without using it as System Control. Needs init(ISysConfig) to be called before.
	 * The service must be a fully initialized system@ Service (ISysDBRService).
	 * 
	 * @param service Service to add.
	 * @throws CSysBusException The service is not fully initiated or could not be found in ServiceManager or bus refuses to handle the service. 
	 */ 
	public void addService(ISysService service) throws CSysBusException;


	/**
	 * Removes a Service from the Bus. Needs init(ISysConfig) to be called before.
	 * 
	 * @param serviceName Name of the Service to remove.
	 * @throws CSysBusException remove service failed
	 */
	public void removeService(String serviceName) throws CSysBusException;


	/**
	 * Removes all Services from the Bus. Needs init(ISysConfig) to be called before.
	 */
	public void removeAllServices();


	/**
	 * Returns a list of all services of this bus
	 * 
	 * @return A Status Message (Root Message: <code>SERVICE_LIST</code>)
	 */   
	public ISysMessage getServiceStatus();


	/**
	 * Gets the names of all services of this bus.
	 * 
	 * @return Array of Strings containing the names of registered services.
	 */
	public String[] getServiceNames();


	/**
	 * Finalize the bus.
	 * Cleans up all services.
	 *
	 * @throws Throwable if finalize fails.
	 */
	public void finalize() throws Throwable;


	/**
	 * Adds the Service to the Bus using it as a System Control.
	 * Needs init(ISysConfig) to be called before.
	 * 
	 * @param systemControl SystemControl to add.
	 * @throws CSysBusException Adding the service failed.
	 */   
	public void addSystemControl(ISysService systemControl) throws CSysBusException;


/*	Message Kommunikation mit dem Bus für Dienste */

	/**
	 * Publish a message to the bus on the given subject.
	 * 
	 * @param pubSubject The subject string.
	 * @param message A formated message.
	 * @throws CSysBusException unable to handle the message.
	 */
	public void publish(ISysSubject pubSubject, ISysMessage message) throws CSysBusException;


	/**
	 * Adds a Listener for ordinary subjects. 
	 * 
	 * @param subscribeSubject The subject of interest.
	 * @param listener Listener that will receive the info.
	 * @throws CSysBusException Adding the listener failed.
	 */
	public void addBusEventListener(ISysSubject subscribeSubject, ISysBusEventListener listener) throws CSysBusException;


	/**
	 * Adds a Listener for unique subjects. 
	 * 
	 * @param subscribeSubject The unique subject of interest.
	 * @param listener Listener that will receive the info.
	 * @throws CSysBusException Adding the listener failed.
	 */
	public void addUniqueBusEventListener(ISysSubject subscribeSubject, ISysBusEventListener listener) throws CSysBusException;


	/**
	 * Removes a Listener
	 * 
	 * @param listener Listener that must be removed.
	 */
	public void removeBusEventListener(ISysBusEventListener listener);


	/**
	 * Gets the timeout limit in milliseconds for requests.
	 * 
	 * @return The limit in milliseconds.
	 */
	public long getTimeout();


	/**
	 * Sets the timeout limit in milliseconds for requests.
	 * The value -1L means no timeout limit.
	 * 
	 * @param milliseconds The limit in milliseconds.
	 */
	public void setTimeout(long milliseconds);


	/**
	 * Returns a new subject for the request() Method.
	 * It can be reused for every request (see getSubject()).
	 * It will become invalid after calling one of the request() methods.
	 * 
	 * @return a new Subject for the request() method.
	 */
	public ISysSubject createSubject();


	/**
	 * Returns the subject created for the request() Method.
	 * It should only be called immediatly(!) after calling createSubject().
	 * This means that the returned subject can become invalid. (e.g. if the thread has changed).
	 * 
	 * @return the subject created for the request() Method.
	 */
	public ISysSubject getSubject();


	/**
	 * Sends a message to the bus on the given subject and waits for 
	 * a reply on the same subject as the given "receiving subject" via createSubject().
	 * <br> 
	 * The Subject must provide a handler.<br>
	 * This method will block till answer is received. In case of a timeout it will 
	 * return a CSysMessage with timeout.
	 * 
	 * @param reqSubject The subject string.
	 * @param message A formated Message.
	 * @return Message of type <code>ISysMessage</code>.
	 * @throws CSysBusException remote subject does not provide a request handler or the request was timed out.
	 * @throws CSysMessageException Invalid message received by reply
	 */ 
	public ISysMessage request(ISysSubject reqSubject, ISysMessage message) throws CSysBusException, CSysMessageException;


	/**
	 * Sends a message to the bus on the given subject and waits for 
	 * a reply on the same subject as the given "receiving subject" via createSubject().
	 * <br> 
	 * The Subject must provide a handler.<br>
	 * This method will block till answer is received. In case of a timeout it will 
	 * return a CSysMessage with timeout.
	 * 
	 * @param reqSubject The subject string.
	 * @param message A formated Message.
	 * @param milliseconds Timeout of this request.
	 * @return Message of type <code>ISysMessage</code>.
	 * @throws CSysBusException remote subject does not provide a request handler.
	 * @throws CSysMessageException Invalid message received by reply
	 */
	public ISysMessage request(ISysSubject reqSubject, ISysMessage message, long milliseconds) throws CSysBusException, CSysMessageException;


	/**
	 * This method dispatches the received event to the receiver.
	 * This method should only be called within a loop, because it waits for every new event.
	 * 
	 * @throws InterruptedException If the timeout of reflexevents is reached from the control.
	 */
	public void dispatch() throws InterruptedException;

}
