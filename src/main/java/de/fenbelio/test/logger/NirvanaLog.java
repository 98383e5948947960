package de.fenbelio.test.logger;

import de.fenbelio.interfaces.logger.ISysLog;

import java.util.Properties;

/**
 * A logger that does nothing.
 * 
 * @see de.fenbelio.test.logger.DummyISysLog
 */
public final class NirvanaLog implements ISysLog {

    /**
     * Accepts and ignores every call, including null arguments, since no parameter is touched; use
     * it where logging must not affect a test.
     */
    @Override
    public void log(final String pLogger, final Object pObject, final int pLogLevel, final Properties pProps) {

        // do nothing
    }

}
