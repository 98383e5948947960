package de.fenbelio.test.logger;

import de.fenbelio.interfaces.logger.ISysLog;

import java.util.Properties;

/**
 * A dummy logger (non existing) to throw exceptions on usage of methods.
 * 
 * @see de.fenbelio.test.logger.NirvanaLog
 */
public class DummyISysLog implements ISysLog {

    /**
     * Every method appends this suffix after its own class and method name, so a failing test
     * shows which call reached the stub.
     */
    private static final String	NOT_SUPPORTED_SUFFIX	= ": Operation not supported!"
                                                                + " Implement your own by subclassing this DummyLog.";

    @Override
    public void log(final String pLogger, final Object pObject, final int pLogLevel, final Properties pProps) {

        // Throws on every call, so a test fails at once if the code under test logs through this
        // instance; use NirvanaLog where logging should be ignored.
        throw new UnsupportedOperationException("DummyLog.log()" + NOT_SUPPORTED_SUFFIX);
    }
}
