/*
 * Base for the log formatters: it reports the component type "logger", turns a Throwable into its
 * printed stack trace, and gives property methods that store nothing and return null.
 */
package de.fenbelio.components.logger.formatter;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.logger.ISysLogFormatter;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Abstract base class for the <em>loggerNG</em> formatter components.
 * This class handles only a <em>Throwable</em> conversion.
 * @see de.fenbelio.interfaces.logger.ISysLogFormatter
 */
public abstract class ASysLogFormatter implements ISysLogFormatter {

  public String getComponentType() {
    return "logger";
  }

  public Object formatThrowable(Throwable _t) {
    StringWriter sw = new StringWriter();
    PrintWriter  pw = new PrintWriter(sw);

    _t.printStackTrace(pw);
    // Flushing pushes any buffered trace text into the StringWriter before it is returned.
    pw.flush();

    // Callers call toString on this writer to get the trace text.
    return sw;
  }

  public void setProperty(String _propertyName, String _value) throws ASysException {

  }

  public String getProperty(String _propertyName) {
    return null;
  }

  public String[][] getPropertyInfo() {
    return null;
  }

}
