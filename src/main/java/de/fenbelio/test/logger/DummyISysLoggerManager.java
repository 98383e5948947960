/*
 * Implements the logger-manager interface so that every method throws
 * UnsupportedOperationException. This covers init with a config manager and namespace, the
 * registry operations add, get, remove, clear and loggers, the global checker and formatter
 * settings, and log. No registry is kept, so loggers passed to add are never stored, and get or
 * loggers cannot return them; both fail on the call itself. The declared checked exceptions
 * CSysLoggerException and CSysConfigException are never raised, since only the unchecked exception
 * is thrown. A subclass overrides just the operations a caller relies on.
 */
package de.fenbelio.test.logger;

import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.config.ISysConfigManager;
import de.fenbelio.interfaces.logger.CSysLoggerException;
import de.fenbelio.interfaces.logger.ISysLogChecker;
import de.fenbelio.interfaces.logger.ISysLogFormatter;
import de.fenbelio.interfaces.logger.ISysLogger;
import de.fenbelio.interfaces.logger.ISysLoggerManager;

import java.util.Enumeration;
import java.util.Properties;

/**
 * A LoggerManager that throws an UnsupportedOperationException on every method call.
 */
public class DummyISysLoggerManager implements ISysLoggerManager {

    /**
     * Each message pairs a DummyLoggerManager method label with this suffix, for example
     * "DummyLoggerManager.clear(): Operation not supported! Implement your own by subclassing this
     * DummyLoggerManager."
     */
    private static final String	NOT_SUPPORTED_SUFFIX	= ": Operation not supported!"
                                                                + " Implement your own by subclassing this DummyLoggerManager.";

    @Override
    public void init(final ISysConfigManager pCfgMgr, final String pNamespace) throws CSysLoggerException,
                                                                              CSysConfigException {

        throw new UnsupportedOperationException("DummyLoggerManager.init()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void add(final ISysConfigItem pCfg) throws CSysLoggerException, CSysConfigException {

        // Both add overloads use the same "DummyLoggerManager.add()" label, so the message alone
        // does not tell whether the config-item form or the logger-and-name form was called; only
        // the stack trace's call site does.
        throw new UnsupportedOperationException("DummyLoggerManager.add()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void add(final ISysLogger pLogger, final String pLoggerName) {

        throw new UnsupportedOperationException("DummyLoggerManager.add()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public ISysLogger get(final String pLoggerName) throws CSysLoggerException {

        // Throws even for a name that was passed to add, because nothing is ever registered.
        throw new UnsupportedOperationException("DummyLoggerManager.get()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public Enumeration loggers() {

        throw new UnsupportedOperationException("DummyLoggerManager.loggers()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public ISysLogger remove(final String pName) {

        throw new UnsupportedOperationException("DummyLoggerManager.remove()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void clear() {

        throw new UnsupportedOperationException("DummyLoggerManager.clear()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public boolean checkerIsSet() {

        // The query methods also throw rather than answering false, so code that checks
        // checkerIsSet before using the global checker fails at the check itself.
        throw new UnsupportedOperationException("DummyLoggerManager.checkerIsSet()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void setGlobalCheckerEnabled(final boolean pStatus) {

        // The enable flag is never recorded, so passing true or false makes no difference.
        throw new UnsupportedOperationException("DummyLoggerManager.setGlobalCheckerEnabled()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void setGlobalChecker(final ISysLogChecker pChecker) {

        throw new UnsupportedOperationException("DummyLoggerManager.setGlobalChecker()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public ISysLogChecker getGlobalChecker()

    {
        throw new UnsupportedOperationException("DummyLoggerManager.getGlobalChecker()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public boolean formatterIsSet() {

        throw new UnsupportedOperationException("DummyLoggerManager.formatterIsSet()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void setGlobalFormatterEnabled(final boolean pStatus) {

        throw new UnsupportedOperationException("DummyLoggerManager.setGlobalFormatterEnabled()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void setGlobalFormatter(final ISysLogFormatter pFormatter) {

        throw new UnsupportedOperationException("DummyLoggerManager.setGlobalFormatter()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public ISysLogFormatter getGlobalFormatter() {

        throw new UnsupportedOperationException("DummyLoggerManager.getGlobalFormatter()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void log(final String pLogger, final Object pObject, final int pLogLevel, final Properties pLoggerProps) {

        // Routing a message through the manager fails at once; it never looks up a logger by name
        // or applies a global checker or formatter.
        throw new UnsupportedOperationException("DummyLoggerManager.log()" + NOT_SUPPORTED_SUFFIX);
    }

}
