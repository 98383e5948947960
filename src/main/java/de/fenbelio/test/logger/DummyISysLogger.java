/*
 * Implements the logger interface, which hands out a checker, a formatter and a writer, with every
 * method throwing UnsupportedOperationException. Because getLogChecker, getLogFormatter and
 * getLogWriter also throw, code that asks this logger for its parts fails at that call instead of
 * receiving null and failing later. log and close behave the same way, so a subclass that needs
 * only one of them must override it and leave the rest to throw. The class holds no state beyond
 * the message suffix.
 */
package de.fenbelio.test.logger;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.ISysLogChecker;
import de.fenbelio.interfaces.logger.ISysLogFormatter;
import de.fenbelio.interfaces.logger.ISysLogWriter;
import de.fenbelio.interfaces.logger.ISysLogger;

import java.util.Properties;

public class DummyISysLogger implements ISysLogger {

    /**
     * Completes each message after a label such as "DummyLogger.getLogWriter()".
     */
    private static final String	NOT_SUPPORTED_SUFFIX	= ": Operation not supported!"
                                                                + " Implement your own by subclassing this DummyLogger.";

    @Override
    public void init(final ISysConfigItem pItem) throws ASysException {

        throw new UnsupportedOperationException("DummyLogger.init()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public ISysLogChecker getLogChecker() {

        // Throwing here rather than returning null means a caller never gets a missing checker to
        // dereference.
        throw new UnsupportedOperationException("DummyLogger.getLogChecker()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public ISysLogFormatter getLogFormatter() {

        throw new UnsupportedOperationException("DummyLogger.getLogFormatter()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public ISysLogWriter getLogWriter() {

        throw new UnsupportedOperationException("DummyLogger.getLogWriter()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void close() {

        throw new UnsupportedOperationException("DummyLogger.close()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void log(final String pLogger, final Object pObject, final int pLogLevel, final Properties pProps) {

        // Fails for every combination of arguments; the logger name, level and properties are
        // never read, so even a null message object throws the same exception.
        throw new UnsupportedOperationException("DummyLogger.log()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentName() {

        throw new UnsupportedOperationException("DummyLogger.getComponentName()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentType() {

        throw new UnsupportedOperationException("DummyLogger.getComponentType()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentVersion() {

        throw new UnsupportedOperationException("DummyLogger.getComponentVersion()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void setProperty(final String pAttributeName, final String pAttributeValue) throws ASysException {

        throw new UnsupportedOperationException("DummyLogger.setProperty()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getProperty(final String pAttributeName) {

        throw new UnsupportedOperationException("DummyLogger.getProperty()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String[][] getPropertyInfo() {

        throw new UnsupportedOperationException("DummyLogger.getPropertyInfo()" + NOT_SUPPORTED_SUFFIX);
    }
}
