package de.fenbelio.common.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.util.DateParser;
import org.w3c.util.InvalidDateException;

/**
 * Converts dates to and from strings in several fixed formats.
 */
public class CSysDateConverter 
{

  /**
   * SimpleDateFormat is not thread-safe; the static helpers of this class use these shared
   * instances one call at a time.
   */
  public static final SimpleDateFormat sdf_1 = new SimpleDateFormat("yyyyMMddHHmmss");
  public static final SimpleDateFormat sdf_2 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
  
  
  /**
   * Changed by setCreatePattern, which is static, so every instance and caller shares the last
   * pattern set.
   */
  private static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss,SSS");

/**
 * Converter constructor comment.
 */
public CSysDateConverter() 
{
  super();
}

public CSysDateConverter( String createPattern )
{
    this();
    setCreatePattern( createPattern );
}

public static synchronized void setCreatePattern( String pattern ) 
{
  timestampFormat = new SimpleDateFormat( pattern );
}

public static synchronized String createTimestamp() 
{
  Date date = new Date();
  // format it
  return timestampFormat.format( date );
}

public static synchronized String createTimestamp(Date date)
{
	return timestampFormat.format( date );
} 

/**
 * Parses a string with pattern 1.
 */
public static synchronized Date stringToDate_1(String date) 
{
  // Returns null instead of throwing when the text does not match.
  return sdf_1.parse( date, new ParsePosition( 0 ) );
}



/**
 * Parses a string with pattern 2.
 */
public static synchronized Date stringToDate_2(String date) 
{
  return sdf_2.parse( date, new ParsePosition( 0 ) );
}



/**
 * Formats a date with pattern 1.
 */
public static synchronized String dateToString_1(Date date) 
{
  return sdf_1.format( date );
}



/**
 * Formats a date with pattern 2.
 */
public static synchronized String dateToString_2(Date date) 
{
  return sdf_2.format( date );
}



/**
 * Converts a string in pattern 1 into a string in pattern 2.
 */
public static synchronized String stringToString_1(String date) 
{
  Date tmp = sdf_1.parse( date, new ParsePosition( 0 ) );
  // A string that fails to parse gives null, as stringToDate_1 does.
  return tmp == null ? null : sdf_2.format( tmp );
}


	  /**
	   * converts a Date into a ISODateString
	   */
	  public static String toIsoDate(Date date)
	  {
	  	return DateParser.getIsoDate(date);
	  }
	  

	  /**
	   * converts a ISODateString into a Date
	   */
	  public static Date fromIsoDate(String value)
	  {
	    Date result = null;
	    try
	    {
	      result = DateParser.parse( value );
	    }
	    catch(InvalidDateException e)
	    {
	      //ignored since it means we have been handed a wrong isodate 
	    }
	    // Null when the string is not a valid ISO date.
	    return result;
	  }

}
