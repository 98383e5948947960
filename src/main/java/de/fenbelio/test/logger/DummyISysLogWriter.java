/*
 * Implements the log-writer interface so that init, writeLog, close and the component and property
 * methods all throw UnsupportedOperationException. Nothing is opened or held, so close has nothing
 * to release and throws like the rest. Code that closes a writer during cleanup must therefore use
 * a subclass that overrides close, or the cleanup itself will fail.
 */
package de.fenbelio.test.logger;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.ISysLogWriter;

public class DummyISysLogWriter implements ISysLogWriter {

    /**
     * Each message starts with the DummyLogWriter label and method name, for example
     * "DummyLogWriter.writeLog()", followed by this suffix.
     */
    private static final String	NOT_SUPPORTED_SUFFIX	= ": Operation not supported!"
                                                                + " Implement your own by subclassing this DummyLogWriter.";

    @Override
    public void init(final ISysConfigItem pItem) throws ASysException {

        throw new UnsupportedOperationException("DummyLogWriter.init()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void writeLog(final String pText) {

        // Any text passed in, including null or an empty string, is ignored, and the call fails
        // before the text is written anywhere.
        throw new UnsupportedOperationException("DummyLogWriter.writeLog()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void close() {

        throw new UnsupportedOperationException("DummyLogWriter.close()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentName() {

        throw new UnsupportedOperationException("DummyLogWriter.getComponentName()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentType() {

        throw new UnsupportedOperationException("DummyLogWriter.getComponentType()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentVersion() {

        throw new UnsupportedOperationException("DummyLogWriter.getComponentVersion()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void setProperty(final String pAttributeName, final String pAttributeValue) throws ASysException {

        throw new UnsupportedOperationException("DummyLogWriter.setProperty()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getProperty(final String pAttributeName) {

        throw new UnsupportedOperationException("DummyLogWriter.getProperty()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String[][] getPropertyInfo() {

        throw new UnsupportedOperationException("DummyLogWriter.getPropertyInfo()" + NOT_SUPPORTED_SUFFIX);
    }
}
