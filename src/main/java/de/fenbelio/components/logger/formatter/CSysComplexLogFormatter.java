package de.fenbelio.components.logger.formatter;

import de.fenbelio.common.logger.CSysLog;
import de.fenbelio.common.logger.CSysLogConstantsConverter;
import de.fenbelio.common.system.CSysEx;
import de.fenbelio.interfaces.config.CSysConfigException;
import de.fenbelio.interfaces.config.ISysConfigItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * Formatter that writes the log in fixed width columns:
 * {date}  - PID: {pid}  - LEVEL: {level}  - {name}  - {class}  - [MSG]
 */
public class CSysComplexLogFormatter extends ASysLogFormatter
{
  /** the format for displaying the date output */
  public static final String FORMATTER_DATE_FORMAT   = "DateFormat";
  /** the format object for displaying dates */
  private SimpleDateFormat   dateFormat              = new SimpleDateFormat("dd-MM-yy HH:mm:ss.SSS");
  /** the prefix for logs if no PID could be found */
  private static final String defaultPid = "---";
  /** the saved PID */
  private String				pid = 		defaultPid;

  /** the separator string */
  private static final String separator              =    "  - ";
  /** the length of the separator string */
  private static final int    separatorLength       =  separator.length();


  
  /** the PID label */
  private static final String pidLabel				= "  - PID: ";
  /** the length of the PID label */
  private static final int    pidLength     		=  pidLabel.length();
  
  
  /** the level label */
  private static final String levelLabel			= "  - LEVEL: " ;
  /** the length of the level label */
  private static final int    levelLabelLength		= levelLabel.length();
  
  
  /** the pid spacing */
  private static final String pidPadding			= "          ";
  /** the pid spacing length */
  private static final int    pidPaddingLength		=  pidPadding.length();

  /** the level spacing */
  private static final String levelPadding			= "          ";
  /** the level spacing length */
  private static final int    levelPaddingLength	= levelPadding.length();
  
  
  /** the space up to module name */
  private static final String namePadding			= "                    ";
  /** the name spacing length */
  private static final int    namePaddingLength		= namePadding.length();
  
  
  /** the space up to class name */
  private static final String classPadding			= "                         ";
  /** the class spacing length */
  private static final int    classPaddingLength	= classPadding.length();
  
  /** the current class name - used to get the properties */
  protected String className;
 
  /**
   * Default-Constructor
   */
  public CSysComplexLogFormatter()
  {
    applyDateFormat("dd-MM-yy HH:mm:ss.SSS");
    setPid(defaultPid);
  }

  /**
   * @see de.fenbelio.interfaces.logger.ISysLogFormatter#init(de.fenbelio.interfaces.config.ISysConfigItem)
   */
  public void init( ISysConfigItem _config) throws CSysConfigException {
    // An invalid configured pattern falls back to the default pattern inside applyDateFormat, so
    // it never aborts init.
    applyDateFormat(_config.getOptionalItem(FORMATTER_DATE_FORMAT).getValue("dd-MM-yy HH:mm:ss.SSS").toString());
    
    String pid_ = defaultPid;
    // Any Throwable from the PID lookup is logged as a warning, and the default "---" is kept.
    try {
    	pid_ = new Long(CSysEx.getPid()).toString();
    } catch ( Throwable t ){
      CSysLog.log( getComponentType(), "Warning! Complex Formatter can not get Process ID.", CSysLog.WARNING);

    }
    setPid( pid_);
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

    // The columns start after the date as formatted, which can be shorter than its pattern, for
    // example with quoted text.
    String date = dateFormat.format(new Date());
    int dateLength = date.length();
    // Fixed header width: date, "  - PID: " (9), pid padding, "  - LEVEL: " (11), level padding,
    // then separator + name padding, separator + class padding, and a final 4-character separator.
    // Each separator is 4 characters.
    int totalLength = dateLength + pidLength + pidPaddingLength
    + levelLabelLength+levelPaddingLength+ separatorLength + 
    namePaddingLength+separatorLength + classPaddingLength+separatorLength;
    
    StringBuffer buffer = new StringBuffer(totalLength + messageString_.length());

    // set the class property - get the class name from the property list
    /* If no properties are given, the className is empty.
     * Otherwise the className is written into its own column.
     */
    if (_properties == null)
    {
      // Stored in a field, so the class name is overwritten on every call.
      className = "";
    }
    else
    {
      // A missing "class" entry leaves the class column filled only with padding.
      className = _properties.getProperty("class", "");
    }
    
    // build the log
    
    buffer.append(date);
    buffer.insert(dateLength, pidLabel); 				//Pidlabel
    // Padding is inserted before the value at the same offset. The value pushes the padding right,
    // so each column is left-aligned.
    buffer.insert(dateLength+pidLength, pidPadding); //pidpadding
    buffer.insert(dateLength+pidLength, pid);		//pid
    buffer.insert(dateLength+pidLength+pidPaddingLength, levelLabel);
    buffer.insert(dateLength+pidLength+pidPaddingLength+levelLabelLength, levelPadding);
    // The full format name from the converter is written here, without the trimming and renaming
    // the compatibility formatter applies.
    buffer.insert(dateLength+pidLength+pidPaddingLength+levelLabelLength, CSysLogConstantsConverter.getFormatName(_logLevel)); 				//log level   //SEP between level and name
    buffer.insert(dateLength+pidLength+pidPaddingLength+levelLabelLength+levelPaddingLength, separator);
    buffer.insert(dateLength+pidLength+pidPaddingLength+levelLabelLength+levelPaddingLength+separatorLength, namePadding);
    buffer.insert(dateLength+pidLength+pidPaddingLength+levelLabelLength+levelPaddingLength+separatorLength,_logger);//SEP between module and class
    buffer.insert(dateLength+pidLength+pidPaddingLength+levelLabelLength+levelPaddingLength+separatorLength+namePaddingLength, separator);//padding    
    buffer.insert(dateLength+pidLength+pidPaddingLength+levelLabelLength+levelPaddingLength+separatorLength+namePaddingLength+separatorLength,classPadding);//a space for a class field
    buffer.insert(dateLength+pidLength+pidPaddingLength+levelLabelLength+levelPaddingLength+separatorLength+namePaddingLength+separatorLength,className);//class name
    // The closing separator is placed 4 characters before totalLength, so the message always
    // starts at column totalLength.
    buffer.insert(totalLength - separatorLength, separator);
    // Truncates the surplus padding that the inserted values pushed past the header width.
    buffer.setLength(totalLength);
    buffer.insert(totalLength, messageString_);

    return buffer.toString();
  }

  /**
   * Function to set a single property of the component.
   * @param _propertyName the name of the property to set
   * @param _value allready checked value of the property
   */
  public void setProperty(String _propertyName, String _value)
  {
    // A null property name is ignored silently.
    if (_propertyName == null)
    {
      return;
    }

    if (_propertyName.equals(FORMATTER_DATE_FORMAT))
    {
      applyDateFormat(_value);
    } else if (_propertyName.equals("PID")){
      setPid(_value);
    }
  }

  /**
   * @param _value the PID as a string
   */
  private void setPid(String _value)
  {
	  // A longer PID keeps its last digits, so it fits its column.
	  if ( _value.length() > pidPaddingLength){
		  pid = (_value.substring(_value.length() - pidPaddingLength));
	  } else {
		  pid = _value;
	  }
  }

  /**
   * Applies the date pattern, falls back to the default pattern if it is invalid.
   * @param _value the date pattern
   */
  private void applyDateFormat(String _value)
  {
    // applyPattern throws IllegalArgumentException on an invalid pattern. In that case the default
    // pattern is restored.
    try
    {
      dateFormat.applyPattern(_value);
    }
    catch (Exception e)
    {
      dateFormat.applyPattern("dd-MM-yy HH:mm:ss.SSS");
    }
  }

  public String getComponentName()
  {
    return "CSysComplexLogFormatter";
  }

  public String getComponentVersion()
  {
    return "1.0.0";
  }

}
