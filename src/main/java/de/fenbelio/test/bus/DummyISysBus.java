/*
 * Stands in for an ISysBus in tests: every bus operation throws UnsupportedOperationException,
 * whose message is "DummyBus." plus the method name plus MESSAGE_SUFFIX. A test subclasses it and
 * overrides only what its scenario calls, such as publish or request. The bus keeps no state, so
 * init, service registration and listener registration have no effect on later calls. Each of them
 * fails on its own.
 */
package de.fenbelio.test.bus;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.bus.CSysBusException;
import de.fenbelio.interfaces.bus.ISysBus;
import de.fenbelio.interfaces.bus.ISysBusEventListener;
import de.fenbelio.interfaces.bus.ISysSubject;
import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.message.CSysMessageException;
import de.fenbelio.interfaces.message.ISysMessage;
import de.fenbelio.interfaces.server.ISysService;

public class DummyISysBus implements ISysBus {
	/**
	 * Shared tail of every thrown message. Changing it changes the text that tests matching on
	 * exception messages will see.
	 */
	private static final String MESSAGE_SUFFIX = ": Operation not supported! Implement your own by subclassing this DummyBus.";

	/**
	 * Throws the unchecked exception before any config is read, so neither CSysBusException nor
	 * CSysConfigException is ever raised here.
	 */
	public void init(ISysConfigItem configItem) throws CSysBusException, CSysConfigException {
		throw new UnsupportedOperationException("DummyBus.init()" + MESSAGE_SUFFIX);
	}

    /**
     * The only method that does not throw. It just delegates to Object.finalize, so finalizing an
     * instance raises no UnsupportedOperationException.
     */
    public void finalize() throws Throwable {
        super.finalize();
    }

    public void addService(ISysService service) throws CSysBusException {
		throw new UnsupportedOperationException("DummyBus.addService()" + MESSAGE_SUFFIX);
	}

	public void removeService(String serviceName) throws CSysBusException {
		throw new UnsupportedOperationException("DummyBus.removeService()" + MESSAGE_SUFFIX);
	}

	public void removeAllServices() {
		throw new UnsupportedOperationException("DummyBus.removeAllServices()" + MESSAGE_SUFFIX);
	}

	public ISysMessage getServiceStatus() {
		throw new UnsupportedOperationException("DummyBus.getServiceStatus()" + MESSAGE_SUFFIX);
	}

	public String[] getServiceNames() {
		throw new UnsupportedOperationException("DummyBus.getServiceNames()" + MESSAGE_SUFFIX);
	}

	public void addSystemControl(ISysService service) throws CSysBusException {
		throw new UnsupportedOperationException("DummyBus.addSystemControl()" + MESSAGE_SUFFIX);
	}

	/**
	 * Throws without touching the subject or the message, so a null argument gives the same
	 * exception as a real one.
	 */
	public void publish(ISysSubject subject, ISysMessage dispatchThisMessage) throws CSysBusException {
		throw new UnsupportedOperationException("DummyBus.publish()" + MESSAGE_SUFFIX);
	}

	public void addBusEventListener(ISysSubject subject, ISysBusEventListener listener) throws CSysBusException {
		throw new UnsupportedOperationException("DummyBus.addBusEventListener()" + MESSAGE_SUFFIX);
	}

	/**
	 * Fails in the same way as addBusEventListener. A subclass must override both if the code
	 * under test may use either one.
	 */
	public void addUniqueBusEventListener(ISysSubject subject, ISysBusEventListener listener) throws CSysBusException {
		throw new UnsupportedOperationException("DummyBus.addUniqueBusEventListener()" + MESSAGE_SUFFIX);
	}

	public void removeBusEventListener(ISysBusEventListener listener) {
		throw new UnsupportedOperationException("DummyBus.removeBusEventListener()" + MESSAGE_SUFFIX);
	}

	/**
	 * Throws instead of returning a default, so code that reads the timeout before calling request
	 * fails here.
	 */
	public long getTimeout() {
		throw new UnsupportedOperationException("DummyBus.getTimeout()" + MESSAGE_SUFFIX);
	}

	public void setTimeout(long timeout) {
		throw new UnsupportedOperationException("DummyBus.setTimeout()" + MESSAGE_SUFFIX);
	}

	public ISysSubject createSubject() {
		throw new UnsupportedOperationException("DummyBus.createSubject()" + MESSAGE_SUFFIX);
	}

	public ISysSubject getSubject() {
		throw new UnsupportedOperationException("DummyBus.getSubject()" + MESSAGE_SUFFIX);
	}

	/**
	 * Both request overloads use the same "DummyBus.request()" text, so the message does not say
	 * which overload was called.
	 */
	public ISysMessage request(ISysSubject subject, ISysMessage dispatchThisMessage) throws CSysBusException,
			CSysMessageException {
		throw new UnsupportedOperationException("DummyBus.request()" + MESSAGE_SUFFIX);
	}

	public ISysMessage request(ISysSubject subject, ISysMessage dispatchThisMessage,
			long timeout) throws CSysBusException, CSysMessageException {
		throw new UnsupportedOperationException("DummyBus.request()" + MESSAGE_SUFFIX);
	}

	/**
	 * Declares InterruptedException but never blocks or waits. It throws the unchecked exception
	 * at once.
	 */
	public void dispatch() throws InterruptedException {
		throw new UnsupportedOperationException("DummyBus.dispatch()" + MESSAGE_SUFFIX);
	}

	/**
	 * These component accessors behave as in DummyISysComponent, but their messages carry the
	 * DummyBus prefix.
	 */
	public String getComponentName() {
		throw new UnsupportedOperationException("DummyBus.getComponentName()" + MESSAGE_SUFFIX);
	}

	public String getComponentType() {
		throw new UnsupportedOperationException("DummyBus.getComponentType()" + MESSAGE_SUFFIX);
	}

	public String getComponentVersion() {
		throw new UnsupportedOperationException("DummyBus.getComponentVersion()" + MESSAGE_SUFFIX);
	}

	public void setProperty(String propertyName, String propertyValue) throws ASysException {
		throw new UnsupportedOperationException("DummyBus.setProperty()" + MESSAGE_SUFFIX);
	}

	public String getProperty(String propertyName) {
		throw new UnsupportedOperationException("DummyBus.getProperty()" + MESSAGE_SUFFIX);
	}

	public String[][] getPropertyInfo() {
		throw new UnsupportedOperationException("DummyBus.getPropertyInfo()" + MESSAGE_SUFFIX);
	}
}
