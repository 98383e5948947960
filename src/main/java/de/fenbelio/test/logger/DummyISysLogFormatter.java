/*
 * Implements the log-formatter interface with every method throwing UnsupportedOperationException,
 * so formatLog never produces a string and the component and property accessors never return a
 * value. The only field is the shared message suffix, so instances carry no state and can be
 * created and called in any order. To get working behaviour, subclass and override formatLog and
 * whichever other methods the caller uses, while the rest still report misuse.
 */
package de.fenbelio.test.logger;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.ISysLogFormatter;

import java.util.Properties;

public class DummyISysLogFormatter implements ISysLogFormatter {

    private static final String	NOT_SUPPORTED_SUFFIX	= ": Operation not supported!"
                                                                + " Implement your own by subclassing this DummyLogFormatter.";

    @Override
    public void init(final ISysConfigItem pItem) throws ASysException {

        throw new UnsupportedOperationException("DummyLogFormatter.init()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String formatLog(final String pLogger, final Object pObject, final int pLogLevel, final Properties pProps) {

        // The label names formatLog, so a stack trace shows that formatting was attempted rather
        // than setup or configuration.
        throw new UnsupportedOperationException("DummyLogFormatter.formatLog()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentName() {

        throw new UnsupportedOperationException("DummyLogFormatter.getComponentName()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentType() {

        throw new UnsupportedOperationException("DummyLogFormatter.getComponentType()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentVersion() {

        throw new UnsupportedOperationException("DummyLogFormatter.getComponentVersion()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void setProperty(final String pAttributeName, final String pAttributeValue) throws ASysException {

        throw new UnsupportedOperationException("DummyLogFormatter.setProperty()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getProperty(final String pAttributeName) {

        throw new UnsupportedOperationException("DummyLogFormatter.getProperty()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String[][] getPropertyInfo() {

        throw new UnsupportedOperationException("DummyLogFormatter.getPropertyInfo()" + NOT_SUPPORTED_SUFFIX);
    }

}
