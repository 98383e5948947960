/*
 * Implements the log-checker interface so that every method, including init and checkLog, throws
 * UnsupportedOperationException instead of doing any work. The class keeps no state; its only
 * field is the constant message suffix, so call order does not matter and every call fails the
 * same way. A subclass overrides just the methods a caller actually reaches, and any method it
 * leaves alone fails loudly rather than quietly returning null or false.
 */
package de.fenbelio.test.logger;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;
import de.fenbelio.interfaces.logger.ISysLogChecker;

import java.util.Properties;

public class DummyISysLogChecker implements ISysLogChecker {

    /**
     * Appended after each method's label, giving for example "DummyLogChecker.init(): Operation
     * not supported! Implement your own by subclassing this DummyLogChecker."
     */
    private static final String	NOT_SUPPORTED_SUFFIX	= ": Operation not supported!"
                                                                + " Implement your own by subclassing this DummyLogChecker.";

    @Override
    public void init(final ISysConfigItem pItem) throws ASysException {

        // UnsupportedOperationException is unchecked, so it can be thrown here even though the
        // signature declares only ASysException.
        throw new UnsupportedOperationException("DummyLogChecker.init()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public boolean checkLog(final String pLogger, final int pLogLevel, final Properties pProps) {

        throw new UnsupportedOperationException("DummyLogChecker.checkLog()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentName() {

        throw new UnsupportedOperationException("DummyLogChecker.getComponentName()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentType() {

        throw new UnsupportedOperationException("DummyLogChecker.getComponentType()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getComponentVersion() {

        throw new UnsupportedOperationException("DummyLogChecker.getComponentVersion()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public void setProperty(final String pAttributeName, final String pAttributeValue)
                                                                                      throws ASysException {

        throw new UnsupportedOperationException("DummyLogChecker.setProperty()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String getProperty(final String pAttributeName) {

        throw new UnsupportedOperationException("DummyLogChecker.getProperty()" + NOT_SUPPORTED_SUFFIX);
    }

    @Override
    public String[][] getPropertyInfo() {

        throw new UnsupportedOperationException("DummyLogChecker.getPropertyInfo()" + NOT_SUPPORTED_SUFFIX);
    }

}
