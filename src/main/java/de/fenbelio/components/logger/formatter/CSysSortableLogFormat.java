package de.fenbelio.components.logger.formatter;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.util.Properties;

/**
 * Formatter that puts out a simple tab separated list of the log-level, the text and the logger module.
 */
public class CSysSortableLogFormat extends ASysLogFormatter
{
  /** this defines the position of the log-level in the tab seperated list */
  public static int POS_LEVEL = 0;

  /** this defines the position of the text in the tab seperated list */
  public static int POS_TEXT = 1;
  
  /** this defines the position of the Logger-Module (no java-module, module string) */
  public static int POS_MODULE = 2;
  
    
  /** @throws de.fenbelio.interfaces.ASysException
   * @see de.fenbelio.interfaces.logger.ISysLogFormatter#init(de.fenbelio.interfaces.config.ISysConfigItem)
   */
  public void init( ISysConfigItem _config) throws ASysException {
   // there are no configuration items for this formatter
  }

  /**
   * @see de.fenbelio.interfaces.logger.ISysLogFormatter#formatLog(java.lang.String, java.lang.Object, int, java.util.Properties)
   */
  public String formatLog( final String _logger, Object _message, final int _logLevel, final Properties _properties)
  {
    // A Throwable message is replaced by its stack trace. Its StringWriter prints as the trace
    // text through toString() below.
    if (_message != null && Throwable.class.isAssignableFrom(_message.getClass()))
    {
      /* throwables are written as their stack trace */
      _message = super.formatThrowable((Throwable) _message);
    }

    StringBuffer str = new StringBuffer();
    // The fields are placed by the POS_ constants, so the output order is level, text, module. The
    // array size of 3 must match those three positions.
    String[] list = new String[3];

    /* put the logger level into position [0] */
    list[POS_LEVEL] = "" + _logLevel;
    /* put the logger module into position [2] */
    list[POS_MODULE] = _logger;
    /* put the text into position [1] */
    list[POS_TEXT] = (_message == null) ? "" : _message.toString();

    // Every field, the last one included, is followed by a tab. For example, level 4 with text "x"
    // and module "m" gives "4\tx\tm\t".
    for (int i = 0; i < 3; i++)
    {
      str.append(list[i] + "\t");
    }

    return str.toString();
  }

  public String getComponentName()
  {
    return "CSysSortableLogFormatter";
  }

  public String getComponentVersion()
  {
    return "1.0.0";
  }
}
