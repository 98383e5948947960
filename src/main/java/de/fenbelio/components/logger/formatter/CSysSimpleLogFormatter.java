package de.fenbelio.components.logger.formatter;

import de.fenbelio.interfaces.ASysException;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * Dieser Formatter soll das Log in dieser Weise ausgeben:
 * ts  - [MSG]
 */
public class CSysSimpleLogFormatter extends ASysLogFormatter
{
  /** the format for displaying the date output */
  public static final String FORMATTER_DATE_FORMAT   = "DateFormat";
  /** the format object for displaying dates */
  private SimpleDateFormat   dateFormat              = new SimpleDateFormat("dd-MM-yy HH:mm:ss.SSS");
  /** the length of the date to print */
  protected int              dateLength              = "dd-MM-yy HH:mm:ss.SSS".length();
  /** the separator string */
  private static final String separator              = "  - ";
  /** the length of the separator string */
  protected static final int SEP_STRING_LENGTH       = separator.length();

  /** Default-Constructor */
  public CSysSimpleLogFormatter()
  {
    // Sets dateLength to match the pattern, because the separator is inserted at that offset.
    applyDateFormat("dd-MM-yy HH:mm:ss.SSS");
  }

  /** @throws ASysException
   * @see de.fenbelio.interfaces.logger.ISysLogFormatter#init(de.fenbelio.interfaces.config.ISysConfigItem)
   */
  public void init( ISysConfigItem _config) throws ASysException {
    // An invalid configured pattern falls back to the default pattern, so init never fails because
    // of it.
    applyDateFormat(_config.getOptionalItem(FORMATTER_DATE_FORMAT).getValue("dd-MM-yy HH:mm:ss.SSS").toString());
  }

  /**
   * @see de.fenbelio.interfaces.logger.ISysLogFormatter#formatLog(java.lang.String, java.lang.Object, int, java.util.Properties)
   */
  public String formatLog( final String _logger, final Object _message, final int _logLevel, final Properties _properties)
  {
    // A null message becomes an empty string and a Throwable becomes its stack trace, so
    // messageString_ is never null below.
    String messageString_ = null;
    if (_message == null)
    {
      messageString_ = "";
    }
    else if (_message instanceof Throwable)
    {
      messageString_ =  super.formatThrowable((Throwable) _message).toString();
    }
    else
    {
      messageString_ = _message.toString();
    }

    // The separator follows the date as formatted, which can be shorter than its pattern, for
    // example with quoted text.
    String date = dateFormat.format(new Date());
    dateLength = date.length();
    StringBuffer buffer = new StringBuffer(dateLength + SEP_STRING_LENGTH + messageString_.length());
    buffer.insert(0, date);
    buffer.insert(dateLength, separator);
    buffer.insert(dateLength + SEP_STRING_LENGTH, messageString_);

    return buffer.toString();
  }

  /**
   * Function to set a single property of the component.
   * @param _propertyName the name of the property to set
   * @param _value allready checked value of the property
   */
  public void setProperty(String _propertyName, String _value)
  {
    // A null property name is ignored silently; only "DateFormat" is accepted.
    if (_propertyName == null)
    {
      return;
    }

    if (_propertyName.equals(FORMATTER_DATE_FORMAT))
    {
      applyDateFormat(_value);
    }
  }

  /**
   * Applies the date pattern, falls back to the default pattern if it is invalid.
   * @param _value the date pattern
   */
  private void applyDateFormat(String _value)
  {
    // applyPattern throws IllegalArgumentException on an invalid pattern. In that case the default
    // pattern is restored. formatLog sets dateLength anew from each formatted date.
    try
    {
      dateFormat.applyPattern(_value);
      dateLength = _value.length();
    }
    catch (Exception e)
    {
      dateFormat.applyPattern("dd-MM-yy HH:mm:ss.SSS");
      dateLength = "dd-MM-yy HH:mm:ss.SSS".length();
    }
  }


  public String getComponentName()
  {
    return "CSysSimpleLogFormatter";
  }

  public String getComponentVersion()
  {
    return "1.0.0";
  }

}
